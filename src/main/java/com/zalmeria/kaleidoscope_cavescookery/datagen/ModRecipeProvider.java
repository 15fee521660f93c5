/*
 * A recipe data provider that hands all recipe generation, along with the registry lookup, to
 * ModRecipes.generate.
 */
package com.zalmeria.kaleidoscope_cavescookery.datagen;

import com.zalmeria.kaleidoscope_cavescookery.init.ModRecipes;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;

public final class ModRecipeProvider extends RecipeProvider {
    public ModRecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries);
    }

    @Override
    protected void buildRecipes(RecipeOutput output, HolderLookup.Provider registries) {
        // Output and lookup are passed on unchanged, so every recipe this provider emits comes
        // from that one call.
        ModRecipes.generate(output, registries);
    }
}
