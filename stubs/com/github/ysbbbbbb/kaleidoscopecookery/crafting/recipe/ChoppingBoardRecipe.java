// Stand-in for KC's ChoppingBoardRecipe.
package com.github.ysbbbbbb.kaleidoscopecookery.crafting.recipe;

import com.github.ysbbbbbb.kaleidoscopecookery.init.ModRecipes;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;

public record ChoppingBoardRecipe(Ingredient ingredient, List<ItemStack> getResults, int getCutCount, ResourceLocation getModelId) implements KcRecipe<SingleRecipeInput> {
    public static final MapCodec<ChoppingBoardRecipe> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            Ingredient.CODEC_NONEMPTY.fieldOf("ingredient").forGetter(ChoppingBoardRecipe::ingredient),
            ItemStack.STRICT_CODEC.listOf().fieldOf("results").forGetter(ChoppingBoardRecipe::getResults),
            Codec.INT.optionalFieldOf("cut_count", 4).forGetter(ChoppingBoardRecipe::getCutCount),
            ResourceLocation.CODEC.fieldOf("model_id").forGetter(ChoppingBoardRecipe::getModelId)).apply(i, ChoppingBoardRecipe::new));

    public boolean matches(SingleRecipeInput input, Level level) { return ingredient.test(input.item()); }
    public ItemStack getResultItem(HolderLookup.Provider registries) { return getResults.isEmpty() ? ItemStack.EMPTY : getResults.get(0); }
    public RecipeSerializer<?> getSerializer() { return ModRecipes.CHOPPING_BOARD_SERIALIZER; }
    public RecipeType<?> getType() { return ModRecipes.CHOPPING_BOARD_RECIPE; }
}
