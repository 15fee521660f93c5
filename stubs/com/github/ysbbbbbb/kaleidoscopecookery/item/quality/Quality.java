// Stand-in for KC's Quality.
package com.github.ysbbbbbb.kaleidoscopecookery.item.quality;

import java.util.function.*;

public enum Quality {
    LOW, NORMAL, HIGH, PERFECT;

    public static final IntFunction<Quality> BY_ID = id -> values()[Math.max(0, Math.min(3, id))];

    public int getId() { return ordinal(); }
}
