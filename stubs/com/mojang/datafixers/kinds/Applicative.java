// Stand-in for DataFixerUpper's Applicative: the group overloads (the arities the mod's codecs use).
package com.mojang.datafixers.kinds;
import com.mojang.datafixers.Products.*;
public interface Applicative<F extends K1> {
    default <T1> P1<F, T1> group(App<F, T1> t1) { return new P1<>(t1); }
    default <T1, T2> P2<F, T1, T2> group(App<F, T1> t1, App<F, T2> t2) { return new P2<>(t1, t2); }
    default <T1, T2, T3> P3<F, T1, T2, T3> group(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3) { return new P3<>(t1, t2, t3); }
    default <T1, T2, T3, T4> P4<F, T1, T2, T3, T4> group(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4) { return new P4<>(t1, t2, t3, t4); }
    default <T1, T2, T3, T4, T5> P5<F, T1, T2, T3, T4, T5> group(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4, App<F, T5> t5) { return new P5<>(t1, t2, t3, t4, t5); }
    default <T1, T2, T3, T4, T5, T6> P6<F, T1, T2, T3, T4, T5, T6> group(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4, App<F, T5> t5, App<F, T6> t6) { return new P6<>(t1, t2, t3, t4, t5, t6); }
    /**
     * There is no seven-argument group here, unlike DataFixerUpper, whose Applicative has one.
     */
    default <T1, T2, T3, T4, T5, T6, T7, T8> P8<F, T1, T2, T3, T4, T5, T6, T7, T8> group(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4, App<F, T5> t5, App<F, T6> t6, App<F, T7> t7, App<F, T8> t8) { return new P8<>(t1, t2, t3, t4, t5, t6, t7, t8); }
}
