/*
 * Describes one language entry: an id, a translation key read lazily, an optional English name and
 * a flag for whether to generate it. ModContent builds these for effect and entity entries.
 * Because the key is read from a supplier, it can be a key that exists only after the object is
 * registered.
 */
package com.zalmeria.kaleidoscope_cavescookery.registration;

import com.zalmeria.kaleidoscope_cavescookery.util.LanguageUtil;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class LanguageDefinition {
	private final ResourceLocation id;
	private final Supplier<String> translationKeySupplier;
	private final String languageName;
	private final boolean generateLanguage;

	public LanguageDefinition(ResourceLocation id, Supplier<String> translationKeySupplier) {
		// Defaults: no explicit name, so the name is derived from the id, and language generation
		// turned on.
		this(id, translationKeySupplier, null, true);
	}

	public LanguageDefinition(
			ResourceLocation id,
			Supplier<String> translationKeySupplier,
			String languageName,
			boolean generateLanguage) {
		this.id = Objects.requireNonNull(id, "id");
		this.translationKeySupplier = Objects.requireNonNull(translationKeySupplier, "translationKeySupplier");
		this.languageName = languageName;
		this.generateLanguage = generateLanguage;
	}

	public ResourceLocation id() {
		return id;
	}

	public boolean generateLanguage() {
		return generateLanguage;
	}

	public String languageName() {
		return languageName == null ? LanguageUtil.enUsFromId(id) : languageName;
	}

	public String translationKey() {
		return translationKeySupplier.get();
	}
}
