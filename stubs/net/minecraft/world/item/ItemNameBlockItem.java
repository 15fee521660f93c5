// Stand-in for Minecraft's ItemNameBlockItem: only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class ItemNameBlockItem extends BlockItem {
    public ItemNameBlockItem(Block block, Properties properties) { super(block, properties); }
    @Override public String getDescriptionId() { return getOrCreateDescriptionId(); }
}
