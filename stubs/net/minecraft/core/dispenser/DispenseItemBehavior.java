// Stand-in for Minecraft's DispenseItemBehavior: only what the mod calls.
package net.minecraft.core.dispenser;
import net.minecraft.world.item.ItemStack;
public interface DispenseItemBehavior {
    ItemStack dispense(BlockSource blockSource, ItemStack item);
}
