// Stand-in for Minecraft's ItemTags: only what the mod calls.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    /**
     * Defines only two of Minecraft's item tags.
     */
    public static final TagKey<Item> SWORDS = bind("swords"), DURABILITY_ENCHANTABLE = bind("enchantable/durability");

    private static TagKey<Item> bind(String name) { return TagKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace(name)); }
}
