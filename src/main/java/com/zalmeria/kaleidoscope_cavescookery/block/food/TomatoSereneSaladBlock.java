package com.zalmeria.kaleidoscope_cavescookery.block.food;

import com.github.alexmodguy.alexscaves.server.block.ACBlockRegistry;
import com.github.alexmodguy.alexscaves.server.potion.ACEffectRegistry;
import com.zalmeria.kaleidoscope_cavescookery.init.ModFoods;
import com.zalmeria.kaleidoscope_cavescookery.item.ContainerFoodBlockItem;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Tomato Serene Salad: a three-bite food block that removes the stunned effect
 * each time a bite is eaten, both as a placed block and through its item form.
 */
public final class TomatoSereneSaladBlock extends ModFoodBiteBlock {

    public TomatoSereneSaladBlock() {
        // Three bites and no animate tick, so this block shows no ambient particles.
        super(ModFoods.TOMATO_SERENE_SALAD_BITE, 3, null);
        // Low flat box collision.
        this.setAABB(Block.box(1, 0, 1, 15, 2, 15));
    }

    /**
     * Removes the stunned effect from the consumer on the server side.
     */
    private void onConsumed(LivingEntity consumer) {
        // The effect is removed only on the logical server; on the client this does nothing.
        if (!consumer.level().isClientSide) {
            consumer.removeEffect(ACEffectRegistry.STUNNED);
        }
    }

    @Override
    protected InteractionResult eat(Level level, BlockPos pos, BlockState state, Player player) {
        // Only apply the effect removal when a bite was actually taken.
        InteractionResult result = super.eat(level, pos, state, player);
        if (result.consumesAction()) {
            onConsumed(player);
        }
        return result;
    }

    /**
     * Item form of the salad, left with a smooth limestone container after eating.
     */
    public static final class SaladItem extends ContainerFoodBlockItem {
        /**
         * Kept so the item form can call the block's private onConsumed, which is reachable
         * because this class is nested.
         */
        private final TomatoSereneSaladBlock salad;

        public SaladItem(TomatoSereneSaladBlock salad) {
            // When eaten from the item, smooth limestone is what is left over.
            super(salad, ModFoods.TOMATO_SERENE_SALAD_ITEM,
                ACBlockRegistry.SMOOTH_LIMESTONE.get(), true);
            this.salad = salad;
        }

        @Override
        public void onConsumed(LivingEntity consumer) {
            // Delegate to the parent block's shared helper so that the item-form
            // and block-form share the same effect-removal implementation.
            salad.onConsumed(consumer);
        }
    }
}
