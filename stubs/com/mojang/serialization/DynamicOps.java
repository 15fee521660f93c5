// Stand-in for DataFixerUpper's DynamicOps: only what the mod calls.
package com.mojang.serialization;
import com.google.gson.JsonElement;
/**
 * Only converts to and from Gson JSON, unlike DataFixerUpper's DynamicOps, which handles any
 * format and has neither method.
 */
public interface DynamicOps<T> {
    JsonElement toJson(T value);
    T fromJson(JsonElement json);
}
