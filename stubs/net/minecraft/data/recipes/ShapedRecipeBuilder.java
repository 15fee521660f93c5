// Stand-in for Minecraft's ShapedRecipeBuilder: only what the mod calls.
package net.minecraft.data.recipes;
import java.util.*;
import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.ItemLike;
public class ShapedRecipeBuilder implements RecipeBuilder {
    private final RecipeCategory category;
    private final Item result;
    private final int count;
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, Ingredient> key = new LinkedHashMap<>();
    private boolean showNotification = true;
    public ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        this.category = category;
        this.result = result.asItem();
        this.count = count;
    }
    public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result) { return new ShapedRecipeBuilder(category, result, 1); }
    public ShapedRecipeBuilder define(Character symbol, TagKey<Item> tag) { return define(symbol, Ingredient.of(tag)); }
    public ShapedRecipeBuilder define(Character symbol, ItemLike item) { return define(symbol, Ingredient.of(item)); }
    public ShapedRecipeBuilder define(Character symbol, Ingredient ingredient) { key.put(symbol, ingredient); return this; }
    public ShapedRecipeBuilder pattern(String pattern) { rows.add(pattern); return this; }
    /**
     * The criterion is dropped; Minecraft stores it and save throws when none was given.
     */
    public ShapedRecipeBuilder unlockedBy(String name, Criterion<?> criterion) { return this; }
    public Item getResult() { return result; }
    /**
     * The group is always empty and no advancement is passed on.
     */
    public void save(RecipeOutput recipeOutput, ResourceLocation id) {
        recipeOutput.accept(id, new ShapedRecipe("", RecipeBuilder.determineBookCategory(category), ShapedRecipePattern.of(key, rows),
                new ItemStack(result, count), showNotification), null);
    }
}
