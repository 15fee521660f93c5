/*
 * Declares the mod's main creative tab, places it after a tab identified by a key in the
 * kaleidoscope_cookery namespace, and fills it with every categorized entry in order. The tab
 * holder is created while the class initializes, so init() only has to be called early enough to
 * trigger that.
 */
package com.zalmeria.kaleidoscope_cavescookery.init;

import com.zalmeria.kaleidoscope_cavescookery.registration.ModContent;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.neoforge.registries.DeferredHolder;

public final class ModCreativeTabs {
    /**
     * Only a key is built here and it is used solely to order MAIN after that tab; building it
     * neither creates nor looks up a tab.
     */
    public static final ResourceKey<CreativeModeTab> COOKERY_FOOD_TAB = ResourceKey.create(
            Registries.CREATIVE_MODE_TAB,
            ResourceLocation.fromNamespaceAndPath("kaleidoscope_cookery", "cookery_food")
    );

    /**
     * The display-item generator ignores its parameters argument and delegates to acceptAll, which
     * resolves the item suppliers only when the tab contents are generated.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MAIN = ModContent.CONTENT
            .creativeTab("main")
            .lang("Kaleidoscope: Caves Cookery")
            .icon(() -> ModItems.LIMESTONE_BONE_CLEAVER.get().getDefaultInstance())
            .withTabsBefore(COOKERY_FOOD_TAB)
            .orderedDisplayItems((parameters, output) -> ModCreativeCategories.acceptAll(output))
            .register();

    private ModCreativeTabs() {
    }

    public static void init() {
        // Class loading registers the deferred holder.
    }
}
