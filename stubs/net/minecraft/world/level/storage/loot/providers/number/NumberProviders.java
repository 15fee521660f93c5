// Stand-in for Minecraft's NumberProviders: the JSON form of the number providers (a plain number is a constant).
package net.minecraft.world.level.storage.loot.providers.number;
import com.google.gson.*;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
public class NumberProviders {
    public static final Codec<NumberProvider> CODEC = Codec.ofJson(provider -> DataResult.success(toJson(provider)), json -> DataResult.success(fromJson(json)), "NumberProvider");
    private static JsonElement toJson(NumberProvider provider) {
        if (provider instanceof ConstantValue constant) return new JsonPrimitive(constant.value());
        UniformGenerator uniform = (UniformGenerator) provider;
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:uniform");
        json.add("min", toJson(uniform.min()));
        json.add("max", toJson(uniform.max()));
        return json;
    }
    private static NumberProvider fromJson(JsonElement json) {
        if (json.isJsonPrimitive()) return ConstantValue.exactly(json.getAsFloat());
        JsonObject object = json.getAsJsonObject();
        // This stub ignores the type field: any object with min is read as uniform, and one with
        // neither min nor value, such as a binomial provider, throws.
        return object.has("min") ? new UniformGenerator(fromJson(object.get("min")), fromJson(object.get("max"))) : ConstantValue.exactly(object.get("value").getAsFloat());
    }
}
