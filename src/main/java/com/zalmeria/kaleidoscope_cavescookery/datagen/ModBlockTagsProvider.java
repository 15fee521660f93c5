/*
 * Builds block tags in two parts. First, each block definition from the content registry adds its
 * block to every tag it lists. Then one fixed tag gathers the base mod's chopping board and the
 * pewen chopping board.
 */
package com.zalmeria.kaleidoscope_cavescookery.datagen;

import com.zalmeria.kaleidoscope_cavescookery.init.ModBlocks;
import com.zalmeria.kaleidoscope_cavescookery.init.tag.ModBlockTags;
import com.zalmeria.kaleidoscope_cavescookery.registration.BlockDefinition;
import com.zalmeria.kaleidoscope_cavescookery.registration.ContentRegistry;

import java.util.Objects;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public final class ModBlockTagsProvider extends BlockTagsProvider {
    private final ContentRegistry content;

    public ModBlockTagsProvider(
            PackOutput output,
            CompletableFuture<HolderLookup.Provider> lookupProvider,
            ContentRegistry content,
            ExistingFileHelper existingFileHelper
    ) {
        super(output, lookupProvider, content.modId(), existingFileHelper);
        // As with the other providers, super has already read content.modId(), so a null registry
        // fails before this check.
        this.content = Objects.requireNonNull(content, "content");
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        for (BlockDefinition<?> definition : content.blockDefinitions()) {
            // The holder is resolved here while tags are built, not at construction.
            Block block = definition.holder().get();
            // A definition that lists no tags adds nothing.
            for (TagKey<Block> tagKey : definition.tags()) {
                // tag() returns the same builder for a given key, so a tag listed by several
                // definitions collects all their blocks.
                tag(tagKey).add(block);
            }
        }
        // The wooden chopping boards a bone cleaver can break (event/ChoppingBoardEvents).
        tag(ModBlockTags.FRAGILE_CHOPPING_BOARDS)
                .add(com.github.ysbbbbbb.kaleidoscopecookery.init.ModBlocks.CHOPPING_BOARD.get())
                .add(ModBlocks.PEWEN_CHOPPING_BOARD.get());
    }
}
