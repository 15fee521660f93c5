// Stand-in for Minecraft's AbstractContainerMenu: only what the creative screen needs (no slots).
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
}
