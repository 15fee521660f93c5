// Stand-in for KC's CookStoolBlock.
package com.github.ysbbbbbb.kaleidoscopecookery.block.decoration;

import net.minecraft.world.item.context.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class CookStoolBlock extends Block {
    public CookStoolBlock() { super(BlockBehaviour.Properties.of().strength(2.0F).noOcclusion()); }
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(BlockStateProperties.HORIZONTAL_FACING); }

    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, context.getHorizontalDirection().getOpposite());
    }
}
