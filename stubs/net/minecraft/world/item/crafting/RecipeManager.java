// Stand-in for Minecraft's RecipeManager: the recipes loaded from the data packs, looked up by type and id.
package net.minecraft.world.item.crafting;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
/**
 * Recipes arrive only through replaceRecipes, unlike the game's manager, which reads them from
 * data pack JSON itself.
 */
public class RecipeManager {
    private final Map<ResourceLocation, RecipeHolder<?>> byName = new LinkedHashMap<>();
    public void replaceRecipes(Iterable<RecipeHolder<?>> recipes) {
        byName.clear();
        recipes.forEach(holder -> byName.put(holder.id(), holder));
    }
    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> recipeType, I input, Level level) {
        return input.isEmpty() ? Optional.empty() : getAllRecipesFor(recipeType).stream().filter(holder -> holder.value().matches(input, level)).findFirst();
    }
    public <I extends RecipeInput, T extends Recipe<I>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> recipeType) {
        return byName.values().stream().filter(holder -> holder.value().getType() == recipeType).map(holder -> (RecipeHolder<T>) holder).toList();
    }
    public Collection<RecipeHolder<?>> getRecipes() { return byName.values(); }
    public Optional<RecipeHolder<?>> byKey(ResourceLocation recipeId) { return Optional.ofNullable(byName.get(recipeId)); }
}
