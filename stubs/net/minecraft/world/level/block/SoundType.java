// Stand-in for Minecraft's SoundType: only the constants the mod names (the stand-in game plays no block sounds).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType WOOD = new SoundType(), GRASS = new SoundType(), CROP = new SoundType();
}
