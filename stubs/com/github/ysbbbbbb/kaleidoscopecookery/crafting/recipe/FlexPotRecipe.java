// Stand-in for KC's FlexPotRecipe (the mod only tells it apart from other recipes).
package com.github.ysbbbbbb.kaleidoscopecookery.crafting.recipe;

import net.minecraft.world.item.crafting.*;

public abstract class FlexPotRecipe implements Recipe<RecipeInput> {}
