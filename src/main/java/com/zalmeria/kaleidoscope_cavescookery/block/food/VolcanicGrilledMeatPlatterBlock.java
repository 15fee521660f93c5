/*
 * Implements a 3x3 food platter whose nine blocks behave as one food. Any click is redirected to
 * the center block, where the inherited bite logic runs. After a successful bite, the center's
 * state is copied onto each surrounding part with that part's own PART value, so all nine keep the
 * same bite count. Player breaking, explosions, and clicking an already fully eaten platter all
 * clear the nine positions through removeAll, which drops loot only from the center. The block has
 * no block entity and renders as a plain model.
 */
package com.zalmeria.kaleidoscope_cavescookery.block.food;

import com.github.ysbbbbbb.kaleidoscopecookery.block.food.FoodBiteThreeByThreeBlock;
import com.github.ysbbbbbb.kaleidoscopecookery.block.kitchen.NinePart;
import com.github.ysbbbbbb.kaleidoscopecookery.init.registry.FoodBiteAnimateTicks;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Volcanic Grilled Meat Platter: a {@link FoodBiteThreeByThreeBlock} rendered
 * as a plain model without a block entity.
 *
 * Clicking any of the 9 parts eats from the center part, and the other parts are
 * kept in sync with it; once all bites are taken, the whole 3x3 is removed.
 */
public final class VolcanicGrilledMeatPlatterBlock extends FoodBiteThreeByThreeBlock {

    public VolcanicGrilledMeatPlatterBlock(FoodProperties foodProperties, int maxBites,
                                           @Nullable FoodBiteAnimateTicks.AnimateTick animateTick) {
        super(foodProperties, maxBites, animateTick);
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return null;
    }

    // -------------------------------------------------------------------------
    // Interaction: forward to center + sweep on consume-all
    // -------------------------------------------------------------------------

    @Override
    public InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                            Player player, BlockHitResult hit) {
        // Whichever of the nine parts was clicked, the bite is taken at the center, so the center
        // alone holds the authoritative bite count.
        BlockPos centerPos = centerPos(pos, state);
        BlockState centerState = level.getBlockState(centerPos);
        // A missing or foreign center means the platter is incomplete, so the click is ignored.
        if (!centerState.is(this)) {
            return InteractionResult.PASS;
        }
        int bites = centerState.getValue(getBites());
        // A fully eaten platter is not removed when its last bite is taken; the next click clears
        // it and drops its loot.
        if (bites >= getMaxBites()) {
            removeAll(level, centerPos, centerState, player, true);
            return InteractionResult.SUCCESS;
        }
        if (level.isClientSide) {
            InteractionResult clientBite = eat(level, centerPos, centerState, player);
            if (clientBite.consumesAction()) {
                return InteractionResult.SUCCESS;
            }
        }
        return eat(level, centerPos, centerState, player);
    }

    @Override
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        // Creative-mode players clear the platter without any center drop.
        removeAll(level, pos, state, player, !player.getAbilities().instabuild);
        return super.playerWillDestroy(level, pos, state, player);
    }

    @Override
    public void onBlockExploded(BlockState state, Level level, BlockPos pos,
                                Explosion explosion) {
        // When the exploded block is the center itself, removeAll destroys it without drops; when
        // an outer part is hit, the center drops its loot.
        removeAll(level, pos, state, null, !state.getValue(PART).isCenter());
        super.onBlockExploded(state, level, pos, explosion);
    }

    // -------------------------------------------------------------------------
    // eat override: sync the other 8 parts
    // -------------------------------------------------------------------------

    @Override
    protected InteractionResult eat(Level level, BlockPos centerPos, BlockState centerState, Player player) {
        InteractionResult result = super.eat(level, centerPos, centerState, player);
        if (!result.consumesAction()) {
            return result;
        }
        // The state is read back after super.eat, because the count to copy is the updated one,
        // not the one passed in.
        BlockState updatedCenter = level.getBlockState(centerPos);
        // If the center is no longer this block after eating, there is nothing to copy to the
        // other parts.
        if (!updatedCenter.is(this)) {
            return result;
        }
        // Sync bite count across the other 8 parts via the NinePart coordinate table.
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                NinePart part = NinePart.getPartByPos(x, z);
                if (part == null || part.isCenter()) continue;
                BlockPos partPos = centerPos.offset(x, 0, z);
                BlockState partState = level.getBlockState(partPos);
                if (!partState.is(this)) continue;
                // Each part receives the center's full state, including the bite count, with only
                // PART replaced.
                BlockState target = updatedCenter.setValue(PART, part);
                // skip parts already in the target state
                if (partState.equals(target)) continue;
                level.setBlock(partPos, target, Block.UPDATE_ALL);
            }
        }
        return result;
    }

    /**
     * Maps the remaining bites proportionally onto the comparator range 0..15,
     * rounded, regardless of the maximum bite count.
     */
    @Override
    public int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos) {
        // Worked example: with maxBites 4 and bites 1, remaining is 3, so 3 * 15 / 4 = 11.25,
        // which rounds to a signal of 11.
        int remainingBites = getMaxBites() - state.getValue(getBites());
        return Math.round((remainingBites * 15.0F) / getMaxBites());
    }

    // -------------------------------------------------------------------------
    // Helpers
    // -------------------------------------------------------------------------

    private static BlockPos centerPos(BlockPos pos, BlockState state) {
        NinePart part = state.getValue(PART);
        // The part's getPosY value is used as the z offset. For example, a part with posX 1 and
        // posY -1 at (10, 64, 10) gives a center of (9, 64, 11).
        return pos.offset(-part.getPosX(), 0, -part.getPosY());
    }

    private void removeAll(Level level, BlockPos pos, BlockState state, @Nullable Player player, boolean dropCenter) {
        // Block changes are made only on the server.
        if (level.isClientSide) {
            return;
        }
        BlockPos centerPos = centerPos(pos, state);
        // drop block loot at center (unless dropCenter is false) + clear every other part without dropping again
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                BlockPos partPos = centerPos.offset(x, 0, z);
                boolean isCenter = (x == 0 && z == 0);
                if (isCenter && level.getBlockState(partPos).is(this)) {
                    // destroyBlock is used for the center, so breaking effects and the optional
                    // loot come from that one position.
                    level.destroyBlock(partPos, dropCenter, player);
                } else if (level.getBlockState(partPos).is(this)) {
                    // UPDATE_SUPPRESS_DROPS makes sure the eight outer parts add no loot.
                    // Positions that no longer hold this block are left alone.
                    level.setBlock(partPos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL | Block.UPDATE_SUPPRESS_DROPS);
                }
            }
        }
    }
}
