/*
 * Holds what data generation needs for one registered creative tab: its id, its registry holder,
 * an optional English name and whether to emit a language entry. The translation key is rebuilt
 * from the id in the same form CreativeTabBuilder uses for the tab title.
 */
package com.zalmeria.kaleidoscope_cavescookery.registration;

import com.zalmeria.kaleidoscope_cavescookery.util.LanguageUtil;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.neoforge.registries.DeferredHolder;

public final class CreativeTabDefinition {
	private final ResourceLocation id;
	private final DeferredHolder<CreativeModeTab, CreativeModeTab> holder;
	private final String languageName;
	private final boolean generateLanguage;

	CreativeTabDefinition(
			ResourceLocation id,
			DeferredHolder<CreativeModeTab, CreativeModeTab> holder,
			String languageName,
			boolean generateLanguage) {
		this.id = Objects.requireNonNull(id, "id");
		this.holder = Objects.requireNonNull(holder, "holder");
		// May be null; languageName() then falls back to a name derived from the id.
		this.languageName = languageName;
		this.generateLanguage = generateLanguage;
	}

	public ResourceLocation id() {
		return id;
	}

	public DeferredHolder<CreativeModeTab, CreativeModeTab> holder() {
		return holder;
	}

	public boolean generateLanguage() {
		return generateLanguage;
	}

	public String languageName() {
		return languageName == null ? LanguageUtil.enUsFromId(id) : languageName;
	}

	public String translationKey() {
		return "itemGroup." + id.getNamespace() + "." + id.getPath().replace('/', '.');
	}
}
