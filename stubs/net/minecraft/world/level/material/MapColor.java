// Stand-in for Minecraft's MapColor: only the constants the mod names (the stand-in game draws no maps).
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor NONE = new MapColor(), GRASS = new MapColor(), SAND = new MapColor(), FIRE = new MapColor(), PLANT = new MapColor(),
            DIRT = new MapColor(), STONE = new MapColor(), WOOD = new MapColor(), COLOR_ORANGE = new MapColor(), COLOR_RED = new MapColor(), COLOR_BLACK = new MapColor();
}
