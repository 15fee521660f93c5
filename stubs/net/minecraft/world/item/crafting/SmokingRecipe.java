// Stand-in for Minecraft's SmokingRecipe: only what the mod and the cooking conversions use.
package net.minecraft.world.item.crafting;
import net.minecraft.world.item.ItemStack;
public class SmokingRecipe extends AbstractCookingRecipe {
    public SmokingRecipe(String group, CookingBookCategory category, Ingredient ingredient, ItemStack result, float experience, int cookingTime) {
        super(RecipeType.SMOKING, group, category, ingredient, result, experience, cookingTime);
    }
    public RecipeSerializer<?> getSerializer() { return RecipeSerializer.SMOKING_RECIPE; }
}
