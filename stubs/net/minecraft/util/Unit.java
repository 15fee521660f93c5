// Stand-in for Minecraft's Unit: only what the mod calls.
package net.minecraft.util;

public enum Unit { INSTANCE }
