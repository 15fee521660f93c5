// Stand-in for Minecraft's NumericTag (and its byte, short, int, long and float tags): only what the mod calls.
package net.minecraft.nbt;

public class NumericTag implements Tag {
    private final byte id;
    private final Number data;

    NumericTag(byte id, Number data) {
        this.id = id;
        this.data = data;
    }
    @Override public byte getId() { return id; }
    public Number getAsNumber() { return data; }
    @Override public boolean equals(Object other) { return other instanceof NumericTag that && id == that.id && data.equals(that.data); }
    @Override public int hashCode() { return data.hashCode(); }
    /**
     * This gives the bare number, while Minecraft's SNBT text adds a type suffix such as 5L.
     */
    @Override public String toString() { return String.valueOf(data); }
}
