/*
 * Shows the state of one cooking slot of a volcanic stove as a single centred line above the
 * hotbar when the player looks at the stove's top face. render filters client state and the hit,
 * then maps the hit's x and z to a slot through the block entity. It passes that slot's status to
 * getStatusMessage and getStatusColor, which switch on the same status constants.
 */
package com.zalmeria.kaleidoscope_cavescookery.client.gui.overlay;

import com.zalmeria.kaleidoscope_cavescookery.blockentity.VolcanicStoveBlockEntity;
import com.zalmeria.kaleidoscope_cavescookery.init.ModBlocks;
import com.zalmeria.kaleidoscope_cavescookery.lang.ModLang;

import net.minecraft.ChatFormatting;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public final class VolcanicStoveOverlay implements LayeredDraw.Layer {
    private static final int TEXT_Y_OFFSET = 72;

    @Override
    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        // Hidden with no player, level or game mode, for spectators, while a screen is open, or
        // when the hide-GUI option is on.
        if (player == null || minecraft.level == null || minecraft.gameMode == null
                || minecraft.gameMode.getPlayerMode() == GameType.SPECTATOR
                || minecraft.screen != null
                || minecraft.options.hideGui) {
            return;
        }

        // Only hits on the upper face count, since the slot is chosen from the horizontal
        // coordinates of the hit point.
        if (!(minecraft.hitResult instanceof BlockHitResult hitResult)
                || hitResult.getDirection() != Direction.UP) {
            return;
        }

        BlockPos blockPos = hitResult.getBlockPos();
        Level level = player.level();
        if (!level.getBlockState(blockPos).is(ModBlocks.VOLCANIC_STOVE.get())) {
            return;
        }
        if (!(level.getBlockEntity(blockPos) instanceof VolcanicStoveBlockEntity stove)) {
            return;
        }

        // getSlotForHit picks a slot from the world x and z of the hit point, then
        // resolveInteractionSlot may replace it; both status lookups below use the returned slot.
        int slot = VolcanicStoveBlockEntity.getSlotForHit(blockPos, hitResult.getLocation().x, hitResult.getLocation().z);
        slot = stove.resolveInteractionSlot(slot);
        Component status = getStatusMessage(stove.getStatus(slot));
        // A status outside the four handled constants yields no message, so nothing is drawn.
        if (status == null) {
            return;
        }

        int color = getStatusColor(stove.getStatus(slot));
        Font font = minecraft.font;
        guiGraphics.drawCenteredString(font, status, guiGraphics.guiWidth() / 2,
                guiGraphics.guiHeight() - TEXT_Y_OFFSET, color);
    }

    @Nullable
    private static Component getStatusMessage(int status) {
        // Each handled status constant maps to its own language entry, and null signals that
        // nothing should be shown.
        return switch (status) {
            case VolcanicStoveBlockEntity.COOKING -> ModLang.VOLCANIC_STOVE_COOKING.component();
            case VolcanicStoveBlockEntity.WAITING_FLIP -> ModLang.VOLCANIC_STOVE_FLIP.component();
            case VolcanicStoveBlockEntity.READY -> ModLang.VOLCANIC_STOVE_READY.component();
            case VolcanicStoveBlockEntity.BURNT -> ModLang.VOLCANIC_STOVE_BURNT.component();
            default -> null;
        };
    }

    private static int getStatusColor(int status) {
        // COOKING has no case here, so it falls to the default white along with any other status.
        return switch (status) {
            case VolcanicStoveBlockEntity.WAITING_FLIP -> ChatFormatting.YELLOW.getColor();
            case VolcanicStoveBlockEntity.READY -> ChatFormatting.GREEN.getColor();
            case VolcanicStoveBlockEntity.BURNT -> ChatFormatting.RED.getColor();
            default -> ChatFormatting.WHITE.getColor();
        };
    }
}
