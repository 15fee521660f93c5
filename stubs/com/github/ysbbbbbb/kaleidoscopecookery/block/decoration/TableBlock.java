// Stand-in for KC's TableBlock.
package com.github.ysbbbbbb.kaleidoscopecookery.block.decoration;

import com.github.ysbbbbbb.kaleidoscopecookery.init.ModBlocks;
import net.minecraft.core.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class TableBlock extends Block implements EntityBlock {
    public static final EnumProperty<Direction.Axis> AXIS = EnumProperty.create("axis", Direction.Axis.class, Direction.Axis.X, Direction.Axis.Z);
    public static final IntegerProperty POSITION = IntegerProperty.create("position", 0, 3);
    public static final BooleanProperty HAS_CARPET = BooleanProperty.create("has_carpet"), WATERLOGGED = BlockStateProperties.WATERLOGGED;

    public TableBlock() {
        super(BlockBehaviour.Properties.of().strength(2.0F).noOcclusion());
        registerDefaultState(stateDefinition.any().setValue(HAS_CARPET, false).setValue(WATERLOGGED, false));
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(AXIS, POSITION, HAS_CARPET, WATERLOGGED); }
    public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState().setValue(AXIS, context.getHorizontalDirection().getClockWise().getAxis()); }
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return ModBlocks.TABLE_BE.get().create(pos, state); }
}
