// Stand-in for KC's TeacupBlock.
package com.github.ysbbbbbb.kaleidoscopecookery.block.drink;

import com.github.ysbbbbbb.kaleidoscopecookery.block.food.FoodBiteBlock;
import com.github.ysbbbbbb.kaleidoscopecookery.init.registry.FoodBiteAnimateTicks;
import com.github.ysbbbbbb.kaleidoscopecookery.item.TeacupItem;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;

public class TeacupBlock extends HorizontalDirectionalBlock {
    private IntegerProperty cupCount, teaCount;

    public TeacupBlock(int maxCount, FoodBiteAnimateTicks.AnimateTick animateTick) {
        super(FoodBiteBlock.properties(maxCount));
        registerDefaultState(stateDefinition.any().setValue(cupCount, 1).setValue(teaCount, 1));
    }

    protected MapCodec<? extends HorizontalDirectionalBlock> codec() { return MapCodec.unit(this); }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, cupCount = IntegerProperty.create("cup_count", 1, FoodBiteBlock.MAX.get()), teaCount = IntegerProperty.create("tea_count", 0, FoodBiteBlock.MAX.get()));
    }

    public IntegerProperty getCupCountProperty() { return cupCount; }
    public IntegerProperty getTeaCountProperty() { return teaCount; }
    public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite()); }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        int tea = Math.min(state.getValue(teaCount), state.getValue(cupCount));
        if (level.isClientSide) return InteractionResult.SUCCESS;
        if (tea <= 0) {
            level.destroyBlock(pos, true, player);
            return InteractionResult.SUCCESS;
        }
        level.setBlock(pos, state.setValue(teaCount, tea - 1), Block.UPDATE_ALL);
        if (asItem() instanceof TeacupItem teacup) {
            teacup.getEffects().forEach(e -> { if (level.random.nextFloat() < e.getSecond()) player.addEffect(e.getFirst().get()); });
        }
        return InteractionResult.SUCCESS;
    }
}
