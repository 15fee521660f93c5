// Stand-in for Minecraft's Window: only what the stand-in GUI calls (no real window; 854x480 at GUI scale 2).
package com.mojang.blaze3d.platform;

public final class Window {
    public double getGuiScale() { return 2.0; }
    public int getGuiScaledWidth() { return 427; }
    public int getGuiScaledHeight() { return 240; }
}
