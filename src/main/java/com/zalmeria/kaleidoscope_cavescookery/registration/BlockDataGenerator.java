/*
 * Callback that writes blockstate and model data for one block.
 */
package com.zalmeria.kaleidoscope_cavescookery.registration;

import net.minecraft.world.level.block.Block;

@FunctionalInterface
public interface BlockDataGenerator<B extends Block> {
    void generate(BlockDataContext<B> context, B block);
}
