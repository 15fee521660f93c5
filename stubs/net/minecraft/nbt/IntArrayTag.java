// Stand-in for Minecraft's IntArrayTag: only what the mod calls.
package net.minecraft.nbt;

import java.util.Arrays;

public class IntArrayTag implements Tag {
    private final int[] data;

    public IntArrayTag(int[] data) { this.data = data; }
    public int[] getAsIntArray() { return data; }
    @Override public byte getId() { return TAG_INT_ARRAY; }
    @Override public boolean equals(Object other) { return other instanceof IntArrayTag that && Arrays.equals(data, that.data); }
    @Override public int hashCode() { return Arrays.hashCode(data); }
}
