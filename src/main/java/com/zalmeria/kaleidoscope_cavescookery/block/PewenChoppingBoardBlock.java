/*
 * A chopping board that uses its own block entity and adds to the parent's loot. When the board is
 * tenderizing and has at least one cut, one item of the stack being cut is dropped as well.
 */
package com.zalmeria.kaleidoscope_cavescookery.block;

import com.github.ysbbbbbb.kaleidoscopecookery.block.kitchen.ChoppingBoardBlock;
import com.mojang.serialization.MapCodec;
import com.zalmeria.kaleidoscope_cavescookery.blockentity.PewenChoppingBoardBlockEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public final class PewenChoppingBoardBlock extends ChoppingBoardBlock {
    public static final MapCodec<PewenChoppingBoardBlock> CODEC = simpleCodec(p -> new PewenChoppingBoardBlock());

    @Override
    protected MapCodec<? extends HorizontalDirectionalBlock> codec() {
        return CODEC;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new PewenChoppingBoardBlockEntity(pos, state);
    }

    @Override
    public List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) {
        List<ItemStack> drops = super.getDrops(state, builder);
        // The extra item is read from the loot context's block entity, so it is only added when
        // that entity is present and of this type.
        if (builder.getOptionalParameter(LootContextParams.BLOCK_ENTITY) instanceof PewenChoppingBoardBlockEntity be
                && be.isTenderizing() && be.getCurrentCutCount() > 0) {
            drops.add(be.getCurrentCutStack().copyWithCount(1));
        }
        return drops;
    }
}
