// Stand-in for Minecraft's StringTag: only what the mod calls.
package net.minecraft.nbt;

public record StringTag(String getAsString) implements Tag {
    public static StringTag valueOf(String data) { return new StringTag(data); }
    @Override public byte getId() { return TAG_STRING; }
    @Override public String toString() { return '"' + getAsString + '"'; }
}
