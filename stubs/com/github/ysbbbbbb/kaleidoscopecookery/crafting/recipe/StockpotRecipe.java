// Stand-in for KC's StockpotRecipe.
package com.github.ysbbbbbb.kaleidoscopecookery.crafting.recipe;

import com.github.ysbbbbbb.kaleidoscopecookery.init.ModRecipes;
import com.mojang.datafixers.util.Function5;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;

public class StockpotRecipe implements KcRecipe<RecipeInput> {
    final ResourceLocation soupBase;
    final List<Ingredient> ingredients;
    final Ingredient carrier;
    final ItemStack result;
    final int time;

    public StockpotRecipe(ResourceLocation soupBase, List<Ingredient> ingredients, Ingredient carrier, ItemStack result, int time) {
        this.soupBase = soupBase;
        this.ingredients = ingredients;
        this.carrier = carrier;
        this.result = result;
        this.time = time;
    }

    public static <R extends StockpotRecipe> MapCodec<R> codec(Function5<ResourceLocation, List<Ingredient>, Ingredient, ItemStack, Integer, R> factory) {
        return RecordCodecBuilder.mapCodec(i -> i.group(
                ResourceLocation.CODEC.fieldOf("soup_base").forGetter((R r) -> r.soupBase),
                Ingredient.CODEC_NONEMPTY.listOf().fieldOf("ingredients").forGetter((R r) -> r.ingredients),
                Ingredient.CODEC.optionalFieldOf("carrier", Ingredient.EMPTY).forGetter((R r) -> r.carrier),
                ItemStack.STRICT_CODEC.fieldOf("result").forGetter((R r) -> r.result),
                Codec.INT.optionalFieldOf("time", 600).forGetter((R r) -> r.time)).apply(i, factory));
    }

    public boolean matches(RecipeInput input, Level level) { return KcRecipe.matchesExact(ingredients, input); }
    public ItemStack getResultItem(HolderLookup.Provider registries) { return result; }
    public NonNullList<Ingredient> getIngredients() { return NonNullList.copyOf(ingredients); }
    public RecipeSerializer<?> getSerializer() { return ModRecipes.STOCKPOT_SERIALIZER; }
    public RecipeType<?> getType() { return ModRecipes.STOCKPOT_RECIPE; }
}
