/*
 * Checks two refusals by ContentRegistry. A path already used by either an item or a block is
 * refused with IllegalArgumentException. Tab or item-tag settings on a block registered
 * withoutItem are refused with IllegalStateException. Refused entries stay out of the definition
 * lists.
 */
package com.zalmeria.kaleidoscope_cavescookery.registration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

import org.junit.jupiter.api.Test;

class ContentRegistryTest {
    /**
     * JUnit makes a new instance per test, so each test starts with an empty registry.
     */
    private final ContentRegistry registry = new ContentRegistry("test");

    @Test
    void duplicatePathsAreRefused() {
        registry.item("thing").register();
        assertThrows(IllegalArgumentException.class, () -> registry.item("thing").register());
        assertThrows(IllegalArgumentException.class, () -> registry.block("thing").register());
        registry.block("stone").withoutItem().register();
        assertThrows(IllegalArgumentException.class, () -> registry.block("stone").withoutItem().register());
        // Only the first thing item and the stone block were kept.
        assertEquals(1, registry.itemDefinitions().size());
        assertEquals(1, registry.blockDefinitions().size());
    }

    @Test
    void blockWithoutItemCannotGoInTabOrCarryItemTags() {
        var tab = ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.fromNamespaceAndPath("test", "main"));
        var tag = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("test", "things"));
        assertThrows(IllegalStateException.class, () -> registry.block("a").withoutItem().tab(tab).register());
        assertThrows(IllegalStateException.class, () -> registry.block("b").withoutItem().itemTag(tag).register());
        assertEquals(0, registry.blockDefinitions().size());
    }
}
