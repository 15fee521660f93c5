// Stand-in for Minecraft's NbtOps: converts NBT to and from the JSON the stand-in codecs work on.
package net.minecraft.nbt;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.DynamicOps;

public class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();

    @Override public JsonElement toJson(Tag value) {
        if (value instanceof CompoundTag compound) {
            JsonObject object = new JsonObject();
            compound.getAllKeys().forEach(key -> object.add(key, toJson(compound.get(key))));
            return object;
        }
        if (value instanceof ListTag || value instanceof IntArrayTag) {
            JsonArray array = new JsonArray();
            if (value instanceof ListTag list) list.forEach(tag -> array.add(toJson(tag)));
            else for (int i : ((IntArrayTag) value).getAsIntArray()) array.add(i);
            return array;
        }
        if (value instanceof NumericTag numeric) return new JsonPrimitive(numeric.getAsNumber());
        return value == null || value instanceof EndTag ? JsonNull.INSTANCE : new JsonPrimitive(value.getAsString());
    }
    @Override public Tag fromJson(JsonElement json) {
        if (json == null || json.isJsonNull()) return EndTag.INSTANCE;
        if (json.isJsonObject()) {
            CompoundTag compound = new CompoundTag();
            json.getAsJsonObject().entrySet().forEach(entry -> compound.put(entry.getKey(), fromJson(entry.getValue())));
            return compound;
        }
        if (json.isJsonArray()) {
            ListTag list = new ListTag();
            json.getAsJsonArray().forEach(element -> list.add(fromJson(element)));
            return list;
        }
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isBoolean()) return new NumericTag(Tag.TAG_BYTE, (byte) (primitive.getAsBoolean() ? 1 : 0));
        if (!primitive.isNumber()) return StringTag.valueOf(primitive.getAsString());
        Number number = primitive.getAsNumber();
        if (number instanceof Float || number instanceof Double || number.toString().contains(".")) return DoubleTag.valueOf(number.doubleValue());
        long value = number.longValue();
        return value == (int) value ? new NumericTag(Tag.TAG_INT, (int) value) : new NumericTag(Tag.TAG_LONG, value);
    }
}
