// Stand-in for Minecraft's FeatureFlagSet: only what the mod calls.
package net.minecraft.world.flag;

public final class FeatureFlagSet {}
