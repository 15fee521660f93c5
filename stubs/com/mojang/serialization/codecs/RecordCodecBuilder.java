// Stand-in for DataFixerUpper's RecordCodecBuilder: only what the mod calls.
package com.mojang.serialization.codecs;
import com.google.common.base.Suppliers;
import com.google.gson.JsonObject;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import java.util.function.Function;
import java.util.function.Supplier;
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> codec;
    private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) { this.getter = getter; this.codec = codec; }
    public static final class Mu<O> implements K1 {}
    public static final class Instance<O> implements Applicative<Mu<O>> {}
    public static <O, F> RecordCodecBuilder<O, F> unbox(App<Mu<O>, F> box) { return (RecordCodecBuilder<O, F>) box; }
    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) { return new RecordCodecBuilder<>(getter, codec); }
    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) { return mapCodec(builder).codec(); }
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        // The builder function first runs on the first encode or decode, unlike DataFixerUpper,
        // which applies it when mapCodec is called.
        Supplier<MapCodec<O>> codec = Suppliers.memoize(() -> unbox(builder.apply(new Instance<>())).codec);
        return MapCodec.of((v, into) -> codec.get().encodeMap(v, into), map -> codec.get().decodeMap(map));
    }
    public static <O, R> RecordCodecBuilder<O, R> combine(App<?, ?>[] fields, Function<Object[], ? extends R> constructor) {
        return of(o -> (R) o, MapCodec.of((value, into) -> {
            for (App<?, ?> f : fields) {
                DataResult<JsonObject> r = ((RecordCodecBuilder) f).codec.encodeMap(((RecordCodecBuilder) f).getter.apply(value), into);
                if (r.isError()) return r;
            }
            return DataResult.success(into);
        }, map -> {
            try {
                Object[] values = new Object[fields.length];
                for (int i = 0; i < fields.length; i++) values[i] = ((RecordCodecBuilder) fields[i]).codec.decodeMap(map).getOrThrow();
                return DataResult.success(constructor.apply(values));
            } catch (RuntimeException e) { return DataResult.error(() -> String.valueOf(e.getMessage())); }
        }));
    }
}
