// Stand-in for Minecraft's RecipeProvider: writes each recipe (through its serializer's codec) to data/<ns>/recipe/<path>.json.
package net.minecraft.data.recipes;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapCodec;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;
import net.neoforged.neoforge.common.conditions.ICondition;
public abstract class RecipeProvider implements DataProvider {
    private final PackOutput.PathProvider paths;
    private final CompletableFuture<HolderLookup.Provider> registries;
    public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        this.paths = output.createPathProvider(PackOutput.Target.DATA_PACK, "recipe");
        this.registries = registries;
    }
    public CompletableFuture<?> run(CachedOutput output) {
        return registries.thenCompose(provider -> {
            List<CompletableFuture<?>> futures = new ArrayList<>();
            buildRecipes(new RecipeOutput() {
                // The advancement and conditions are dropped, and a repeated id is not rejected;
                // Minecraft writes the unlock advancement and throws on duplicate recipe ids.
                public void accept(ResourceLocation id, Recipe<?> recipe, AdvancementHolder advancement, ICondition... conditions) {
                    JsonObject json = new JsonObject();
                    json.addProperty("type", BuiltInRegistries.RECIPE_SERIALIZER.getKey(recipe.getSerializer()).toString());
                    ((MapCodec<Recipe<?>>) recipe.getSerializer().codec()).codec().encodeStart(JsonOps.INSTANCE, recipe).getOrThrow()
                            .getAsJsonObject().entrySet().forEach(entry -> json.add(entry.getKey(), entry.getValue()));
                    futures.add(DataProvider.saveStable(output, json, paths.json(id)));
                }
                public Advancement.Builder advancement() { return new Advancement.Builder(); }
            }, provider);
            return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
        });
    }
    protected abstract void buildRecipes(RecipeOutput recipeOutput, HolderLookup.Provider holderLookup);
    public String getName() { return "Recipes"; }
}
