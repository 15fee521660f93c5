/*
 * A stove that faces horizontally and whose top face acts as an interaction surface over its block
 * entity. A click on the top is mapped from its hit point to a slot and routed to the block
 * entity. An item carrying the kitchen shovel tag is handled as a tool; any other item is handled
 * as an attempt to start cooking. The block entity is ticked on each side through a separate
 * static method. Its contents are dropped on the server when the stove is replaced by a different
 * block.
 */
package com.zalmeria.kaleidoscope_cavescookery.block;

import com.github.ysbbbbbb.kaleidoscopecookery.init.tag.TagMod;
import com.mojang.serialization.MapCodec;
import com.zalmeria.kaleidoscope_cavescookery.blockentity.VolcanicStoveBlockEntity;
import com.zalmeria.kaleidoscope_cavescookery.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * Volcanic stove: the top is split into four grilling slots run by {@link VolcanicStoveBlockEntity}.
 */
public final class VolcanicStoveBlock extends HorizontalDirectionalBlock implements EntityBlock {
    /**
     * The codec ignores the incoming properties because the stove always builds its own in the
     * constructor.
     */
    public static final MapCodec<VolcanicStoveBlock> CODEC = simpleCodec(p -> new VolcanicStoveBlock());

    public VolcanicStoveBlock() {
        super(BlockBehaviour.Properties.of()
                .strength(3.5F, 6.0F));
        // Faces north by default; getStateForPlacement overrides this.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected MapCodec<? extends HorizontalDirectionalBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING is the stove's only state property.
        builder.add(FACING);
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The stove faces back toward the player. For example, a player looking north places a
        // stove facing south.
        return this.defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // A click on any face other than the top, or at a position without a stove block entity,
        // falls through to the default interaction.
        if (hitResult.getDirection() != Direction.UP || !(level.getBlockEntity(pos) instanceof VolcanicStoveBlockEntity stove)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // getSlotForHit maps the world x and z of the hit point to a slot. The block entity then
        // resolves that slot into the one the interaction acts on.
        int slot = stove.resolveInteractionSlot(VolcanicStoveBlockEntity.getSlotForHit(pos, hitResult.getLocation().x, hitResult.getLocation().z));
        // Kitchen shovel tag items act on the slot as a tool; every other item is offered to the
        // slot for cooking.
        boolean handled = stack.is(TagMod.KITCHEN_SHOVEL)
                ? stove.handleTool(level, player, stack, slot)
                : stove.startCooking(level, player, stack, slot);
        // When the stove does not accept the item, the click passes on to the default handling.
        return handled ? ItemInteractionResult.sidedSuccess(level.isClientSide) : ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Runs only when the block itself changes, so a state change such as a new FACING keeps
        // the contents. Drops are spawned on the server only.
        if (!state.is(newState.getBlock()) && !level.isClientSide && level.getBlockEntity(pos) instanceof VolcanicStoveBlockEntity stove) {
            stove.dropContents(level);
        }
        // Called after the drop because the base removal discards the block entity whose contents
        // are read above.
        super.onRemove(state, level, pos, newState, movedByPiston);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each stove position gets its own block entity holding its slots.
        return new VolcanicStoveBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // This check is what makes the casts in both tickers below hold.
        if (type != ModBlockEntities.VOLCANIC_STOVE.get()) {
            return null;
        }
        // The side is fixed when the ticker is fetched, so each lambda only ever calls one side's
        // tick.
        return level.isClientSide
                ? (tickLevel, tickPos, tickState, be) -> VolcanicStoveBlockEntity.clientTick(tickLevel, tickPos, tickState, (VolcanicStoveBlockEntity) be)
                : (tickLevel, tickPos, tickState, be) -> VolcanicStoveBlockEntity.serverTick(tickLevel, tickPos, tickState, (VolcanicStoveBlockEntity) be);
    }
}
