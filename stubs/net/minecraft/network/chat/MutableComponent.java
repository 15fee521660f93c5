// Stand-in for Minecraft's MutableComponent: only what the mod calls.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final ComponentContents contents;
    private Style style = Style.EMPTY;

    private MutableComponent(ComponentContents contents) { this.contents = contents; }
    public static MutableComponent create(ComponentContents contents) { return new MutableComponent(contents); }
    @Override public ComponentContents getContents() { return contents; }
    @Override public Style getStyle() { return style; }
    public MutableComponent setStyle(Style style) { this.style = style; return this; }
    /**
     * Replaces the whole style; Minecraft merges the format into the current style.
     */
    public MutableComponent withStyle(ChatFormatting format) { return setStyle(new Style(format)); }
    @Override public boolean equals(Object other) { return other instanceof MutableComponent that && contents.equals(that.contents) && style.equals(that.style); }
    @Override public int hashCode() { return contents.hashCode(); }
    @Override public String toString() { return contents + (style.color() == null ? "" : "[" + style.color() + "]"); }
}
