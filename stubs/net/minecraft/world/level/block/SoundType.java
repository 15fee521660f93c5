// Stand-in for Minecraft's SoundType: only the constants the mod names (the stand-in game plays no block sounds).
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType WOOD = new SoundType(), GRAVEL = new SoundType(), GRASS = new SoundType(), STONE = new SoundType(),
            METAL = new SoundType(), GLASS = new SoundType(), WOOL = new SoundType(), SAND = new SoundType(), CROP = new SoundType(),
            BONE_BLOCK = new SoundType();
}
