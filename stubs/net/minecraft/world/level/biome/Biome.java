// Stand-in for Minecraft's Biome: a plain biome without climate; levels hand out Holder<Biome>s whose key names it.
package net.minecraft.world.level.biome;

public final class Biome {
}
