// Stand-in for KC's FoodBiteBlock.
package com.github.ysbbbbbb.kaleidoscopecookery.block.food;

import com.github.ysbbbbbb.kaleidoscopecookery.init.registry.FoodBiteAnimateTicks;
import com.github.ysbbbbbb.kaleidoscopecookery.item.quality.*;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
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
import net.minecraft.world.phys.shapes.*;

public class FoodBiteBlock extends HorizontalDirectionalBlock {
    public static final int DEFAULT_QUALITY = Quality.NORMAL.getId();
    public static final IntegerProperty QUALITY = IntegerProperty.create("quality", 0, 3);
    public static final ThreadLocal<Integer> MAX = new ThreadLocal<>();
    private final FoodProperties foodProperties;
    private final int maxBites;
    private final FoodBiteAnimateTicks.AnimateTick animateTick;
    private VoxelShape aabb = Block.box(2, 0, 2, 14, 6, 14);
    private IntegerProperty bites;

    public FoodBiteBlock(FoodProperties foodProperties, int maxBites, FoodBiteAnimateTicks.AnimateTick animateTick) {
        super(properties(maxBites));
        this.foodProperties = foodProperties;
        this.maxBites = maxBites;
        this.animateTick = animateTick;
        registerDefaultState(stateDefinition.any().setValue(bites, 0).setValue(QUALITY, DEFAULT_QUALITY));
    }

    public static BlockBehaviour.Properties properties(int max) {
        MAX.set(max);
        return BlockBehaviour.Properties.of().strength(0.5F).noOcclusion();
    }

    protected MapCodec<? extends HorizontalDirectionalBlock> codec() { return MapCodec.unit(this); }
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { createBitesBlockStateDefinition(builder); }

    protected void createBitesBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, bites = IntegerProperty.create("bites", 0, MAX.get()), QUALITY);
    }

    public IntegerProperty getBites() { return bites; }
    public int getMaxBites() { return maxBites; }

    public FoodBiteBlock setAABB(VoxelShape aabb) {
        this.aabb = aabb;
        return this;
    }

    public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite()); }

    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        Quality quality = QualityUtils.getQuality(stack);
        if (quality != null) level.setBlock(pos, state.setValue(QUALITY, quality.getId()), Block.UPDATE_ALL);
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (state.getValue(bites) < maxBites) return eat(level, pos, state, player);
        if (!level.isClientSide) level.destroyBlock(pos, true, player);
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    protected InteractionResult eat(Level level, BlockPos pos, BlockState state, Player player) {
        int bite = state.getValue(bites);
        if (bite >= maxBites || !player.canEat(foodProperties.canAlwaysEat())) return InteractionResult.PASS;
        if (!level.isClientSide) {
            player.getFoodData().eat(foodProperties);
            for (FoodProperties.PossibleEffect effect : foodProperties.effects()) {
                if (level.random.nextFloat() < effect.probability()) player.addEffect(effect.effect());
            }
            level.setBlock(pos, state.setValue(bites, bite + 1), Block.UPDATE_ALL);
            level.playSound(null, pos, SoundEvents.GENERIC_EAT, SoundSource.PLAYERS, 0.5F, 1.0F);
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return aabb; }
    protected int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos) { return maxBites - state.getValue(bites); }

    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        if (animateTick != null) animateTick.animateTick(state, level, pos, random);
    }
}
