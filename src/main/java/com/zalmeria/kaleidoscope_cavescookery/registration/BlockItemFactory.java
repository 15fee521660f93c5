/*
 * Creates the BlockItem for a block from its item properties; BlockItem::new matches this
 * signature.
 */
package com.zalmeria.kaleidoscope_cavescookery.registration;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

@FunctionalInterface
public interface BlockItemFactory<B extends Block> {
    BlockItem create(B block, Item.Properties properties);
}
