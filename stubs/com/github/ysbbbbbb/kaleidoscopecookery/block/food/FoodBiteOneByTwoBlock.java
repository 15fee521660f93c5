// Stand-in for KC's FoodBiteOneByTwoBlock.
package com.github.ysbbbbbb.kaleidoscopecookery.block.food;

import com.github.ysbbbbbb.kaleidoscopecookery.init.registry.FoodBiteAnimateTicks;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.food.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;

public class FoodBiteOneByTwoBlock extends FoodBiteBlock {
    public static final IntegerProperty POSITION = IntegerProperty.create("position", 0, 1);

    public FoodBiteOneByTwoBlock(FoodProperties foodProperties, int maxBites, FoodBiteAnimateTicks.AnimateTick animateTick) {
        super(foodProperties, maxBites, animateTick);
        registerDefaultState(defaultBlockState().setValue(POSITION, 0));
    }

    protected void createBitesBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBitesBlockStateDefinition(builder);
        builder.add(POSITION);
    }

    private static BlockPos otherPos(BlockPos pos, BlockState state) {
        return pos.relative(state.getValue(POSITION) == 0 ? state.getValue(FACING).getClockWise() : state.getValue(FACING).getCounterClockWise());
    }

    public BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockState state = super.getStateForPlacement(context);
        return context.getLevel().getBlockState(otherPos(context.getClickedPos(), state)).canBeReplaced(context) ? state : null;
    }

    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        super.setPlacedBy(level, pos, state, placer, stack);
        level.setBlock(otherPos(pos, state), level.getBlockState(pos).setValue(POSITION, 1), Block.UPDATE_ALL);
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        BlockPos main = state.getValue(POSITION) == 0 ? pos : otherPos(pos, state);
        return level.getBlockState(main).is(this) ? super.useWithoutItem(level.getBlockState(main), level, main, player, hit) : InteractionResult.PASS;
    }

    // Both halves show the bites; breaking either half removes the other without a second drop.
    protected InteractionResult eat(Level level, BlockPos pos, BlockState state, Player player) {
        InteractionResult result = super.eat(level, pos, state, player);
        BlockState now = level.getBlockState(pos);
        if (now.is(this) && level.getBlockState(otherPos(pos, now)).is(this)) level.setBlock(otherPos(pos, now), now.setValue(POSITION, 1), Block.UPDATE_ALL);
        return result;
    }

    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        if (!newState.is(this) && level.getBlockState(otherPos(pos, state)).is(this)) level.setBlock(otherPos(pos, state), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL | Block.UPDATE_SUPPRESS_DROPS);
        super.onRemove(state, level, pos, newState, moved);
    }
}
