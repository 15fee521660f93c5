// Stand-in for Minecraft's CompoundTag: only what the mod calls.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import javax.annotation.Nullable;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new HashMap<>();

    @Override public byte getId() { return TAG_COMPOUND; }
    public Set<String> getAllKeys() { return tags.keySet(); }
    public boolean isEmpty() { return tags.isEmpty(); }
    @Nullable public Tag put(String key, Tag value) { return tags.put(key, value); }
    private void putNumber(String key, byte id, Number value) { tags.put(key, new NumericTag(id, value)); }
    public void putShort(String key, short value) { putNumber(key, TAG_SHORT, value); }
    public void putInt(String key, int value) { putNumber(key, TAG_INT, value); }
    public void putLong(String key, long value) { putNumber(key, TAG_LONG, value); }
    public void putFloat(String key, float value) { putNumber(key, TAG_FLOAT, value); }
    public void putDouble(String key, double value) { tags.put(key, DoubleTag.valueOf(value)); }
    public void putBoolean(String key, boolean value) { putNumber(key, TAG_BYTE, (byte) (value ? 1 : 0)); }
    public void putString(String key, String value) { tags.put(key, StringTag.valueOf(value)); }
    // A UUID is an int array of 4, as in NbtUtils.createUUID.
    public void putUUID(String key, UUID value) {
        long most = value.getMostSignificantBits(), least = value.getLeastSignificantBits();
        tags.put(key, new IntArrayTag(new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least}));
    }
    public boolean hasUUID(String key) { return tags.get(key) instanceof IntArrayTag array && array.getAsIntArray().length == 4; }
    public UUID getUUID(String key) {
        int[] ints = ((IntArrayTag) tags.get(key)).getAsIntArray();
        return new UUID((long) ints[0] << 32 | ints[1] & 0xFFFFFFFFL, (long) ints[2] << 32 | ints[3] & 0xFFFFFFFFL);
    }
    @Nullable public Tag get(String key) { return tags.get(key); }
    public boolean contains(String key) { return tags.containsKey(key); }
    /**
     * Compares ids exactly, so type 99, which Minecraft accepts for any number tag, never matches
     * here.
     */
    public boolean contains(String key, int tagType) { return tags.containsKey(key) && tags.get(key).getId() == tagType; }
    private Number number(String key) { return tags.get(key) instanceof NumericTag tag ? tag.getAsNumber() : 0; }
    public byte getByte(String key) { return number(key).byteValue(); }
    public short getShort(String key) { return number(key).shortValue(); }
    public int getInt(String key) { return number(key).intValue(); }
    public long getLong(String key) { return number(key).longValue(); }
    public float getFloat(String key) { return number(key).floatValue(); }
    public double getDouble(String key) { return number(key).doubleValue(); }
    public boolean getBoolean(String key) { return getByte(key) != 0; }
    public String getString(String key) { return contains(key, TAG_STRING) ? tags.get(key).getAsString() : ""; }
    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag compound ? compound : new CompoundTag(); }
    public ListTag getList(String key, int tagType) { return tags.get(key) instanceof ListTag list && (list.isEmpty() || list.getElementType() == tagType) ? list : new ListTag(); }
    public void remove(String key) { tags.remove(key); }
    @Override public boolean equals(Object other) { return other instanceof CompoundTag that && tags.equals(that.tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    /**
     * Gives Java map text, not the SNBT text Minecraft prints.
     */
    @Override public String toString() { return tags.toString(); }
}
