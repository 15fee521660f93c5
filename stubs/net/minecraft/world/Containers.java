// Stand-in for Minecraft's Containers: dropping stacks as item entities, only what the mod calls.
package net.minecraft.world;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Containers {
    public static void dropItemStack(Level level, double x, double y, double z, ItemStack stack) {
        double px = Math.floor(x) + level.random.nextDouble() * 0.75 + 0.125, py = Math.floor(y) + level.random.nextDouble() * 0.75, pz = Math.floor(z) + level.random.nextDouble() * 0.75 + 0.125;
        while (!stack.isEmpty()) level.addFreshEntity(new ItemEntity(level, px, py, pz, stack.split(level.random.nextInt(21) + 10)));
    }
}
