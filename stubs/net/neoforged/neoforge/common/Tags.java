// Stand-in for NeoForge's Tags: only what the mod calls.
package net.neoforged.neoforge.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class Tags {
    public static class Items {
        public static final TagKey<Item> FOODS = tag("foods"), FOODS_COOKED_MEAT = tag("foods/cooked_meat"), FOODS_EDIBLE_WHEN_PLACED = tag("foods/edible_when_placed"),
                FOODS_PIE = tag("foods/pie"), FOODS_RAW_MEAT = tag("foods/raw_meat"), FOODS_SOUP = tag("foods/soup"), RODS_WOODEN = tag("rods/wooden"),
                SEEDS = tag("seeds"), TOOLS = tag("tools");

        private static TagKey<Item> tag(String name) { return TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("c", name)); }
    }
}
