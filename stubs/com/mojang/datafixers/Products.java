// Stand-in for DataFixerUpper's Products: the record-codec groups Applicative.group returns.
package com.mojang.datafixers;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.K1;
import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function5;
import com.mojang.datafixers.util.Function6;
import com.mojang.datafixers.util.Function8;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.BiFunction;
import java.util.function.Function;
@SuppressWarnings("unchecked")
public interface Products {
    class P<F extends K1> {
        final App<F, ?>[] fields;
        P(App<F, ?>[] fields) { this.fields = fields; }
    }
    final class P1<F extends K1, T1> extends P<F> {
        public P1(App<F, ?>... fields) { super(fields); }
        /**
         * In this stub apply ignores the instance and hands the fields straight to
         * RecordCodecBuilder.combine, here and in every Pn below; in DataFixerUpper apply is built
         * on the given Applicative instance.
         */
        public <O, R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function<? super T1, ? extends R> function) { return RecordCodecBuilder.combine(fields, v -> function.apply((T1) v[0])); }
    }
    final class P2<F extends K1, T1, T2> extends P<F> {
        public P2(App<F, ?>... fields) { super(fields); }
        public <O, R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, BiFunction<? super T1, ? super T2, ? extends R> function) { return RecordCodecBuilder.combine(fields, v -> function.apply((T1) v[0], (T2) v[1])); }
    }
    final class P3<F extends K1, T1, T2, T3> extends P<F> {
        public P3(App<F, ?>... fields) { super(fields); }
        public <O, R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function3<? super T1, ? super T2, ? super T3, ? extends R> function) { return RecordCodecBuilder.combine(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2])); }
    }
    final class P4<F extends K1, T1, T2, T3, T4> extends P<F> {
        public P4(App<F, ?>... fields) { super(fields); }
        public <O, R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function4<? super T1, ? super T2, ? super T3, ? super T4, ? extends R> function) { return RecordCodecBuilder.combine(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3])); }
    }
    final class P5<F extends K1, T1, T2, T3, T4, T5> extends P<F> {
        public P5(App<F, ?>... fields) { super(fields); }
        public <O, R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function5<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? extends R> function) { return RecordCodecBuilder.combine(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4])); }
    }
    final class P6<F extends K1, T1, T2, T3, T4, T5, T6> extends P<F> {
        public P6(App<F, ?>... fields) { super(fields); }
        public <O, R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function6<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? extends R> function) { return RecordCodecBuilder.combine(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5])); }
    }
    final class P8<F extends K1, T1, T2, T3, T4, T5, T6, T7, T8> extends P<F> {
        public P8(App<F, ?>... fields) { super(fields); }
        public <O, R> RecordCodecBuilder<O, R> apply(RecordCodecBuilder.Instance<O> instance, Function8<? super T1, ? super T2, ? super T3, ? super T4, ? super T5, ? super T6, ? super T7, ? super T8, ? extends R> function) { return RecordCodecBuilder.combine(fields, v -> function.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5], (T7) v[6], (T8) v[7])); }
    }
}
