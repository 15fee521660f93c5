/*
 * Boots with the client and reads what the mod's JEI plugin registered. It checks the catalysts of
 * the 4 categories, the number of recipe layouts per mod category, and the slots, tooltips and
 * drawn text of one grilling recipe and one tenderizing recipe.
 */
package com.zalmeria.kaleidoscope_cavescookery.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;
import java.util.stream.Collectors;

import mezz.jei.library.load.PluginLoader;
import org.junit.jupiter.api.Test;
import standin.ClientStart;
import standin.Launcher;

class JeiPluginTest {
    @Test
    void categoriesShowRecipesFromTheManagerWithCatalysts() {
        Launcher.boot(true);
        PluginLoader jei = ClientStart.jei;
        // Meat tenderizing needs both the chopping board and the tenderizer as catalysts; the pot
        // and chopping board categories from the base cooking mod each gain one block of this mod.
        assertEquals(Map.of("kaleidoscope_cavescookery:volcanic_grilling", "[1 volcanic_stove]", "kaleidoscope_cookery:pot", "[1 tectonic_frying_pan]",
                "kaleidoscope_cookery:chopping_board", "[1 pewen_chopping_board]", "kaleidoscope_cavescookery:meat_tenderizing", "[1 pewen_chopping_board, 1 cycad_meat_tenderizer]"),
                jei.catalysts.entrySet().stream().collect(Collectors.toMap(e -> e.getKey().getUid().toString(), e -> e.getValue().toString())));
        // Only the mod's own categories get layouts here: 7 grilling recipes and 3 tenderizing
        // recipes.
        assertEquals(Map.of("kaleidoscope_cavescookery:volcanic_grilling", 7L, "kaleidoscope_cavescookery:meat_tenderizing", 3L),
                jei.layouts.stream().collect(Collectors.groupingBy(l -> l.type().getUid().toString(), Collectors.counting())));
        // Picks the grilling recipe whose first output slot is the grilled steak; its shovel
        // catalyst is an invisible slot at (-1, -1).
        PluginLoader.Layout steak = jei.layouts.stream().filter(l -> l.slots().get(1).toString().contains("volcano_grilled_steak")).findFirst().orElseThrow();
        assertEquals("[INPUT @37,0 [1 beef], OUTPUT @132,16 [1 volcano_grilled_steak], OUTPUT @132,43 [1 dark_grill]] [CATALYST @-1,-1 [1 kitchen_shovel]]",
                steak.slots() + " " + steak.invisible());
        // The summary line at (4, 53) and the tooltip text share the same figures: 10 seconds per
        // side and 1 flip.
        assertTrue(steak.drawn().stream().anyMatch(d -> d.subject().equals("10s per side, 1 flips") && d.x() == 4 && d.y() == 53));
        assertEquals("Cooks 10 seconds per side; flip it 1 times, each within 10 seconds.", steak.slots().get(1).tooltip().get(0));
        assertEquals("Burnt result: Dark Grill", steak.slots().get(2).tooltip().get(0));
        // Among the tenderizing layouts, the one with 3 slots is the raw steak giving 3 minced
        // meat plus bone meal after 4 hits.
        PluginLoader.Layout minced = jei.layouts.stream().filter(l -> l.slots().size() == 3 && l.type().getUid().getPath().equals("meat_tenderizing")).findFirst().orElseThrow();
        assertEquals("[INPUT @37,43 [1 raw_dinosaur_steak], OUTPUT @132,51 [3 minced_dinosaur_meat], OUTPUT @132,75 [1 bone_meal]]", minced.slots().toString());
        assertTrue(minced.drawn().stream().anyMatch(d -> d.subject().equals("Hits: 4")));
    }
}
