/*
 * Turns a flytrap into a refillable source of secretion. Feeding an open, empty trap a caterpillar
 * closes it and stores a bottle count in FlytrapSecretionStorage. Each glass bottle used on it
 * then draws one secretion until the count reaches zero and the trap opens again. Breaking the
 * block clears the stored count.
 */
package com.zalmeria.kaleidoscope_cavescookery.event;

import com.github.alexmodguy.alexscaves.server.block.ACBlockRegistry;
import com.github.ysbbbbbb.kaleidoscopecookery.init.tag.TagMod;
import com.zalmeria.kaleidoscope_cavescookery.block.FlytrapBlockState;
import com.zalmeria.kaleidoscope_cavescookery.init.ModItems;
import com.zalmeria.kaleidoscope_cavescookery.util.FlytrapSecretionStorage;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

@EventBusSubscriber(modid = "kaleidoscope_cavescookery")
public final class FlytrapInteractionEvents {
    private FlytrapInteractionEvents() {
    }

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = level.getBlockState(pos);
        if (!state.is(ACBlockRegistry.FLYTRAP.get())) {
            return;
        }

        ItemStack held = event.getItemStack();
        int bottles = FlytrapSecretionStorage.get(level, pos);
        // Feeding needs an empty trap and collecting needs a non-empty one, so at most one of the
        // two flags is true.
        boolean collecting = held.is(Items.GLASS_BOTTLE) && bottles > 0;
        // Null when the state has no open property; feeding is then impossible, and collecting
        // leaves the open state alone.
        Property<Boolean> openProperty = FlytrapBlockState.openProperty(state);
        boolean feeding = bottles == 0
                && openProperty != null
                && Boolean.TRUE.equals(state.getValue(openProperty))
                && held.is(TagMod.CATERPILLARS);
        if (!collecting && !feeding) {
            return;
        }

        // Cancelled on both sides so the client agrees the click was used, but only the server
        // changes the world.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.sidedSuccess(level.isClientSide));
        if (level.isClientSide) {
            return;
        }

        Player player = event.getEntity();
        if (collecting) {
            // Consumes one bottle unless the player is in creative and returns either the
            // secretion or the remaining bottles, in which case the secretion goes to the
            // inventory.
            ItemStack remainingStack = ItemUtils.createFilledResult(
                    held,
                    player,
                    new ItemStack(ModItems.FLYTRAP_SECRETION.get()));
            player.setItemInHand(event.getHand(), remainingStack);
            int remaining = bottles - 1;
            BlockState next = state;
            // The last bottle reopens the trap so it can be fed again: 1 stored, 0 remaining,
            // open.
            if (remaining == 0 && openProperty != null) {
                next = next.setValue(openProperty, true);
            }
            level.setBlock(pos, next, Block.UPDATE_ALL);
            FlytrapSecretionStorage.set(level, pos, remaining);
            level.playSound(null, pos, SoundEvents.BOTTLE_FILL, SoundSource.BLOCKS, 1.0f, 1.0f);
            return;
        }

        // Atavism and volcanic grilled caterpillars fill four bottles; any other caterpillar fills
        // one.
        int capacity = held.is(ModItems.ATAVISM_CATERPILLAR.get()) || held.is(ModItems.VOLCANIC_GRILLED_CATERPILLAR.get()) ? 4 : 1;
        if (!player.getAbilities().instabuild) {
            held.shrink(1);
        }

        // openProperty is non-null here because feeding required it.
        BlockState next = state.setValue(openProperty, false);
        level.setBlock(pos, next, Block.UPDATE_ALL);
        FlytrapSecretionStorage.set(level, pos, capacity);
        level.playSound(null, pos, SoundEvents.SLIME_BLOCK_PLACE, SoundSource.BLOCKS, 0.8f, 0.8f);
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // Clears the stored count so a trap placed later at the same position starts empty.
        if (event.getState().is(ACBlockRegistry.FLYTRAP.get()) && event.getLevel() instanceof Level level) {
            FlytrapSecretionStorage.clear(level, event.getPos());
        }
    }
}
