// Stand-in for Minecraft's FeatureFlagRegistry: only what the mod calls.
package net.minecraft.world.flag;

public class FeatureFlagRegistry {
    public FeatureFlagSet allFlags() { return new FeatureFlagSet(); }
}
