// Stand-in for KC's StockpotRecipeBuilder.
package com.github.ysbbbbbb.kaleidoscopecookery.datagen.builder;

import com.github.ysbbbbbb.kaleidoscopecookery.crafting.recipe.*;
import java.util.*;
import net.minecraft.data.recipes.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;

public class StockpotRecipeBuilder {
    private final List<Ingredient> ingredients = new ArrayList<>();
    private ResourceLocation soupBase;
    private ItemStack result = ItemStack.EMPTY;
    private Ingredient carrier = Ingredient.EMPTY;
    private int time = 600;

    public static StockpotRecipeBuilder builder() { return new StockpotRecipeBuilder(); }
    public StockpotRecipeBuilder setSoupBase(ResourceLocation soupBase) { this.soupBase = soupBase; return this; }
    public StockpotRecipeBuilder addInput(Object... ingredients) { PotRecipeBuilder.addAll(this.ingredients, ingredients); return this; }
    public StockpotRecipeBuilder setCarrier(Object carrier) { this.carrier = PotRecipeBuilder.ingredient(carrier); return this; }
    public StockpotRecipeBuilder setResult(ItemLike result, int count) { this.result = new ItemStack(result, count); return this; }
    public StockpotRecipeBuilder setTime(int time) { this.time = time; return this; }

    public void save(RecipeOutput output, ResourceLocation id) {
        output.accept(id, this instanceof FlexStockpotRecipeBuilder ? new FlexStockpotRecipe(soupBase, ingredients, carrier, result, time)
                : new StockpotRecipe(soupBase, ingredients, carrier, result, time), null);
    }
}
