/*
 * Registers the volcanic grilling and meat tenderizing recipe types under the
 * kaleidoscope_cavescookery namespace, pairing with the serializers of the same names. The
 * serializer and type for one recipe may share a name because they sit in separate registries.
 */
package com.zalmeria.kaleidoscope_cavescookery.init;

import com.zalmeria.kaleidoscope_cavescookery.KaleidoscopeCavesCookery;
import com.zalmeria.kaleidoscope_cavescookery.crafting.MeatTenderizingRecipe;
import com.zalmeria.kaleidoscope_cavescookery.crafting.VolcanicGrillingRecipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Deferred register for recipe types.
 */
public final class ModRecipeTypes {

    /**
     * Private so the class is never instantiated; every member is static.
     */
    private ModRecipeTypes() {}

    /**
     * Deferred register for recipe types.
     */
    private static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister
            .create(Registries.RECIPE_TYPE, "kaleidoscope_cavescookery");

    /**
     * Custom volcanic grilling recipe type.
     */
    public static final DeferredHolder<RecipeType<?>, RecipeType<VolcanicGrillingRecipe>> VOLCANIC_GRILLING =
            RECIPE_TYPES.register("volcanic_grilling", () -> RecipeType.simple(KaleidoscopeCavesCookery.asResource("volcanic_grilling")));

    /**
     * Custom meat tenderizing recipe type.
     */
    public static final DeferredHolder<RecipeType<?>, RecipeType<MeatTenderizingRecipe>> MEAT_TENDERIZING =
            RECIPE_TYPES.register("meat_tenderizing", () -> RecipeType.simple(KaleidoscopeCavesCookery.asResource("meat_tenderizing")));

    /**
     * Call once with the mod event bus. Each RecipeType.simple is given an id built by asResource
     * from the same path as its registry name, and the two must keep matching.
     */
    public static void register(IEventBus eventBus) {
        // Recipe lookups that use these types depend on this call, because the holders stay
        // unbound until registration runs.
        RECIPE_TYPES.register(eventBus);
    }
}
