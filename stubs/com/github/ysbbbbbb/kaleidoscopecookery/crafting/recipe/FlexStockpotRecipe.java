// Stand-in for KC's FlexStockpotRecipe (ingredients in any amount).
package com.github.ysbbbbbb.kaleidoscopecookery.crafting.recipe;

import com.github.ysbbbbbb.kaleidoscopecookery.init.ModRecipes;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;

public class FlexStockpotRecipe extends StockpotRecipe {
    public FlexStockpotRecipe(ResourceLocation soupBase, List<Ingredient> ingredients, Ingredient carrier, ItemStack result, int time) {
        super(soupBase, ingredients, carrier, result, time);
    }

    public RecipeSerializer<?> getSerializer() { return ModRecipes.FLEX_STOCKPOT_SERIALIZER; }
}
