// Stand-in for KC's PotRecipe.
package com.github.ysbbbbbb.kaleidoscopecookery.crafting.recipe;

import com.github.ysbbbbbb.kaleidoscopecookery.init.ModRecipes;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;

public record PotRecipe(int time, int stirFryCount, List<Ingredient> ingredients, ItemStack result) implements KcRecipe<RecipeInput> {
    public static final MapCodec<PotRecipe> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Codec.INT.optionalFieldOf("time", 300).forGetter(PotRecipe::time),
            Codec.INT.optionalFieldOf("stir_fry_count", 3).forGetter(PotRecipe::stirFryCount),
            Ingredient.CODEC_NONEMPTY.listOf().fieldOf("ingredients").forGetter(PotRecipe::ingredients),
            ItemStack.STRICT_CODEC.fieldOf("result").forGetter(PotRecipe::result)).apply(i, PotRecipe::new));

    public boolean matches(RecipeInput input, Level level) { return KcRecipe.matchesExact(ingredients, input); }
    public ItemStack getResultItem(HolderLookup.Provider registries) { return result; }
    public NonNullList<Ingredient> getIngredients() { return NonNullList.copyOf(ingredients); }
    public RecipeSerializer<?> getSerializer() { return ModRecipes.POT_SERIALIZER; }
    public RecipeType<?> getType() { return ModRecipes.POT_RECIPE; }
}
