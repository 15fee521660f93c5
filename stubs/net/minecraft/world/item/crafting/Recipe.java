// Stand-in for Minecraft's Recipe: only what the mod and the stand-ins call.
package net.minecraft.world.item.crafting;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
public interface Recipe<T extends RecipeInput> {
    boolean matches(T input, Level level);
    ItemStack assemble(T input, HolderLookup.Provider registries);
    boolean canCraftInDimensions(int width, int height);
    ItemStack getResultItem(HolderLookup.Provider registries);
    default NonNullList<ItemStack> getRemainingItems(T input) {
        NonNullList<ItemStack> remaining = NonNullList.withSize(input.size(), ItemStack.EMPTY);
        for (int i = 0; i < remaining.size(); i++) {
            ItemStack stack = input.getItem(i);
            if (stack.hasCraftingRemainingItem()) { remaining.set(i, stack.getCraftingRemainingItem()); }
        }
        return remaining;
    }
    default NonNullList<Ingredient> getIngredients() { return NonNullList.create(); }
    default boolean showNotification() { return true; }
    default String getGroup() { return ""; }
    RecipeSerializer<?> getSerializer();
    RecipeType<?> getType();
}
