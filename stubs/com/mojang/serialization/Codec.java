// Stand-in for DataFixerUpper's Codec: only what the mod calls.
package com.mojang.serialization;
import com.google.common.base.Suppliers;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;
@SuppressWarnings("unchecked")
public interface Codec<A> {
    DataResult<JsonElement> encodeJson(A value);
    DataResult<A> decodeJson(JsonElement json);
    /**
     * Values are always encoded as Gson JSON first and then converted through ops, unlike
     * DataFixerUpper, whose codecs write to the given ops directly.
     */
    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) { return encodeJson(input).map(ops::fromJson); }
    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return decodeJson(ops.toJson(input)); }
    static <A> Codec<A> ofJson(Function<A, DataResult<JsonElement>> encoder, Function<JsonElement, DataResult<A>> decoder, String name) {
        return new Codec<>() {
            public DataResult<JsonElement> encodeJson(A value) { return encoder.apply(value); }
            public DataResult<A> decodeJson(JsonElement json) { return decoder.apply(json); }
        };
    }
    private static <T> DataResult<T> attempt(Supplier<T> code) {
        try {
            return DataResult.success(code.get());
        } catch (RuntimeException e) { return DataResult.error(() -> String.valueOf(e.getMessage())); }
    }
    private static <A> Codec<A> primitive(Function<A, JsonPrimitive> encoder, Function<JsonPrimitive, A> decoder) {
        return ofJson(v -> DataResult.success(encoder.apply(v)), json -> attempt(() -> Objects.requireNonNull(decoder.apply(json.getAsJsonPrimitive()), "Wrong type: " + json)), null);
    }
    Codec<Boolean> BOOL = primitive(JsonPrimitive::new, p -> p.isBoolean() ? p.getAsBoolean() : p.getAsInt() != 0);
    Codec<Integer> INT = primitive(JsonPrimitive::new, JsonPrimitive::getAsInt);
    Codec<Float> FLOAT = primitive(JsonPrimitive::new, JsonPrimitive::getAsFloat);
    Codec<String> STRING = primitive(JsonPrimitive::new, p -> p.isString() ? p.getAsString() : null);
    static Codec<Integer> intRange(int min, int max) {
        Function<Integer, DataResult<Integer>> check = v -> v >= min && v <= max ? DataResult.success(v) : DataResult.error(() -> "Value " + v + " outside of range [" + min + ":" + max + "]");
        return ofJson(v -> check.apply(v).flatMap(INT::encodeJson), json -> INT.decodeJson(json).flatMap(check), null);
    }
    static <A> Codec<A> unit(A value) { return MapCodec.unit(value).codec(); }
    static <A> Codec<List<A>> list(Codec<A> element) {
        return ofJson(values -> attempt(() -> {
            JsonArray array = new JsonArray();
            values.forEach(v -> array.add(element.encodeJson(v).getOrThrow()));
            return array;
        }), json -> attempt(() -> {
            List<A> out = new ArrayList<>();
            json.getAsJsonArray().forEach(e -> out.add(element.decodeJson(e).getOrThrow()));
            return List.copyOf(out);
        }), null);
    }
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> elementCodec) {
        return ofJson(map -> attempt(() -> {
            JsonObject obj = new JsonObject();
            map.forEach((k, v) -> obj.add(keyCodec.encodeJson(k).getOrThrow().getAsString(), elementCodec.encodeJson(v).getOrThrow()));
            return obj;
        }), json -> attempt(() -> {
            Map<K, V> out = new LinkedHashMap<>();
            json.getAsJsonObject().entrySet().forEach(e -> out.put(keyCodec.decodeJson(new JsonPrimitive(e.getKey())).getOrThrow(), elementCodec.decodeJson(e.getValue()).getOrThrow()));
            // Map.copyOf drops the read order that the LinkedHashMap kept, unlike DataFixerUpper,
            // whose decoder builds an ImmutableMap in read order.
            return Map.copyOf(out);
        }), null);
    }
    static <A> Codec<A> lazyInitialized(Supplier<Codec<A>> delegate) {
        Supplier<Codec<A>> codec = Suppliers.memoize(delegate::get);
        return ofJson(v -> codec.get().encodeJson(v), json -> codec.get().decodeJson(json), null);
    }
    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return ofJson(s -> encodeJson(from.apply(s)), json -> decodeJson(json).map(to), null);
    }
    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return ofJson(s -> encodeJson(from.apply(s)), json -> decodeJson(json).flatMap(a -> (DataResult<S>) to.apply(a)), null);
    }
    default Codec<List<A>> listOf() { return list(this); }
    default MapCodec<A> fieldOf(String name) {
        return MapCodec.of((v, into) -> encodeJson(v).map(json -> { into.add(name, json); return into; }),
                map -> map.has(name) ? decodeJson(map.get(name)) : DataResult.error(() -> "No key " + name + " in " + map));
    }
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return MapCodec.of((v, into) -> v.isPresent() ? fieldOf(name).encodeMap(v.get(), into) : DataResult.success(into),
                map -> map.has(name) && !map.get(name).isJsonNull() ? decodeJson(map.get(name)).map(Optional::of) : DataResult.success(Optional.empty()));
    }
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue), a -> Objects.equals(a, defaultValue) ? Optional.empty() : Optional.of(a));
    }
    default <E> Codec<E> dispatch(Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) { return dispatch("type", type, codec); }
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
        return MapCodec.<E>of((v, into) -> {
            A key = type.apply(v);
            return encodeJson(key).flatMap(k -> { into.add(typeKey, k); return ((MapCodec<E>) codec.apply(key)).encodeMap(v, into); });
        }, map -> map.has(typeKey) ? decodeJson(map.get(typeKey)).flatMap(key -> ((MapCodec<E>) codec.apply(key)).decodeMap(map))
                : DataResult.error(() -> "No key " + typeKey + " in " + map)).codec();
    }
}
