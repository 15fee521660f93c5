// Stand-in for KC's TeapotRecipe.
package com.github.ysbbbbbb.kaleidoscopecookery.crafting.recipe;

import com.github.ysbbbbbb.kaleidoscopecookery.init.ModRecipes;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;

public record TeapotRecipe(ResourceLocation fluid, Ingredient ingredient, int count, int time, ItemStack result) implements KcRecipe<RecipeInput> {
    public static final MapCodec<TeapotRecipe> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
            ResourceLocation.CODEC.fieldOf("fluid").forGetter(TeapotRecipe::fluid),
            Ingredient.CODEC_NONEMPTY.fieldOf("ingredient").forGetter(TeapotRecipe::ingredient),
            Codec.INT.optionalFieldOf("count", 1).forGetter(TeapotRecipe::count),
            Codec.INT.optionalFieldOf("time", 240).forGetter(TeapotRecipe::time),
            ItemStack.STRICT_CODEC.fieldOf("result").forGetter(TeapotRecipe::result)).apply(i, TeapotRecipe::new));

    public boolean matches(RecipeInput input, Level level) { return input.size() > 0 && ingredient.test(input.getItem(0)) && input.getItem(0).getCount() >= count; }
    public ItemStack getResultItem(HolderLookup.Provider registries) { return result; }
    public RecipeSerializer<?> getSerializer() { return ModRecipes.TEAPOT_SERIALIZER; }
    public RecipeType<?> getType() { return ModRecipes.TEAPOT_RECIPE; }
}
