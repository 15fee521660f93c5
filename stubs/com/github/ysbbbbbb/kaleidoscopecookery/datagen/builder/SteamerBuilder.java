// Stand-in for KC's SteamerBuilder and its SteamerRecipe.
package com.github.ysbbbbbb.kaleidoscopecookery.datagen.builder;

import com.github.ysbbbbbb.kaleidoscopecookery.crafting.recipe.KcRecipe;
import com.github.ysbbbbbb.kaleidoscopecookery.init.ModRecipes;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.core.*;
import net.minecraft.data.recipes.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;

public class SteamerBuilder {
    private Ingredient ingredient = Ingredient.EMPTY;
    private ItemStack result = ItemStack.EMPTY;
    private int cookTick = 600;

    public static SteamerBuilder builder() { return new SteamerBuilder(); }
    public SteamerBuilder setIngredient(Object ingredient) { this.ingredient = PotRecipeBuilder.ingredient(ingredient); return this; }
    public SteamerBuilder setResult(ItemLike result) { this.result = new ItemStack(result); return this; }
    public SteamerBuilder setCookTick(int cookTick) { this.cookTick = cookTick; return this; }
    public void save(RecipeOutput output, ResourceLocation id) { output.accept(id, new SteamerRecipe(ingredient, result, cookTick), null); }

    public record SteamerRecipe(Ingredient ingredient, ItemStack result, int cookTick) implements KcRecipe<SingleRecipeInput> {
        public static final MapCodec<SteamerRecipe> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
                Ingredient.CODEC_NONEMPTY.fieldOf("ingredient").forGetter(SteamerRecipe::ingredient),
                ItemStack.STRICT_CODEC.fieldOf("result").forGetter(SteamerRecipe::result),
                Codec.INT.optionalFieldOf("cook_tick", 600).forGetter(SteamerRecipe::cookTick)).apply(i, SteamerRecipe::new));

        public boolean matches(SingleRecipeInput input, Level level) { return ingredient.test(input.item()); }
        public ItemStack getResultItem(HolderLookup.Provider registries) { return result; }
        public RecipeSerializer<?> getSerializer() { return ModRecipes.STEAMER_SERIALIZER; }
        public RecipeType<?> getType() { return ModRecipes.STEAMER_RECIPE; }
    }
}
