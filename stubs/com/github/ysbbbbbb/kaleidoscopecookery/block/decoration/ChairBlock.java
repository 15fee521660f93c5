// Stand-in for KC's ChairBlock.
package com.github.ysbbbbbb.kaleidoscopecookery.block.decoration;

import com.github.ysbbbbbb.kaleidoscopecookery.init.ModBlocks;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class ChairBlock extends HorizontalDirectionalBlock implements EntityBlock {
    public ChairBlock() { super(BlockBehaviour.Properties.of().strength(2.0F).noOcclusion()); }
    protected MapCodec<? extends HorizontalDirectionalBlock> codec() { return MapCodec.unit(this); }
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING); }
    public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite()); }
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return ModBlocks.CHAIR_BE.get().create(pos, state); }
}
