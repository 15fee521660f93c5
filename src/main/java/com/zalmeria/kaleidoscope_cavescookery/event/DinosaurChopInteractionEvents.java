/*
 * Passes a right-click on a block to DinosaurChopCutting. When that reports a cut, the normal
 * block and item interaction is cancelled so nothing else acts on the click.
 */
package com.zalmeria.kaleidoscope_cavescookery.event;

import com.zalmeria.kaleidoscope_cavescookery.util.DinosaurChopCutting;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = "kaleidoscope_cavescookery")
public final class DinosaurChopInteractionEvents {
    private DinosaurChopInteractionEvents() {
    }

    /**
     * Lowest priority lets other handlers decide first; if one has denied block or item use, or
     * the player is a spectator, no cut happens.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Player player = event.getEntity();
        if (player.isSpectator()
                || event.getUseBlock() == TriState.FALSE
                || event.getUseItem() == TriState.FALSE) {
            return;
        }

        Level level = event.getLevel();
        // Sneaking with held items that do not bypass sneak-use skips the block interaction
        if (event.getUseBlock() == TriState.DEFAULT
                && player.isSecondaryUseActive()
                && (!player.getMainHandItem().isEmpty() || !player.getOffhandItem().isEmpty())
                && (!player.getMainHandItem().doesSneakBypassUse(level, event.getPos(), player)
                || !player.getOffhandItem().doesSneakBypassUse(level, event.getPos(), player))) {
            return;
        }

        // Runs on both sides; sidedSuccess gives SUCCESS on the client, so the hand swings, and
        // CONSUME on the server.
        if (DinosaurChopCutting.tryCut(
                event.getItemStack(),
                level.getBlockState(event.getPos()),
                level,
                event.getPos(),
                player,
                event.getHand())) {
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.sidedSuccess(level.isClientSide));
        }
    }
}
