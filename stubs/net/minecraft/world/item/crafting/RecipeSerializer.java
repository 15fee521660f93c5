// Stand-in for Minecraft's RecipeSerializer: only what the mod calls (no networking: the vanilla ones have no stream codec).
package net.minecraft.world.item.crafting;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
/**
 * Registers the five vanilla serializers under minecraft names; streamCodec gives null, whereas in
 * Minecraft it is abstract and every vanilla serializer implements it.
 */
public interface RecipeSerializer<T extends Recipe<?>> {
    RecipeSerializer<ShapedRecipe> SHAPED_RECIPE = register("crafting_shaped", new ShapedRecipe.Serializer());
    RecipeSerializer<ShapelessRecipe> SHAPELESS_RECIPE = register("crafting_shapeless", new ShapelessRecipe.Serializer());
    RecipeSerializer<SmeltingRecipe> SMELTING_RECIPE = register("smelting", new SimpleCookingSerializer<>(SmeltingRecipe::new, 200));
    RecipeSerializer<SmokingRecipe> SMOKING_RECIPE = register("smoking", new SimpleCookingSerializer<>(SmokingRecipe::new, 100));
    RecipeSerializer<CampfireCookingRecipe> CAMPFIRE_COOKING_RECIPE = register("campfire_cooking", new SimpleCookingSerializer<>(CampfireCookingRecipe::new, 100));
    MapCodec<T> codec();
    default StreamCodec<RegistryFriendlyByteBuf, T> streamCodec() { return null; }
    static <S extends RecipeSerializer<T>, T extends Recipe<?>> S register(String name, S serializer) { return Registry.register(BuiltInRegistries.RECIPE_SERIALIZER, "minecraft:" + name, serializer); }
}
