package com.zalmeria.kaleidoscope_cavescookery.item;

import com.zalmeria.kaleidoscope_cavescookery.util.LanguageUtil;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

/**
 * Item of a cave mural. The mural blocks generate no lang entry of their own, so the item names itself
 * from the mural id, falling back to its English title when the lang has no entry.
 */
public class CaveMuralBlockItem extends BlockItem {
    private final ResourceLocation muralId;

    public CaveMuralBlockItem(Block block, Properties properties, ResourceLocation muralId) {
        super(block, properties);
        this.muralId = muralId;
    }

    @Override
    public Component getName(ItemStack stack) {
        return Component.translatableWithFallback(getDescriptionId(), LanguageUtil.enUsFromId(muralId));
    }
}
