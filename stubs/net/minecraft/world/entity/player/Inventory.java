// Stand-in for Minecraft's Inventory: the player's 36 slots and offhand; adding merges as the game does.
package net.minecraft.world.entity.player;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
public class Inventory {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    public int selected;
    public final Player player;
    public Inventory(Player player) { this.player = player; }
    public ItemStack getSelected() { return items.get(selected); }
    /** Merges into matching stacks, then fills empty slots; a creative player takes everything. */
    public boolean add(ItemStack stack) {
        int before = stack.getCount();
        // Unlike the game, merging skips the offhand and gives the selected slot no priority.
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
                ItemStack slot = items.get(i);
                if (pass == 1 && slot.isEmpty()) {
                    items.set(i, stack.split(stack.getMaxStackSize()));
                } else if (pass == 0 && !slot.isEmpty() && ItemStack.isSameItemSameComponents(slot, stack)) {
                    int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                    slot.grow(moved);
                    stack.shrink(moved);
                }
            }
        }
        if (player.hasInfiniteMaterials()) stack.setCount(0);
        return stack.getCount() < before;
    }
    public boolean contains(ItemStack stack) {
        for (ItemStack other : items) if (!other.isEmpty() && ItemStack.isSameItemSameComponents(other, stack)) return true;
        // Unlike the game, armor is not searched and an empty offhand matches an empty stack.
        return ItemStack.isSameItemSameComponents(offhand.get(0), stack);
    }
}
