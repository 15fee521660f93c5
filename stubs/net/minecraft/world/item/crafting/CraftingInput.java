// Stand-in for Minecraft's CraftingInput: only what the crafting recipes call.
package net.minecraft.world.item.crafting;
import java.util.List;
import net.minecraft.world.item.ItemStack;
/**
 * Wraps the grid as given: of keeps empty edge rows and columns, unlike Minecraft's, which trims
 * them away around the items.
 */
public record CraftingInput(int width, int height, List<ItemStack> items) implements RecipeInput {
    public static CraftingInput of(int width, int height, List<ItemStack> items) { return new CraftingInput(width, height, items); }
    public ItemStack getItem(int x, int y) { return items.get(x + y * width); }
    public ItemStack getItem(int index) { return items.get(index); }
    public int size() { return items.size(); }
}
