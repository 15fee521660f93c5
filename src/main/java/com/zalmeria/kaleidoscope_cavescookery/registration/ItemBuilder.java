/*
 * Gathers one item's settings around a factory that turns Item.Properties into the item:
 * properties, language name, model generator, creative tabs and item tags. Every setter fails once
 * register has succeeded. register hands the builder to ContentRegistry, which reads the settings
 * through the package-private getters and calls the factory and properties only when the item is
 * created.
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
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;

public final class ItemBuilder<I extends Item> {
	private final ContentRegistry owner;
	private final String path;
	private final Function<Item.Properties, ? extends I> factory;
	/**
	 * Identity by default, so the item gets default properties.
	 */
	private UnaryOperator<Item.Properties> properties = UnaryOperator.identity();
	private String languageName;
	private boolean generateLanguage = true;
	/**
	 * Null means no model. generatedModel and handheldModel each set one, and noModel clears it.
	 */
	private ItemModelGenerator modelGenerator;
	/**
	 * Linked sets drop repeated tabs and tags but keep first-added order.
	 */
	private final LinkedHashSet<ResourceKey<CreativeModeTab>> tabs = new LinkedHashSet<>();
	private final LinkedHashSet<TagKey<Item>> tags = new LinkedHashSet<>();
	private boolean registered;

	ItemBuilder(ContentRegistry owner, String path, Function<Item.Properties, ? extends I> factory) {
		this.owner = Objects.requireNonNull(owner, "owner");
		this.path = Objects.requireNonNull(path, "path");
		this.factory = Objects.requireNonNull(factory, "factory");
	}

	/**
	 * Replaces rather than composes: a second call discards the first operator.
	 */
	public ItemBuilder<I> properties(UnaryOperator<Item.Properties> properties) {
		checkMutable();
		this.properties = Objects.requireNonNull(properties, "properties");
		return this;
	}

	public ItemBuilder<I> lang(String name) {
		checkMutable();
		languageName = Objects.requireNonNull(name, "name");
		return this;
	}

	public ItemBuilder<I> noLang() {
		checkMutable();
		generateLanguage = false;
		return this;
	}

	public ItemBuilder<I> model(ItemModelGenerator generator) {
		checkMutable();
		modelGenerator = Objects.requireNonNull(generator, "generator");
		return this;
	}

	public ItemBuilder<I> generatedModel() {
		return model((provider, id) -> provider.basicItem(id));
	}

	public ItemBuilder<I> handheldModel() {
		return model((provider, id) -> provider.handheldItem(id));
	}

	public ItemBuilder<I> noModel() {
		checkMutable();
		modelGenerator = null;
		return this;
	}

	public ItemBuilder<I> tab(ResourceKey<CreativeModeTab> tab) {
		checkMutable();
		Objects.requireNonNull(tab, "tab");
		// Rejects keys from other registries, such as an item registry key, because the registry
		// files these keys as tab keys.
		if (!tab.isFor(Registries.CREATIVE_MODE_TAB)) {
			throw new IllegalArgumentException("Resource key is not a creative mode tab: " + tab);
		}
		tabs.add(tab);
		return this;
	}

	public ItemBuilder<I> tag(TagKey<Item> tag) {
		checkMutable();
		tags.add(Objects.requireNonNull(tag, "tag"));
		return this;
	}

	public DeferredItem<I> register() {
		checkMutable();
		DeferredItem<I> result = owner.registerItem(this);
		registered = true;
		return result;
	}

	String path() {
		return path;
	}

	ResourceLocation id() {
		return owner.id(path);
	}

	Item.Properties createProperties() {
		// Builds a fresh Properties on each call, so the operator never sees another item's state.
		return properties.apply(new Item.Properties());
	}

	Function<Item.Properties, ? extends I> factory() {
		return factory;
	}

	String languageName() {
		return languageName;
	}

	boolean generateLanguage() {
		return generateLanguage;
	}

	ItemModelGenerator modelGenerator() {
		return modelGenerator;
	}

	List<ResourceKey<CreativeModeTab>> tabs() {
		return List.copyOf(tabs);
	}

	List<TagKey<Item>> tags() {
		return List.copyOf(tags);
	}

	private void checkMutable() {
		if (registered) {
			throw new IllegalStateException("Cannot change item builder after registration: " + id());
		}
	}
}
