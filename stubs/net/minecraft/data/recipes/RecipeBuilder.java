// Stand-in for Minecraft's RecipeBuilder: only what the mod and the recipe builders call.
package net.minecraft.data.recipes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.CraftingBookCategory;
public interface RecipeBuilder {
    Item getResult();
    void save(RecipeOutput recipeOutput, ResourceLocation id);
    default void save(RecipeOutput recipeOutput) { save(recipeOutput, BuiltInRegistries.ITEM.getKey(getResult())); }
    static CraftingBookCategory determineBookCategory(RecipeCategory category) {
        return category == RecipeCategory.BUILDING_BLOCKS ? CraftingBookCategory.BUILDING : CraftingBookCategory.MISC;
    }
}
