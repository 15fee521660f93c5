/*
 * Registers three recipe serializers under the kaleidoscope_cavescookery namespace through one
 * DeferredRegister. Each holder is created at class load, but it is bound to a real serializer
 * only after register(eventBus) attaches the register to the mod event bus and registration runs.
 */
package com.zalmeria.kaleidoscope_cavescookery.init;

import com.zalmeria.kaleidoscope_cavescookery.crafting.MeatTenderizingRecipe;
import com.zalmeria.kaleidoscope_cavescookery.crafting.RiceContainerShapedRecipe;
import com.zalmeria.kaleidoscope_cavescookery.crafting.VolcanicGrillingRecipe;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Deferred register for recipe serializers.
 */
public final class ModRecipeSerializers {

    /**
     * Private so the class is never instantiated; every member is static.
     */
    private ModRecipeSerializers() {}

    /**
     * Deferred register for recipe serializers.
     */
    private static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister
            .create(Registries.RECIPE_SERIALIZER, "kaleidoscope_cavescookery");

    /**
     * Custom rice container serializer.
     */
    public static final DeferredHolder<RecipeSerializer<?>, RiceContainerShapedRecipe.Serializer> RICE_CONTAINER_SHAPED =
            SERIALIZERS.register("rice_container_shaped", RiceContainerShapedRecipe.Serializer::new);

    /**
     * Custom volcanic grilling serializer.
     */
    public static final DeferredHolder<RecipeSerializer<?>, VolcanicGrillingRecipe.Serializer> VOLCANIC_GRILLING =
            SERIALIZERS.register("volcanic_grilling", VolcanicGrillingRecipe.Serializer::new);

    /**
     * Custom meat tenderizing serializer.
     */
    public static final DeferredHolder<RecipeSerializer<?>, MeatTenderizingRecipe.Serializer> MEAT_TENDERIZING =
            SERIALIZERS.register("meat_tenderizing", MeatTenderizingRecipe.Serializer::new);

    /**
     * Must run once, during mod construction, with the mod event bus. Calling get() on any holder
     * before registration has run fails.
     */
    public static void register(IEventBus eventBus) {
        // Hooks the DeferredRegister into the registry event; every holder declared above is
        // filled in from it.
        SERIALIZERS.register(eventBus);
    }
}
