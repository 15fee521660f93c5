// Stand-in for KC's JEI ChoppingBoardRecipeCategory.
package com.github.ysbbbbbb.kaleidoscopecookery.compat.jei.category;

import com.github.ysbbbbbb.kaleidoscopecookery.KaleidoscopeCookery;
import com.github.ysbbbbbb.kaleidoscopecookery.crafting.recipe.ChoppingBoardRecipe;
import mezz.jei.api.recipe.RecipeType;
import net.minecraft.world.item.crafting.RecipeHolder;

public class ChoppingBoardRecipeCategory {
    public static final RecipeType<RecipeHolder<ChoppingBoardRecipe>> TYPE = RecipeType.createRecipeHolderType(KaleidoscopeCookery.modLoc("chopping_board"));
}
