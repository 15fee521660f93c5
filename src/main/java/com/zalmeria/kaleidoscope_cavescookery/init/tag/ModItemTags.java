/*
 * Holds three item tag keys that mark items as enchantable. The kitchen-knife key comes from the
 * cooking library's TagMod.itemTag helper. The primitive-club and extinction-spear keys are built
 * directly in the alexscaves namespace.
 */
package com.zalmeria.kaleidoscope_cavescookery.init.tag;

import com.github.ysbbbbbb.kaleidoscopecookery.init.tag.TagMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class ModItemTags {
    public static final TagKey<Item> KITCHEN_KNIVES_ENCHANTABLE = TagMod.itemTag("enchantable/kitchen_knives");
    public static final TagKey<Item> PRIMITIVE_CLUB_ENCHANTABLE = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("alexscaves", "primitive_club_enchantable"));
    public static final TagKey<Item> EXTINCTION_SPEAR_ENCHANTABLE = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("alexscaves", "extinction_spear_enchantable"));

    private ModItemTags() {
    }
}
