/*
 * Records one registered item for data generation: its id, holder, optional English name, language
 * flag, optional model generator and item tags. Model generation does nothing when no generator
 * was set. The translation key is read from the item itself, so it is available only once the
 * holder resolves.
 */
package com.zalmeria.kaleidoscope_cavescookery.registration;

import com.zalmeria.kaleidoscope_cavescookery.util.LanguageUtil;

import java.util.List;
import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.registries.DeferredItem;

public final class ItemDefinition<I extends Item> {
	private final ResourceLocation id;
	private final DeferredItem<I> holder;
	private final String languageName;
	private final boolean generateLanguage;
	private final ItemModelGenerator modelGenerator;
	private final List<TagKey<Item>> tags;

	ItemDefinition(
			ResourceLocation id,
			DeferredItem<I> holder,
			String languageName,
			boolean generateLanguage,
			ItemModelGenerator modelGenerator,
			List<TagKey<Item>> tags) {
		this.id = Objects.requireNonNull(id, "id");
		this.holder = Objects.requireNonNull(holder, "holder");
		// May be null; languageName() then derives a name from the id.
		this.languageName = languageName;
		this.generateLanguage = generateLanguage;
		this.modelGenerator = modelGenerator;
		// The copy keeps later changes to the given list out of this definition; List.copyOf also
		// throws on a null list or null tags.
		this.tags = List.copyOf(tags);
	}

	public ResourceLocation id() {
		return id;
	}

	public DeferredItem<I> holder() {
		return holder;
	}

	public boolean generateLanguage() {
		return generateLanguage;
	}

	public String languageName() {
		return languageName == null ? LanguageUtil.enUsFromId(id) : languageName;
	}

	public void generateModel(ItemModelProvider provider) {
		if (modelGenerator != null) {
			modelGenerator.generate(provider, id);
		}
	}

	public String translationKey() {
		// Unlike CreativeTabDefinition, the key comes from the created item, so the call fails
		// before the holder is filled.
		return holder.get().getDescriptionId();
	}

	public List<TagKey<Item>> tags() {
		return tags;
	}
}
