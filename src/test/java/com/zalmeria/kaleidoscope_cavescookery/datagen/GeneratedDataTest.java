/*
 * Boots a server and checks that the generated data is what the running game loads. The volcanic
 * grilling recipe that matches a single raw beef must yield the volcano-grilled steak. Every
 * ModLang entry's key must resolve to its enUs text in the active Language. The steak's
 * description id must have some translation.
 */
package com.zalmeria.kaleidoscope_cavescookery.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.zalmeria.kaleidoscope_cavescookery.crafting.VolcanicGrillingRecipe;
import com.zalmeria.kaleidoscope_cavescookery.init.ModItems;
import com.zalmeria.kaleidoscope_cavescookery.init.ModRecipeTypes;
import com.zalmeria.kaleidoscope_cavescookery.lang.ModLang;

import net.minecraft.locale.Language;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.SingleRecipeInput;

import org.junit.jupiter.api.Test;

import standin.Launcher;

class GeneratedDataTest {
    @Test
    void generatedGrillingRecipeAndLangAreWhatTheGameLoads() {
        MinecraftServer server = Launcher.boot(false).server();
        // orElseThrow fails the test at once if no recipe of this type matches beef in the
        // overworld, instead of going on with an empty result.
        VolcanicGrillingRecipe recipe = server.getRecipeManager()
                .getRecipeFor(ModRecipeTypes.VOLCANIC_GRILLING.get(), new SingleRecipeInput(new ItemStack(Items.BEEF)), server.overworld())
                .orElseThrow().value();
        assertEquals(ModItems.VOLCANO_GRILLED_STEAK.get(), recipe.result().getItem());

        Language lang = Language.getInstance();
        for (ModLang entry : ModLang.values()) {
            // A null default means a key missing from the loaded language yields null, which never
            // equals enUs, so an untranslated entry fails here.
            assertEquals(entry.enUs(), lang.getOrDefault(entry.key(), null));
        }
        assertNotEquals(null, lang.getOrDefault(ModItems.VOLCANO_GRILLED_STEAK.get().getDescriptionId(), null));
    }
}
