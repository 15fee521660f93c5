// Stand-in for Alex's Caves' FlytrapBlock.
package com.github.alexmodguy.alexscaves.server.block;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class FlytrapBlock extends Block {
    public static final BooleanProperty OPEN = BooleanProperty.create("open");

    public FlytrapBlock() {
        super(BlockBehaviour.Properties.of().strength(0.5F).noOcclusion());
        registerDefaultState(stateDefinition.any().setValue(OPEN, true));
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(OPEN); }
}
