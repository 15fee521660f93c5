// Stand-in helper of KC's recipes (no real counterpart): shared defaults and shapeless matching.
package com.github.ysbbbbbb.kaleidoscopecookery.crafting.recipe;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;

public interface KcRecipe<T extends RecipeInput> extends Recipe<T> {
    default ItemStack assemble(T input, HolderLookup.Provider registries) { return getResultItem(registries).copy(); }

    default boolean canCraftInDimensions(int width, int height) { return true; }

    static boolean matchesExact(List<Ingredient> ingredients, RecipeInput input) {
        List<ItemStack> stacks = new java.util.ArrayList<>();
        for (int i = 0; i < input.size(); i++) if (!input.getItem(i).isEmpty()) stacks.add(input.getItem(i));
        return stacks.size() == ingredients.size() && assign(ingredients, stacks, 0, new boolean[stacks.size()]);
    }

    private static boolean assign(List<Ingredient> ingredients, List<ItemStack> stacks, int index, boolean[] used) {
        if (index == ingredients.size()) return true;
        for (int i = 0; i < stacks.size(); i++) {
            if (!used[i] && ingredients.get(index).test(stacks.get(i))) {
                used[i] = true;
                if (assign(ingredients, stacks, index + 1, used)) return true;
                used[i] = false;
            }
        }
        return false;
    }
}
