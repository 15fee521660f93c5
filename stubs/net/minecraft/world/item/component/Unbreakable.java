// Stand-in for Minecraft's Unbreakable: only what the mod calls.
package net.minecraft.world.item.component;
public record Unbreakable(boolean showInTooltip) {}
