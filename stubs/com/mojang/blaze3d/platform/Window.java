// Stand-in for Minecraft's Window: only what the stand-in GUI calls (no real window; 854x480, GUI scale 2 unless set).
package com.mojang.blaze3d.platform;

public final class Window {
    private double guiScale = 2.0;

    public double getGuiScale() { return guiScale; }
    public void setGuiScale(double scale) { guiScale = scale; }
    public int getGuiScaledWidth() { return (int) Math.ceil(854 / guiScale); }
    public int getGuiScaledHeight() { return (int) Math.ceil(480 / guiScale); }
}
