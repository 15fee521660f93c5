/*
 * Registers the mod's data providers with a NeoForge GatherDataEvent. Client assets are added only
 * when the event asks for client output: the two BbModel providers, particle descriptions, the
 * English language file, item models and block states. Server data is added only when it asks for
 * server output: recipes, loot tables, global loot modifiers, and item and block tags. Providers
 * that need the shared content registry or the existing-file helper get them through lambdas that
 * capture the event.
 */
package com.zalmeria.kaleidoscope_cavescookery.datagen;

import com.zalmeria.kaleidoscope_cavescookery.registration.ModContent;

import net.neoforged.neoforge.data.event.GatherDataEvent;

public final class ModDataGenerators {
    private ModDataGenerators() {
    }

    public static void gatherData(GatherDataEvent event) {
        if (event.includeClient()) {
            event.createProvider(BbModelFormatDataProvider::new);
            event.createProvider(BbModelFoodDataProvider::new);
            event.createProvider(output -> new ModParticleDescriptionProvider(output, event.getExistingFileHelper()));
            event.createProvider(output -> new ModLanguageProvider(output, ModContent.CONTENT, ModContent.languageDefinitions()));
            event.createProvider(output -> new ModItemModelProvider(output, ModContent.CONTENT, event.getExistingFileHelper()));
            event.createProvider(output -> new ModBlockStateProvider(output, ModContent.CONTENT, event.getExistingFileHelper()));
        }
        if (event.includeServer()) {
            event.createProvider(ModRecipeProvider::new);
            event.createProvider(ModLootTableProvider::new);
            event.createProvider(ModGlobalLootModifierProvider::new);
            // Tag providers use the two-argument factory form, so they also receive the registry
            // lookup future along with the pack output.
            event.createProvider((output, lookupProvider) -> new ModItemTagsProvider(output, lookupProvider, ModContent.CONTENT, event.getExistingFileHelper()));
            event.createProvider((output, lookupProvider) -> new ModBlockTagsProvider(output, lookupProvider, ModContent.CONTENT, event.getExistingFileHelper()));
        }
    }
}
