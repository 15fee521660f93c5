// Stand-in for KC's PotBlock.
package com.github.ysbbbbbb.kaleidoscopecookery.block.kitchen;

import com.github.ysbbbbbb.kaleidoscopecookery.blockentity.kitchen.PotBlockEntity;
import com.github.ysbbbbbb.kaleidoscopecookery.init.ModBlocks;
import com.github.ysbbbbbb.kaleidoscopecookery.init.tag.TagMod;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;

public class PotBlock extends HorizontalDirectionalBlock implements EntityBlock {
    public static final BooleanProperty HAS_OIL = BooleanProperty.create("has_oil"), SHOW_OIL = BooleanProperty.create("show_oil"),
            HAS_BASE = BooleanProperty.create("has_base"), WATERLOGGED = BlockStateProperties.WATERLOGGED;

    public PotBlock() {
        super(BlockBehaviour.Properties.of().strength(1.5F).noOcclusion());
        registerDefaultState(stateDefinition.any().setValue(HAS_OIL, false).setValue(SHOW_OIL, false).setValue(HAS_BASE, false).setValue(WATERLOGGED, false));
    }

    protected MapCodec<? extends HorizontalDirectionalBlock> codec() { return MapCodec.unit(this); }
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING, HAS_OIL, SHOW_OIL, HAS_BASE, WATERLOGGED); }
    public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState().setValue(FACING, context.getHorizontalDirection()); }
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new PotBlockEntity(pos, state); }

    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!(level.getBlockEntity(pos) instanceof PotBlockEntity pot)) return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        boolean done = pot.getStatus() == PotBlockEntity.FINISHED ? pot.takeOutProduct(level, player, stack)
                : !state.getValue(HAS_OIL) ? pot.onPlaceOil(level, player, stack)
                : stack.is(TagMod.KITCHEN_SHOVEL) ? pot.onShovelHit(level, player, stack) : pot.addIngredient(level, player, stack);
        return done ? ItemInteractionResult.sidedSuccess(level.isClientSide) : ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return level.getBlockEntity(pos) instanceof PotBlockEntity pot && pot.takeOutProduct(level, player, ItemStack.EMPTY)
                ? InteractionResult.sidedSuccess(level.isClientSide) : InteractionResult.PASS;
    }

    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        return type == ModBlocks.POT_BE.get() ? (l, p, s, be) -> ((PotBlockEntity) be).tick(l) : null;
    }
}
