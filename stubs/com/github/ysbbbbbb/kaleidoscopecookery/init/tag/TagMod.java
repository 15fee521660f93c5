// Stand-in for KC's TagMod.
package com.github.ysbbbbbb.kaleidoscopecookery.init.tag;

import com.github.ysbbbbbb.kaleidoscopecookery.KaleidoscopeCookery;
import net.minecraft.core.registries.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

public class TagMod {
    public static final TagKey<Item> KITCHEN_KNIFE = itemTag("kitchen_knife"), KITCHEN_SHOVEL = itemTag("kitchen_shovel"), STRAW_HAT = itemTag("straw_hat"),
            CATERPILLARS = itemTag("caterpillars"), TEA_BAGS = itemTag("tea_bags"), MEALS = itemTag("meals"), FEASTS = itemTag("feasts"),
            COOKERY_MOD_ITEMS = itemTag("cookery_mod_items"), COOKERY_MOD_SEEDS = itemTag("cookery_mod_seeds"), OIL = itemTag("oil");
    public static final TagKey<Block> HEAT_SOURCE_BLOCKS_WITHOUT_LIT = blockTag("heat_source_blocks_without_lit"),
            WARMTH_HEAT_SOURCE_BLOCKS = blockTag("warmth_heat_source_blocks"), CHAIR = blockTag("chair"), TABLE = blockTag("table"),
            COOK_STOOL = blockTag("cook_stool"), CAT_LIE_ON_BLOCKS = blockTag("cat_lie_on_blocks");

    public static TagKey<Item> itemTag(String name) { return TagKey.create(Registries.ITEM, KaleidoscopeCookery.modLoc(name)); }
    private static TagKey<Block> blockTag(String name) { return TagKey.create(Registries.BLOCK, KaleidoscopeCookery.modLoc(name)); }
}
