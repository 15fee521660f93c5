/*
 * Shows a short wrapped tip near the bottom centre of the HUD when the player looks at a tectonic
 * frying pan that has oil and a heat source. The tip text is picked from the pot block entity's
 * status. render does all the filtering and chooses the message, and drawWordWrap lays the text
 * out line by line.
 */
package com.zalmeria.kaleidoscope_cavescookery.client.gui.overlay;

import com.github.ysbbbbbb.kaleidoscopecookery.block.kitchen.PotBlock;
import com.github.ysbbbbbb.kaleidoscopecookery.blockentity.kitchen.PotBlockEntity;
import com.zalmeria.kaleidoscope_cavescookery.init.ModBlocks;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.level.GameType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public final class TectonicFryingPanOverlay implements LayeredDraw.Layer {
    @Override
    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.gameMode == null || minecraft.gameMode.getPlayerMode() == GameType.SPECTATOR) {
            return;
        }
        if (!(minecraft.hitResult instanceof BlockHitResult hit)
                || hit.getType() != HitResult.Type.BLOCK
                || minecraft.player == null) {
            return;
        }

        var player = minecraft.player;
        var level = player.level();
        var pos = hit.getBlockPos();
        var state = level.getBlockState(pos);
        if (!state.is(ModBlocks.TECTONIC_FRYING_PAN.get())) {
            return;
        }
        // The tip needs a pot block entity at the hit position, the HAS_OIL state set, and a heat
        // source; if any one of these is missing, the tip is hidden.
        if (!(level.getBlockEntity(pos) instanceof PotBlockEntity pot)
                || !state.getValue(PotBlock.HAS_OIL)
                || !pot.hasHeatSource(level)) {
            return;
        }

        // Statuses 0, 1 and 2 map to the add-ingredient, stir-fry and done tips; any other status
        // draws nothing.
        var message = switch (pot.getStatus()) {
            case 0 -> Component.translatable("tip.kaleidoscope_cookery.pot.add_ingredient");
            case 1 ->
                    Component.translatable("tip.kaleidoscope_cookery.pot.need_stir_fry");
            case 2 -> Component.translatable("tip.kaleidoscope_cookery.pot.done");
            default -> null;
        };
        if (message == null) {
            return;
        }

        Font font = minecraft.font;
        int x = guiGraphics.guiWidth() / 2;
        int y = guiGraphics.guiHeight() - 72;
        // The done status is drawn red and the others white.
        int color = pot.getStatus() == 2 ? 0xFF5555 : 0xFFFFFF;
        drawWordWrap(guiGraphics, font, message, x, y, color);
    }

    private static void drawWordWrap(GuiGraphics guiGraphics, Font font, Component component, int x, int y, int color) {
        int tipWidth = 100;
        // Text wraps at 100 pixels, and each line is centred on x, stacking downward from y by the
        // font line height.
        for (FormattedCharSequence line : font.split(component, tipWidth)) {
            guiGraphics.drawString(font, line,
                    x - font.width(line) / 2, y, color);
            y += font.lineHeight;
        }
    }
}
