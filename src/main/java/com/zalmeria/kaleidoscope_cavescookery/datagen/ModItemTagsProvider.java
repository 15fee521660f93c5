/*
 * Fills item tags from the shared content registry. Every item definition, and every block
 * definition that has an item, is added to the cookery mod-items tag and to each tag the
 * definition lists. Entries are keyed by the definition's id as an item registry key. The
 * kitchen-knife tag is also nested into the vanilla swords tag.
 */
package com.zalmeria.kaleidoscope_cavescookery.datagen;

import com.github.ysbbbbbb.kaleidoscopecookery.init.tag.TagMod;
import com.zalmeria.kaleidoscope_cavescookery.registration.BlockDefinition;
import com.zalmeria.kaleidoscope_cavescookery.registration.ContentRegistry;
import com.zalmeria.kaleidoscope_cavescookery.registration.ItemDefinition;

import java.util.Objects;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public final class ModItemTagsProvider extends ItemTagsProvider {
    private final ContentRegistry content;

    public ModItemTagsProvider(
            PackOutput output,
            CompletableFuture<HolderLookup.Provider> lookupProvider,
            ContentRegistry content,
            ExistingFileHelper existingFileHelper
    ) {
        // An empty, already-completed block tag lookup is passed, so this provider copies no block
        // tags into item tags.
        super(output, lookupProvider, CompletableFuture.completedFuture(TagsProvider.TagLookup.empty()), content.modId(), existingFileHelper);
        this.content = Objects.requireNonNull(content, "content");
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        for (ItemDefinition<?> definition : content.itemDefinitions()) {
            // Keys are built from ids rather than holders, so entries are written by id without
            // resolving the registered item.
            ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, definition.id());
            tag(TagMod.COOKERY_MOD_ITEMS).add(itemKey);
            for (TagKey<Item> tagKey : definition.tags()) {
                tag(tagKey).add(itemKey);
            }
        }
        for (BlockDefinition<?> definition : content.blockDefinitions()) {
            // Blocks without an item holder are skipped. For the rest, the block id is used as the
            // item key, which matches a block item registered under the same id.
            if (definition.itemHolder().isEmpty()) {
                continue;
            }
            ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, definition.id());
            tag(TagMod.COOKERY_MOD_ITEMS).add(itemKey);
            for (TagKey<Item> tagKey : definition.itemTags()) {
                tag(tagKey).add(itemKey);
            }
        }
        // addTag nests the tag by reference, so everything in the kitchen-knife tag also counts as
        // a sword.
        tag(ItemTags.SWORDS).addTag(TagMod.KITCHEN_KNIFE);
    }
}
