// Stand-in for Minecraft's ChatFormatting: only what the mod calls.
package net.minecraft;

public enum ChatFormatting {
    DARK_RED(0xAA0000), GRAY(0xAAAAAA), GREEN(0x55FF55), RED(0xFF5555), YELLOW(0xFFFF55), WHITE(0xFFFFFF);

    private final Integer color;

    ChatFormatting(int color) { this.color = color; }
    public Integer getColor() { return color; }
}
