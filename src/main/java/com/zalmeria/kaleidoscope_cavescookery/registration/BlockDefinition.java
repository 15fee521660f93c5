/*
 * Immutable record of one registered block, read by data generation. It pairs the deferred block
 * holder with an optional item holder and the builder's language, model and tag settings. Methods
 * that resolve a holder, namely the translation keys and generate, need the registry entry to
 * exist. The name and tag getters work from stored data alone. Item output is skipped whenever no
 * item holder was given.
 */
package com.zalmeria.kaleidoscope_cavescookery.registration;

import com.zalmeria.kaleidoscope_cavescookery.util.LanguageUtil;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * Registered block with its deferred holders plus the language, model and tag
 * metadata used by data generation.
 */
public final class BlockDefinition<B extends Block> {
    private final ResourceLocation id;
    private final DeferredBlock<B> holder;
    private final DeferredItem<? extends BlockItem> itemHolder;
    private final String languageName;
    private final boolean generateLanguage;
    private final BlockDataGenerator<B> dataGenerator;
    private final ItemModelGenerator itemModelGenerator;
    private final List<TagKey<Block>> tags;
    private final List<TagKey<Item>> itemTags;

    BlockDefinition(
            ResourceLocation id,
            DeferredBlock<B> holder,
            DeferredItem<? extends BlockItem> itemHolder,
            String languageName,
            boolean generateLanguage,
            BlockDataGenerator<B> dataGenerator,
            ItemModelGenerator itemModelGenerator,
            List<TagKey<Block>> tags,
            List<TagKey<Item>> itemTags) {
        this.id = Objects.requireNonNull(id, "id");
        this.holder = Objects.requireNonNull(holder, "holder");
        // Null means the block has no item; itemHolder() and itemTranslationKey() turn that into
        // an empty Optional.
        this.itemHolder = itemHolder;
        this.languageName = languageName;
        this.generateLanguage = generateLanguage;
        this.dataGenerator = dataGenerator;
        this.itemModelGenerator = itemModelGenerator;
        // Copied so that later changes to the caller's lists do not leak in; List.copyOf also
        // throws on a null list or null elements.
        this.tags = List.copyOf(tags);
        this.itemTags = List.copyOf(itemTags);
    }

    public ResourceLocation id() {
        return id;
    }

    public DeferredBlock<B> holder() {
        return holder;
    }

    public Optional<DeferredItem<? extends BlockItem>> itemHolder() {
        return Optional.ofNullable(itemHolder);
    }

    public List<TagKey<Block>> tags() {
        return tags;
    }

    public List<TagKey<Item>> itemTags() {
        return itemTags;
    }

    public boolean generateLanguage() {
        return generateLanguage;
    }

    /**
     * Without an explicit name, LanguageUtil.enUsFromId derives one from the id, and it does so on
     * every call.
     */
    public String languageName() {
        return languageName == null ? LanguageUtil.enUsFromId(id) : languageName;
    }

    public String blockTranslationKey() {
        return holder.get().getDescriptionId();
    }

    public Optional<String> itemTranslationKey() {
        return itemHolder == null
                ? Optional.empty()
                : Optional.of(itemHolder.get().getDescriptionId());
    }

    /**
     * The context's hasItem comes from whether an item holder exists, which is what makes
     * simpleBlockItem do nothing for blocks without an item.
     */
    public void generate(BlockStateProvider provider) {
        if (dataGenerator != null) {
            B block = holder.get();
            dataGenerator.generate(new BlockDataContext<>(provider, id, block, itemHolder != null), block);
        }
    }

    /**
     * Needs both an item and an explicit item model generator; if either is missing, this method
     * writes nothing.
     */
    public void generateItemModel(ItemModelProvider provider) {
        if (itemHolder != null && itemModelGenerator != null) {
            itemModelGenerator.generate(provider, id);
        }
    }
}
