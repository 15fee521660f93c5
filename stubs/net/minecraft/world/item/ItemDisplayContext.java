// Stand-in for Minecraft's ItemDisplayContext: only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.util.StringRepresentable;

public enum ItemDisplayContext implements StringRepresentable {
    GUI, GROUND, FIXED;

    @Override public String getSerializedName() { return name().toLowerCase(java.util.Locale.ROOT); }
}
