// Stand-in for Minecraft's Explosion: only the type the mod's blocks name (the stand-in game makes no explosions).
package net.minecraft.world.level;

public class Explosion {
}
