/*
 * Configures one creative mode tab before it is handed to ContentRegistry: icon, display
 * generator, order relative to other tabs, and language entry. Setters return the builder for
 * chaining and all call checkMutable, so once register succeeds the builder is frozen. The
 * registry reads its state through the package-private getters, some of them only when the tab
 * itself is built.
 */
package com.zalmeria.kaleidoscope_cavescookery.registration;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;

public final class CreativeTabBuilder {
	private final ContentRegistry owner;
	private final String path;
	/**
	 * The icon is an empty stack until icon(...) is called.
	 */
	private Supplier<ItemStack> icon = () -> ItemStack.EMPTY;
	/**
	 * Null means no custom generator, and the tab then shows only the items registered into it.
	 */
	private CreativeModeTab.DisplayItemsGenerator displayItems;
	/**
	 * Only orderedDisplayItems sets this. displayItems does not clear it, so calling displayItems
	 * afterwards keeps replace mode.
	 */
	private boolean replaceRegisteredItems;
	private final List<ResourceLocation> tabsBefore = new ArrayList<>();
	private final List<ResourceLocation> tabsAfter = new ArrayList<>();
	/**
	 * Null lets the definition derive a name from the id.
	 */
	private String languageName;
	private boolean generateLanguage = true;
	private boolean registered;

	CreativeTabBuilder(ContentRegistry owner, String path) {
		this.owner = Objects.requireNonNull(owner, "owner");
		this.path = Objects.requireNonNull(path, "path");
	}

	public CreativeTabBuilder lang(String name) {
		checkMutable();
		languageName = Objects.requireNonNull(name, "name");
		return this;
	}

	public CreativeTabBuilder noLang() {
		checkMutable();
		generateLanguage = false;
		return this;
	}

	public CreativeTabBuilder icon(Supplier<? extends ItemStack> icon) {
		checkMutable();
		Objects.requireNonNull(icon, "icon");
		// The stack is checked each time the icon is requested, so a null from the supplier fails
		// then, not at registration.
		this.icon = () -> Objects.requireNonNull(icon.get(), "icon supplier returned null");
		return this;
	}

	public CreativeTabBuilder displayItems(CreativeModeTab.DisplayItemsGenerator displayItems) {
		checkMutable();
		this.displayItems = Objects.requireNonNull(displayItems, "displayItems");
		return this;
	}

	/**
	 * Like displayItems, but the generator's output is the whole tab and items registered with
	 * this tab are not appended.
	 */
	public CreativeTabBuilder orderedDisplayItems(CreativeModeTab.DisplayItemsGenerator displayItems) {
		checkMutable();
		this.displayItems = Objects.requireNonNull(displayItems, "displayItems");
		this.replaceRegisteredItems = true;
		return this;
	}

	@SafeVarargs
	public final CreativeTabBuilder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) {
		checkMutable();
		for (ResourceKey<CreativeModeTab> tab : tabs) {
			tabsBefore.add(Objects.requireNonNull(tab, "tab").location());
		}
		return this;
	}

	public CreativeTabBuilder withTabsBefore(ResourceLocation... tabs) {
		checkMutable();
		for (ResourceLocation tab : tabs) {
			tabsBefore.add(Objects.requireNonNull(tab, "tab"));
		}
		return this;
	}

	@SafeVarargs
	public final CreativeTabBuilder withTabsAfter(ResourceKey<CreativeModeTab>... tabs) {
		checkMutable();
		for (ResourceKey<CreativeModeTab> tab : tabs) {
			tabsAfter.add(Objects.requireNonNull(tab, "tab").location());
		}
		return this;
	}

	public CreativeTabBuilder withTabsAfter(ResourceLocation... tabs) {
		checkMutable();
		for (ResourceLocation tab : tabs) {
			tabsAfter.add(Objects.requireNonNull(tab, "tab"));
		}
		return this;
	}

	/**
	 * registered is set only after the owner accepts the builder. If registration throws, for
	 * example on a duplicate path, the builder stays editable.
	 */
	public DeferredHolder<CreativeModeTab, CreativeModeTab> register() {
		checkMutable();
		DeferredHolder<CreativeModeTab, CreativeModeTab> result = owner.registerCreativeTab(this);
		registered = true;
		return result;
	}

	String path() {
		return path;
	}

	ResourceLocation id() {
		return owner.id(path);
	}

	String translationKey() {
		// Example: path "food/main" in namespace kaleidoscope_cavescookery gives
		// itemGroup.kaleidoscope_cavescookery.food.main. CreativeTabDefinition builds the same
		// string, so the two must change together.
		return "itemGroup." + id().getNamespace() + "." + id().getPath().replace('/', '.');
	}

	Supplier<ItemStack> icon() {
		return icon;
	}

	CreativeModeTab.DisplayItemsGenerator displayItems() {
		return displayItems;
	}

	boolean replacesRegisteredItems() {
		return replaceRegisteredItems;
	}

	List<ResourceLocation> tabsBefore() {
		// Returns a copy, so later reads cannot change the builder's list.
		return List.copyOf(tabsBefore);
	}

	List<ResourceLocation> tabsAfter() {
		return List.copyOf(tabsAfter);
	}

	String languageName() {
		return languageName;
	}

	boolean generateLanguage() {
		return generateLanguage;
	}

	private void checkMutable() {
		if (registered) {
			throw new IllegalStateException("Cannot change creative tab builder after registration: " + id());
		}
	}
}
