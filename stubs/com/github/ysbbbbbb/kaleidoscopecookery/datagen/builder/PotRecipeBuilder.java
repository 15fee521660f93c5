// Stand-in for KC's PotRecipeBuilder.
package com.github.ysbbbbbb.kaleidoscopecookery.datagen.builder;

import com.github.ysbbbbbb.kaleidoscopecookery.crafting.recipe.PotRecipe;
import java.util.*;
import net.minecraft.data.recipes.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;

public class PotRecipeBuilder {
    private final List<Ingredient> ingredients = new ArrayList<>();
    private ItemStack result = ItemStack.EMPTY;
    private int stirFryCount = 3;

    public static PotRecipeBuilder builder() { return new PotRecipeBuilder(); }

    @SuppressWarnings("unchecked")
    static Ingredient ingredient(Object value) {
        return value instanceof Ingredient i ? i : value instanceof ItemLike item ? Ingredient.of(item) : Ingredient.of((TagKey<Item>) value);
    }

    static void addAll(List<Ingredient> list, Object... values) { for (Object value : values) list.add(ingredient(value)); }
    public PotRecipeBuilder addInput(Object... ingredients) { addAll(this.ingredients, ingredients); return this; }
    public PotRecipeBuilder setResult(ItemLike result, int count) { this.result = new ItemStack(result, count); return this; }
    public PotRecipeBuilder setStirFryCount(int stirFryCount) { this.stirFryCount = stirFryCount; return this; }
    public void save(RecipeOutput output, ResourceLocation id) { output.accept(id, new PotRecipe(300, stirFryCount, ingredients, result), null); }
}
