/*
 * Mixin into Alex's Caves' smooth limestone block that implements the accessor interface by
 * appending three of the mod's mural block suppliers to the block's own cavePaintings list.
 */
package com.zalmeria.kaleidoscope_cavescookery.mixin;

import com.github.alexmodguy.alexscaves.server.block.SmoothLimestoneBlock;
import com.zalmeria.kaleidoscope_cavescookery.accessor.SmoothLimestoneBlockAccessor;
import com.zalmeria.kaleidoscope_cavescookery.init.ModBlocks;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Lets the mod's cave murals join the random cave-painting pool that charcoal draws from on smooth limestone.
 */
@Mixin(SmoothLimestoneBlock.class)
public abstract class SmoothLimestoneBlockMixin implements SmoothLimestoneBlockAccessor {
    @Shadow
    @Final
    private List<Supplier<? extends Block>> cavePaintings;

    @Override
    public void kaleidoscopeCavesCookery$addPaintings() {
        for (Supplier<? extends Block> mural : List.of(ModBlocks.AMBER_DINOSAUR_MURAL, ModBlocks.DINOSAUR_PARK_MURAL, ModBlocks.JUDGMENT_STEW_MURAL)) {
            // contains compares the same supplier objects, so calling the method more than once
            // still adds each mural only once.
            if (!this.cavePaintings.contains(mural)) {
                this.cavePaintings.add(mural);
            }
        }
    }
}
