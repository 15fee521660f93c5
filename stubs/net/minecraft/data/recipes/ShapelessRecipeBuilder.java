// Stand-in for Minecraft's ShapelessRecipeBuilder: only what the mod calls.
package net.minecraft.data.recipes;
import net.minecraft.advancements.Criterion;
import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraft.world.level.ItemLike;
public class ShapelessRecipeBuilder implements RecipeBuilder {
    private final RecipeCategory category;
    private final Item result;
    private final int count;
    private final NonNullList<Ingredient> ingredients = NonNullList.create();
    public ShapelessRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        this.category = category;
        this.result = result.asItem();
        this.count = count;
    }
    public static ShapelessRecipeBuilder shapeless(RecipeCategory category, ItemLike result) { return shapeless(category, result, 1); }
    public static ShapelessRecipeBuilder shapeless(RecipeCategory category, ItemLike result, int count) {
        return new ShapelessRecipeBuilder(category, result, count);
    }
    public ShapelessRecipeBuilder requires(ItemLike item) { return requires(item, 1); }
    public ShapelessRecipeBuilder requires(ItemLike item, int quantity) {
        for (int i = 0; i < quantity; i++) ingredients.add(Ingredient.of(item));
        return this;
    }
    /**
     * The criterion is dropped; Minecraft stores it and save throws when none was given.
     */
    public ShapelessRecipeBuilder unlockedBy(String name, Criterion<?> criterion) { return this; }
    public Item getResult() { return result; }
    public void save(RecipeOutput recipeOutput, ResourceLocation id) {
        // The group is always empty and the advancement is null.
        recipeOutput.accept(id, new ShapelessRecipe("", RecipeBuilder.determineBookCategory(category), new ItemStack(result, count), ingredients), null);
    }
}
