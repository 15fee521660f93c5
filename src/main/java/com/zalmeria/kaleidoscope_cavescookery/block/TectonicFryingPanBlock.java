package com.zalmeria.kaleidoscope_cavescookery.block;

import com.github.ysbbbbbb.kaleidoscopecookery.block.kitchen.PotBlock;
import com.mojang.serialization.MapCodec;
import com.zalmeria.kaleidoscope_cavescookery.blockentity.TectonicFryingPanBlockEntity;
import com.zalmeria.kaleidoscope_cavescookery.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Tectonic frying pan: a Kaleidoscope Cookery pot with its own block entity that needs no heat source.
 */
public final class TectonicFryingPanBlock extends PotBlock {
    public static final MapCodec<TectonicFryingPanBlock> CODEC = simpleCodec(p -> new TectonicFryingPanBlock());

    @Override
    protected MapCodec<TectonicFryingPanBlock> codec() {
        return CODEC;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new TectonicFryingPanBlockEntity(pos, state);
    }

    // KC's pot ticker only accepts KC's own pot type, so the pan ticks its own type here
    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        return type == ModBlockEntities.TECTONIC_FRYING_PAN.get()
                ? (tickLevel, tickPos, tickState, be) -> ((TectonicFryingPanBlockEntity) be).tick(tickLevel)
                : null;
    }
}
