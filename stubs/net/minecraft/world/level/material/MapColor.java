// Stand-in for Minecraft's MapColor: only the constants the mod names (the stand-in game draws no maps).
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor PLANT = new MapColor(), COLOR_RED = new MapColor();
}
