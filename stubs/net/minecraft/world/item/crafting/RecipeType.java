// Stand-in for Minecraft's RecipeType: only what the mod calls.
package net.minecraft.world.item.crafting;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
public interface RecipeType<T extends Recipe<?>> {
    RecipeType<CraftingRecipe> CRAFTING = register("crafting");
    RecipeType<SmeltingRecipe> SMELTING = register("smelting");
    RecipeType<SmokingRecipe> SMOKING = register("smoking");
    RecipeType<CampfireCookingRecipe> CAMPFIRE_COOKING = register("campfire_cooking");
    /**
     * These types print with the namespace, as minecraft:smelting, unlike the game's vanilla
     * types, which print just smelting.
     */
    static <T extends Recipe<?>> RecipeType<T> register(String identifier) {
        return Registry.register(BuiltInRegistries.RECIPE_TYPE, "minecraft:" + identifier, simple(ResourceLocation.withDefaultNamespace(identifier)));
    }
    static <T extends Recipe<?>> RecipeType<T> simple(ResourceLocation name) {
        return new RecipeType<>() {
            public String toString() { return name.toString(); }
        };
    }
}
