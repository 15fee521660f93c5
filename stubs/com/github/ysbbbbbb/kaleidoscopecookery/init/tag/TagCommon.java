// Stand-in for KC's TagCommon.
package com.github.ysbbbbbb.kaleidoscopecookery.init.tag;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public class TagCommon {
    public static final TagKey<Item> CROPS_CHILI_PEPPER = item("c", "crops/chili_pepper"), RAW_MEATS = item("c", "foods/raw_meat"),
            KNIVES = item("c", "tools/knife"), FD_KNIVES = item("farmersdelight", "tools/knives");
    public static final TagKey<Block> FD_HEAT_SOURCES = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("farmersdelight", "heat_sources"));

    private static TagKey<Item> item(String namespace, String path) { return TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath(namespace, path)); }
}
