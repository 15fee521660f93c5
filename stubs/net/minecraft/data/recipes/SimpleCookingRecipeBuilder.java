// Stand-in for Minecraft's SimpleCookingRecipeBuilder: only what the mod calls.
package net.minecraft.data.recipes;
import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.ItemLike;
public class SimpleCookingRecipeBuilder implements RecipeBuilder {
    private final Item result;
    private final Ingredient ingredient;
    private final float experience;
    private final int cookingTime;
    private final AbstractCookingRecipe.Factory<?> factory;
    private SimpleCookingRecipeBuilder(ItemLike result, Ingredient ingredient, float experience, int cookingTime, AbstractCookingRecipe.Factory<?> factory) {
        this.result = result.asItem();
        this.ingredient = ingredient;
        this.experience = experience;
        this.cookingTime = cookingTime;
        this.factory = factory;
    }
    public static SimpleCookingRecipeBuilder campfireCooking(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime) {
        return new SimpleCookingRecipeBuilder(result, ingredient, experience, cookingTime, CampfireCookingRecipe::new);
    }
    public static SimpleCookingRecipeBuilder smelting(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime) {
        return new SimpleCookingRecipeBuilder(result, ingredient, experience, cookingTime, SmeltingRecipe::new);
    }
    public static SimpleCookingRecipeBuilder smoking(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime) {
        return new SimpleCookingRecipeBuilder(result, ingredient, experience, cookingTime, SmokingRecipe::new);
    }
    /**
     * The criterion is dropped, and save does not demand one as Minecraft does.
     */
    public SimpleCookingRecipeBuilder unlockedBy(String name, Criterion<?> criterion) { return this; }
    public Item getResult() { return result; }
    public void save(RecipeOutput recipeOutput, ResourceLocation id) {
        // The book category is always FOOD and the category argument is ignored; Minecraft picks
        // blocks or misc for smelting results that are not food.
        recipeOutput.accept(id, factory.create("", CookingBookCategory.FOOD, ingredient, new ItemStack(result), experience, cookingTime), null);
    }
}
