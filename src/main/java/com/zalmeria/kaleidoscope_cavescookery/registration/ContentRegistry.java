/*
 * Collects item, block and creative tab declarations for one mod namespace and turns them into
 * deferred registrations. Callers get a builder from item, block or creativeTab, configure it and
 * call its register, which calls back into the package-private register methods here. Those
 * methods reject duplicate paths, register a lazy factory and keep a definition for later data
 * generation. Tab membership is stored per tab key in tabContents and read when a tab is filled,
 * either by a custom tab's display generator or by the tab contents event for other tabs.
 * register(IEventBus) may run once, to attach the three deferred registers.
 */
package com.zalmeria.kaleidoscope_cavescookery.registration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ContentRegistry {
	private final String modId;
	private final DeferredRegister.Blocks blocks;
	private final DeferredRegister.Items items;
	private final DeferredRegister<CreativeModeTab> creativeTabs;

	/**
	 * Definitions are kept in registration order and exposed read-only, so data generators can
	 * iterate over them.
	 */
	private final List<ItemDefinition<?>> itemDefinitions = new ArrayList<>();
	private final List<BlockDefinition<?>> blockDefinitions = new ArrayList<>();
	private final List<CreativeTabDefinition> creativeTabDefinitions = new ArrayList<>();
	/**
	 * These path sets back the duplicate checks; block items also reserve their path in itemPaths,
	 * so a plain item and a block item cannot share a path.
	 */
	private final Set<String> itemPaths = new LinkedHashSet<>();
	private final Set<String> blockPaths = new LinkedHashSet<>();
	private final Set<String> creativeTabPaths = new LinkedHashSet<>();
	/**
	 * Keys of tabs created here. Their contents come from their own display generator, so the
	 * event listener skips them.
	 */
	private final Set<ResourceKey<CreativeModeTab>> customCreativeTabKeys = new HashSet<>();
	/**
	 * Maps each tab key to the entries placed in it, in first-added order; a tab with no entries
	 * has no key here.
	 */
	private final Map<ResourceKey<CreativeModeTab>, LinkedHashSet<Supplier<? extends ItemLike>>> tabContents = new LinkedHashMap<>();

	private boolean registeredToBus;

	public ContentRegistry(String modId) {
		this.modId = Objects.requireNonNull(modId, "modId");
		this.blocks = DeferredRegister.createBlocks(modId);
		this.items = DeferredRegister.createItems(modId);
		this.creativeTabs = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, modId);
	}

	public ItemBuilder<Item> item(String path) {
		return item(path, Item::new);
	}

	public <I extends Item> ItemBuilder<I> item(String path, Function<Item.Properties, I> factory) {
		return new ItemBuilder<>(this, path, factory);
	}

	/**
	 * The lambda ignores the Properties it is given, so a properties operator set on the builder
	 * has no effect on items made this way.
	 */
	public <I extends Item> ItemBuilder<I> itemSupplier(String path, Supplier<? extends I> factory) {
		Objects.requireNonNull(factory, "factory");
		return new ItemBuilder<>(this, path, properties -> factory.get());
	}

	public BlockBuilder<Block> block(String path) {
		return block(path, Block::new);
	}

	public <B extends Block> BlockBuilder<B> block(String path, Function<BlockBehaviour.Properties, B> factory) {
		return new BlockBuilder<>(this, path, factory);
	}

	/**
	 * As with itemSupplier, the properties passed to the lambda are discarded.
	 */
	public <B extends Block> BlockBuilder<B> blockSupplier(String path, Supplier<? extends B> factory) {
		Objects.requireNonNull(factory, "factory");
		return new BlockBuilder<>(this, path, properties -> factory.get());
	}

	public CreativeTabBuilder creativeTab(String path) {
		return new CreativeTabBuilder(this, path);
	}

	public void register(IEventBus eventBus) {
		Objects.requireNonNull(eventBus, "eventBus");
		// The flag is set before any register call, so a failure partway through still blocks a
		// second attempt.
		if (registeredToBus) {
			throw new IllegalStateException("Content registry is already attached to an event bus");
		}

		registeredToBus = true;
		creativeTabs.register(eventBus);
		blocks.register(eventBus);
		items.register(eventBus);
		eventBus.addListener(this::buildCreativeTabContents);
	}

	public String modId() {
		return modId;
	}

	public List<ItemDefinition<?>> itemDefinitions() {
		return Collections.unmodifiableList(itemDefinitions);
	}

	public List<BlockDefinition<?>> blockDefinitions() {
		return Collections.unmodifiableList(blockDefinitions);
	}

	public List<CreativeTabDefinition> creativeTabDefinitions() {
		return Collections.unmodifiableList(creativeTabDefinitions);
	}

	ResourceLocation id(String path) {
		return ResourceLocation.fromNamespaceAndPath(modId, path);
	}

	ResourceKey<CreativeModeTab> creativeTabKey(String path) {
		return ResourceKey.create(Registries.CREATIVE_MODE_TAB, id(path));
	}

	DeferredHolder<CreativeModeTab, CreativeModeTab> registerCreativeTab(CreativeTabBuilder builder) {
		// The path is reserved first; Set.add returns false on a repeat, so a second
		// creativeTab("main").register() throws here.
		if (!creativeTabPaths.add(builder.path())) {
			throw new IllegalArgumentException("Duplicate creative tab registration: " + builder.id());
		}

		ResourceKey<CreativeModeTab> key = creativeTabKey(builder.path());
		customCreativeTabKeys.add(key);

		// The lambda runs when the registry fires. The builder is locked once register returns, so
		// the values read here match those given at registration.
		DeferredHolder<CreativeModeTab, CreativeModeTab> holder = creativeTabs.register(builder.path(), () -> {
			CreativeModeTab.Builder tabBuilder = CreativeModeTab.builder()
					.title(Component.translatable(builder.translationKey()))
					.icon(builder.icon());

			// Three cases: no generator gives only the items registered into this tab;
			// orderedDisplayItems gives only the generator's output; displayItems gives the
			// generator's output followed by the registered items.
			if (builder.displayItems() == null) {
				// tabContents is read when the tab is filled, not now, so items registered after
				// this tab still appear in it.
				tabBuilder.displayItems((parameters, output) -> addTabContents(key, output));
			} else if (builder.replacesRegisteredItems()) {
				tabBuilder.displayItems(builder.displayItems());
			} else {
				tabBuilder.displayItems((parameters, output) -> {
					builder.displayItems().accept(parameters, output);
					addTabContents(key, output);
				});
			}

			// Empty lists are skipped, so no ordering call is made on the tab builder.
			if (!builder.tabsBefore().isEmpty()) {
				tabBuilder.withTabsBefore(builder.tabsBefore().toArray(ResourceLocation[]::new));
			}

			if (!builder.tabsAfter().isEmpty()) {
				tabBuilder.withTabsAfter(builder.tabsAfter().toArray(ResourceLocation[]::new));
			}

			return tabBuilder.build();
		});

		creativeTabDefinitions.add(new CreativeTabDefinition(
				builder.id(),
				holder,
				builder.languageName(),
				builder.generateLanguage()));
		return holder;
	}

	<I extends Item> DeferredItem<I> registerItem(ItemBuilder<I> builder) {
		if (!itemPaths.add(builder.path())) {
			throw new IllegalArgumentException("Duplicate item registration: " + builder.id());
		}

		// The factory runs only when the registry creates the item, each time with fresh
		// properties from the builder.
		DeferredItem<I> holder = items.register(builder.path(), () -> builder.factory().apply(builder.createProperties()));
		itemDefinitions.add(new ItemDefinition<>(
				builder.id(),
				holder,
				builder.languageName(),
				builder.generateLanguage(),
				builder.modelGenerator(),
				builder.tags()));
		// Records the holder in each requested tab; it is resolved later, when the tab is filled.
		addTabContents(builder.tabs(), holder);
		return holder;
	}

	<B extends Block> DeferredBlock<B> registerBlock(BlockBuilder<B> builder) {
		// Every check runs before any path is reserved, so a rejected builder leaves itemPaths and
		// blockPaths unchanged.
		if (!builder.withItem() && !builder.tabs().isEmpty()) {
			throw new IllegalStateException("A block without an item cannot be added to a creative tab: " + builder.id());
		}

		if (!builder.withItem() && !builder.itemTags().isEmpty()) {
			throw new IllegalStateException("A block without an item cannot have item tags: " + builder.id());
		}

		// contains rather than add: the item path is claimed at the itemPaths.add call below, and
		// only after the block path has been accepted.
		if (builder.withItem() && itemPaths.contains(builder.path())) {
			throw new IllegalArgumentException("Duplicate item registration for block item: " + builder.id());
		}

		if (!blockPaths.add(builder.path())) {
			throw new IllegalArgumentException("Duplicate block registration: " + builder.id());
		}

		DeferredBlock<B> holder = blocks.register(builder.path(), () -> builder.factory().apply(builder.createProperties()));
		DeferredItem<? extends BlockItem> itemHolder = null;

		if (builder.withItem()) {
			itemPaths.add(builder.path());
			// The block item's factory resolves the block holder, so it needs the block to exist
			// when the item is built.
			itemHolder = items.register(builder.path(), () -> builder.itemFactory().create(
					holder.get(),
					builder.createItemProperties()));
			builder.itemHolder(itemHolder);
		}

		blockDefinitions.add(new BlockDefinition<>(
				builder.id(),
				holder,
				itemHolder,
				builder.languageName(),
				builder.generateLanguage(),
				builder.dataGenerator(),
				builder.itemModelGenerator(),
				builder.tags(),
				builder.itemTags()));

		// Only the block item goes into tabs; a block without an item that asked for tabs was
		// already rejected above.
		if (itemHolder != null) {
			addTabContents(builder.tabs(), itemHolder);
		}

		return holder;
	}

	private void buildCreativeTabContents(BuildCreativeModeTabContentsEvent event) {
		// Tabs created here are filled by their display generator, and adding entries here as well
		// would list them twice. Other tabs, such as vanilla ones, get their entries through the
		// event, which serves as the output.
		if (!customCreativeTabKeys.contains(event.getTabKey())) {
			addTabContents(event.getTabKey(), event);
		}
	}

	/**
	 * The set keeps one copy of each supplier per tab, so adding the same holder to a tab twice
	 * lists it once.
	 */
	private void addTabContents(Collection<ResourceKey<CreativeModeTab>> keys, Supplier<? extends ItemLike> entry) {
		for (ResourceKey<CreativeModeTab> key : keys) {
			tabContents.computeIfAbsent(key, ignored -> new LinkedHashSet<>()).add(entry);
		}
	}

	private void addTabContents(ResourceKey<CreativeModeTab> key, CreativeModeTab.Output output) {
		// Each supplier is resolved now, in insertion order.
		LinkedHashSet<Supplier<? extends ItemLike>> entries = tabContents.get(key);
		if (entries != null) {
			entries.forEach(entry -> output.accept(entry.get()));
		}
	}
}
