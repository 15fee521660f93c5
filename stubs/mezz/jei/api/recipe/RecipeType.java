// Stand-in for JEI's RecipeType: only what the mod calls.
package mezz.jei.api.recipe;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;

public final class RecipeType<T> {
    private final ResourceLocation uid;

    /**
     * Drops the recipe class, which JEI keeps for getRecipeClass.
     */
    public RecipeType(ResourceLocation uid, Class<? extends T> recipeClass) { this.uid = uid; }

    public static <R extends Recipe<?>> RecipeType<RecipeHolder<R>> createRecipeHolderType(ResourceLocation uid) { return new RecipeType<>(uid, null); }

    public ResourceLocation getUid() { return uid; }
}
