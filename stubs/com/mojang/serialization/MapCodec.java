// Stand-in for DataFixerUpper's MapCodec: only what the mod calls.
package com.mojang.serialization;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;
/**
 * Unlike DataFixerUpper, whose map codecs work through any DynamicOps, this stub encodes and
 * decodes only Gson JsonObjects.
 */
@SuppressWarnings("unchecked")
public abstract class MapCodec<A> {
    public abstract DataResult<JsonObject> encodeMap(A value, JsonObject into);
    public abstract DataResult<A> decodeMap(JsonObject map);
    public static <A> MapCodec<A> of(BiFunction<A, JsonObject, DataResult<JsonObject>> encoder, Function<JsonObject, DataResult<A>> decoder) {
        return new MapCodec<>() {
            public DataResult<JsonObject> encodeMap(A value, JsonObject into) { return encoder.apply(value, into); }
            public DataResult<A> decodeMap(JsonObject map) { return decoder.apply(map); }
        };
    }
    public static <A> MapCodec<A> unit(A value) { return unit(() -> value); }
    public static <A> MapCodec<A> unit(Supplier<A> value) { return of((v, into) -> DataResult.success(into), map -> DataResult.success(value.get())); }
    public Codec<A> codec() {
        return Codec.ofJson(v -> encodeMap(v, new JsonObject()).map(o -> (JsonElement) o),
                json -> json != null && json.isJsonObject() ? decodeMap(json.getAsJsonObject()) : DataResult.error(() -> "Not a map: " + json), null);
    }
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }
    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of((v, into) -> encodeMap(from.apply(v), into), map -> decodeMap(map).map(to));
    }
    public MapCodec<A> orElse(A value) {
        return of(this::encodeMap, map -> { DataResult<A> r = decodeMap(map); return r.isError() ? DataResult.success(value) : r; });
    }
}
