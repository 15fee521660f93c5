// Stand-in for Minecraft's Mth: only what the mod calls.
package net.minecraft.util;

public class Mth {
    public static final float PI = (float) Math.PI;

    /**
     * These are exact here; Minecraft's Mth.sin and cos use a lookup table, so values differ
     * slightly.
     */
    public static float sin(float value) { return (float) Math.sin(value); }
    public static float cos(float value) { return (float) Math.cos(value); }
    public static int floor(double value) { return (int) Math.floor(value); }
    public static int clamp(long value, int min, int max) { return Math.clamp(value, min, max); }
    public static float clamp(float value, float min, float max) { return Math.clamp(value, min, max); }
    public static double clamp(double value, double min, double max) { return Math.clamp(value, min, max); }
    public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }
    public static double lerp(double delta, double start, double end) { return start + delta * (end - start); }
}
