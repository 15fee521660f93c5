// Stand-in for Alex's Caves' DinosaurChopBlock.
package com.github.alexmodguy.alexscaves.server.block;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class DinosaurChopBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.FACING;
    public static final IntegerProperty BITES = IntegerProperty.create("bites", 0, 3);
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    /**
     * Both per-bite values are ignored in this stub; in Alex's Caves eating a bite gives the
     * player that nutrition and saturation.
     */
    public DinosaurChopBlock(int nutritionPerBite, float saturationPerBite) {
        super(BlockBehaviour.Properties.of().strength(0.5F).noOcclusion());
        registerDefaultState(stateDefinition.any().setValue(WATERLOGGED, false));
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING, BITES, WATERLOGGED); }
    public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState().setValue(FACING, context.getClickedFace()); }
}
