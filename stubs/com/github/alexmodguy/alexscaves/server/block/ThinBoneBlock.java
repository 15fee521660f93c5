// Stand-in for Alex's Caves' ThinBoneBlock.
package com.github.alexmodguy.alexscaves.server.block;

import net.minecraft.core.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class ThinBoneBlock extends Block {
    public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.AXIS;

    public ThinBoneBlock() {
        super(BlockBehaviour.Properties.of().strength(2.0F).noOcclusion());
        registerDefaultState(stateDefinition.any().setValue(BlockStateProperties.WATERLOGGED, false));
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(AXIS, BlockStateProperties.WATERLOGGED); }
}
