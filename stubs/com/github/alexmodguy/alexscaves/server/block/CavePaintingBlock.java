// Stand-in for Alex's Caves' CavePaintingBlock.
package com.github.alexmodguy.alexscaves.server.block;

import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class CavePaintingBlock extends Block {
    public CavePaintingBlock() { super(BlockBehaviour.Properties.of().strength(1.5F)); }
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(BlockStateProperties.FACING); }

    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return defaultBlockState().setValue(BlockStateProperties.FACING, context.getClickedFace());
    }
}
