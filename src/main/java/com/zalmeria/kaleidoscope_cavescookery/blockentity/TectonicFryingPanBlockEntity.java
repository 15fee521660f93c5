/*
 * A pot block entity bound to the frying pan type, whose heat check passes no matter what the
 * level holds.
 */
package com.zalmeria.kaleidoscope_cavescookery.blockentity;

import com.github.ysbbbbbb.kaleidoscopecookery.blockentity.kitchen.PotBlockEntity;
import com.zalmeria.kaleidoscope_cavescookery.init.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class TectonicFryingPanBlockEntity extends PotBlockEntity {
    public TectonicFryingPanBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    @Override
    public boolean hasHeatSource(Level level) {
        return true;
    }

    @Override
    public BlockEntityType<?> getType() {
        // Overrides the parent's type so this entity reports the frying pan's registered type.
        return ModBlockEntities.TECTONIC_FRYING_PAN.get();
    }
}
