/*
 * Builds the en_us language file from several sources: the item, block and creative-tab
 * definitions in the content registry, the extra language definitions passed in, the ModLang enum
 * and the ModFoodTooltips entries. All entries are first gathered in a sorted map, so duplicates
 * can be checked before anything reaches the provider. A key repeated with identical text is kept
 * once, while the same key with different text stops generation with an exception.
 */
package com.zalmeria.kaleidoscope_cavescookery.datagen;

import com.zalmeria.kaleidoscope_cavescookery.lang.ModFoodTooltips;
import com.zalmeria.kaleidoscope_cavescookery.lang.ModLang;
import com.zalmeria.kaleidoscope_cavescookery.registration.BlockDefinition;
import com.zalmeria.kaleidoscope_cavescookery.registration.ContentRegistry;
import com.zalmeria.kaleidoscope_cavescookery.registration.CreativeTabDefinition;
import com.zalmeria.kaleidoscope_cavescookery.registration.ItemDefinition;
import com.zalmeria.kaleidoscope_cavescookery.registration.LanguageDefinition;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.LanguageProvider;

public final class ModLanguageProvider extends LanguageProvider {
    private final ContentRegistry content;
    private final Collection<LanguageDefinition> registryDefinitions;

    public ModLanguageProvider(PackOutput output, ContentRegistry content, Collection<LanguageDefinition> registryDefinitions) {
        super(output, content.modId(), "en_us");
        this.content = Objects.requireNonNull(content, "content");
        this.registryDefinitions = Objects.requireNonNull(registryDefinitions, "registryDefinitions");
    }

    @Override
    protected void addTranslations() {
        // A TreeMap keeps keys sorted, so add receives translations in alphabetical key order
        // whatever the source order.
        Map<String, String> translations = new TreeMap<>();
        for (ItemDefinition<?> definition : content.itemDefinitions()) {
            if (definition.generateLanguage()) {
                // The source string is used only to label this entry in a conflict message.
                put(translations, definition.translationKey(), definition.languageName(), definition.id().toString());
            }
        }
        for (BlockDefinition<?> definition : content.blockDefinitions()) {
            if (definition.generateLanguage()) {
                put(translations, definition.blockTranslationKey(), definition.languageName(), definition.id().toString());
                // A block with an item translation key registers that key with the same English
                // name. The " (item)" suffix only marks the source in error text.
                definition.itemTranslationKey().ifPresent(key -> put(translations, key, definition.languageName(), definition.id() + " (item)"));
            }
        }
        for (CreativeTabDefinition definition : content.creativeTabDefinitions()) {
            if (definition.generateLanguage()) {
                put(translations, definition.translationKey(), definition.languageName(), definition.id().toString());
            }
        }
        for (LanguageDefinition definition : registryDefinitions) {
            if (definition.generateLanguage()) {
                put(translations, definition.translationKey(), definition.languageName(), definition.id().toString());
            }
        }
        for (ModLang entry : ModLang.values()) {
            put(translations, entry.key(), entry.enUs(), "ModLang." + entry.name());
        }
        for (ModFoodTooltips.Entry entry : ModFoodTooltips.ENTRIES) {
            put(translations, entry.key(), entry.english(), "ModFoodTooltips." + entry.itemId());
        }
        // Entries reach LanguageProvider.add only after every source is merged, once per key.
        translations.forEach(this::add);
    }

    /**
     * putIfAbsent keeps the first value. For example, key item.x given Foo and then Foo again is
     * accepted, but Foo and then Bar throws, naming the second source. A null previous means the
     * key was new.
     */
    private static void put(Map<String, String> translations, String key, String value, String source) {
        String previous = translations.putIfAbsent(key, value);
        if (previous != null && !previous.equals(value)) {
            throw new IllegalStateException("Conflicting English translation for " + key + " (" + source + "): "
                    + previous + " vs " + value);
        }
    }
}
