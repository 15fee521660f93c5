/*
 * Collects everything needed to define one block before registration: a block factory with
 * property tweaks, an optional block item with its own factory and properties, a language name,
 * datagen callbacks, creative tabs and tags. Each setter returns the builder for chaining and
 * refuses changes once register has run. register hands the builder to the owning registry, which
 * can read the package-private getters and store the block item holder back through the
 * package-private setter. After that, the builder serves as a read-only record of the definition.
 */
package com.zalmeria.kaleidoscope_cavescookery.registration;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.UnaryOperator;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * Fluent block definition builder with language, datagen, tag and creative
 * tab metadata.
 *
 * @param <B> concrete Block type
 */
public final class BlockBuilder<B extends Block> {
    private final ContentRegistry owner;
    private final String path;
    private final Function<BlockBehaviour.Properties, ? extends B> factory;
    /**
     * Applied to a fresh BlockBehaviour.Properties.of() in createProperties; the identity default
     * leaves those defaults untouched.
     */
    private UnaryOperator<BlockBehaviour.Properties> properties = UnaryOperator.identity();
    private UnaryOperator<Item.Properties> itemProperties = UnaryOperator.identity();
    /**
     * Default makes a plain BlockItem from the block and its item properties.
     */
    private BlockItemFactory<B> itemFactory = BlockItem::new;
    private String languageName;
    private boolean generateLanguage = true;
    private boolean withItem = true;
    private BlockDataGenerator<B> dataGenerator;
    private ItemModelGenerator itemModelGenerator;
    private DeferredItem<? extends BlockItem> itemHolder;
    /**
     * LinkedHashSets keep the order in which entries were added and drop duplicates, so adding the
     * same tab or tag twice has no further effect.
     */
    private final LinkedHashSet<ResourceKey<CreativeModeTab>> tabs = new LinkedHashSet<>();
    private final LinkedHashSet<TagKey<Block>> tags = new LinkedHashSet<>();
    private final LinkedHashSet<TagKey<Item>> itemTags = new LinkedHashSet<>();
    /**
     * Becomes true only after owner.registerBlock returns; if that call throws, the builder stays
     * editable.
     */
    private boolean registered;

    BlockBuilder(ContentRegistry owner, String path, Function<BlockBehaviour.Properties, ? extends B> factory) {
        this.owner = Objects.requireNonNull(owner, "owner");
        this.path = Objects.requireNonNull(path, "path");
        this.factory = Objects.requireNonNull(factory, "factory");
    }

    /**
     * Replaces any earlier operator instead of composing with it, so calling properties twice
     * keeps only the second operator; the same holds for itemProperties.
     */
    public BlockBuilder<B> properties(UnaryOperator<BlockBehaviour.Properties> properties) {
        checkMutable();
        this.properties = Objects.requireNonNull(properties, "properties");
        return this;
    }

    public BlockBuilder<B> itemProperties(UnaryOperator<Item.Properties> properties) {
        checkMutable();
        this.itemProperties = Objects.requireNonNull(properties, "properties");
        return this;
    }

    public BlockBuilder<B> itemFactory(BlockItemFactory<B> factory) {
        checkMutable();
        this.itemFactory = Objects.requireNonNull(factory, "factory");
        return this;
    }

    public BlockBuilder<B> lang(String name) {
        checkMutable();
        this.languageName = Objects.requireNonNull(name, "name");
        return this;
    }

    public BlockBuilder<B> noLang() {
        checkMutable();
        this.generateLanguage = false;
        return this;
    }

    public BlockBuilder<B> withoutItem() {
        checkMutable();
        this.withItem = false;
        return this;
    }

    public BlockBuilder<B> blockstate(BlockDataGenerator<B> generator) {
        checkMutable();
        this.dataGenerator = Objects.requireNonNull(generator, "generator");
        return this;
    }

    public BlockBuilder<B> itemModel(ItemModelGenerator generator) {
        checkMutable();
        this.itemModelGenerator = Objects.requireNonNull(generator, "generator");
        return this;
    }

    /**
     * Shortcut for blockstate that uses one cube model, textured the same on every face, for all
     * states. It also writes the item model, but only when the block has an item, because
     * simpleBlockItem checks that first.
     */
    public BlockBuilder<B> cube() {
        return blockstate((context, block) -> {
            ModelFile model = context.provider().cubeAll(block);
            context.simpleBlock(model);
            context.simpleBlockItem(model);
        });
    }

    /**
     * Clears any generator set earlier by blockstate or cube.
     */
    public BlockBuilder<B> noModel() {
        checkMutable();
        this.dataGenerator = null;
        return this;
    }

    public BlockBuilder<B> tab(ResourceKey<CreativeModeTab> tab) {
        checkMutable();
        Objects.requireNonNull(tab, "tab");
        // Rejects keys from other registries, for example an item key passed by mistake.
        if (!tab.isFor(Registries.CREATIVE_MODE_TAB)) {
            throw new IllegalArgumentException("Resource key is not a creative mode tab: " + tab);
        }
        this.tabs.add(tab);
        return this;
    }

    public BlockBuilder<B> tag(TagKey<Block> tag) {
        checkMutable();
        this.tags.add(Objects.requireNonNull(tag, "tag"));
        return this;
    }

    public BlockBuilder<B> itemTag(TagKey<Item> tag) {
        checkMutable();
        this.itemTags.add(Objects.requireNonNull(tag, "tag"));
        return this;
    }

    /**
     * A second register call throws through checkMutable, since the first call sets registered.
     */
    public DeferredBlock<B> register() {
        checkMutable();
        DeferredBlock<B> result = owner.registerBlock(this);
        this.registered = true;
        return result;
    }

    /**
     * Throws both before register and for a registered block whose registry never stored an item
     * holder.
     */
    public DeferredItem<? extends BlockItem> itemHolder() {
        if (!registered || itemHolder == null) {
            throw new IllegalStateException("This block has no registered item yet: " + id());
        }
        return itemHolder;
    }

    String path() {
        return path;
    }

    ResourceLocation id() {
        return owner.id(path);
    }

    /**
     * Each call starts from a new Properties object, so repeated calls share no state.
     */
    BlockBehaviour.Properties createProperties() {
        return properties.apply(BlockBehaviour.Properties.of());
    }

    Item.Properties createItemProperties() {
        return itemProperties.apply(new Item.Properties());
    }

    Function<BlockBehaviour.Properties, ? extends B> factory() {
        return factory;
    }

    BlockItemFactory<B> itemFactory() {
        return itemFactory;
    }

    String languageName() {
        return languageName;
    }

    boolean generateLanguage() {
        return generateLanguage;
    }

    boolean withItem() {
        return withItem;
    }

    BlockDataGenerator<B> dataGenerator() {
        return dataGenerator;
    }

    ItemModelGenerator itemModelGenerator() {
        return itemModelGenerator;
    }

    /**
     * These getters return immutable snapshots, so callers cannot change the builder's sets
     * through them.
     */
    List<ResourceKey<CreativeModeTab>> tabs() {
        return List.copyOf(tabs);
    }

    List<TagKey<Block>> tags() {
        return List.copyOf(tags);
    }

    List<TagKey<Item>> itemTags() {
        return List.copyOf(itemTags);
    }

    /**
     * Has no mutability check, so the registry can store the item holder during or after
     * registration.
     */
    void itemHolder(DeferredItem<? extends BlockItem> itemHolder) {
        this.itemHolder = itemHolder;
    }

    private void checkMutable() {
        if (registered) {
            throw new IllegalStateException("Cannot change block builder after registration: " + id());
        }
    }
}
