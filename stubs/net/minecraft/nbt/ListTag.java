// Stand-in for Minecraft's ListTag: only what the mod calls.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Mixed element types are accepted here; Minecraft rejects them.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    @Override public byte getId() { return TAG_LIST; }
    public int getElementType() { return isEmpty() ? TAG_END : get(0).getId(); }
    public CompoundTag getCompound(int index) { return index < size() && get(index) instanceof CompoundTag compound ? compound : new CompoundTag(); }
    public String getString(int index) { return index < size() ? get(index).getAsString() : ""; }
    public double getDouble(int index) { return index < size() && get(index) instanceof NumericTag tag ? tag.getAsNumber().doubleValue() : 0.0; }
}
