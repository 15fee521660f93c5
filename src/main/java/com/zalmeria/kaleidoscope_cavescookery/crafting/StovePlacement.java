/*
 * Names the two volcanic stove placements and converts between each constant and its lowercase
 * string. CODEC turns an unknown string into an error result, while fromSerializedName, which the
 * grilling recipe's network reader uses, falls back to SINGLE.
 */
package com.zalmeria.kaleidoscope_cavescookery.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.Arrays;

public enum StovePlacement {
    SINGLE("single"),
    FULL_SURFACE("full_surface");

    public static final Codec<StovePlacement> CODEC =
            Codec.STRING.comapFlatMap(
                    value -> Arrays.stream(values())
                            .filter(placement -> placement.serializedName.equals(value))
                            .findFirst()
                            .map(DataResult::success)
                            .orElseGet(() -> DataResult.error(
                                    () -> "Unknown volcanic stove placement: " + value
                            )),
                    StovePlacement::serializedName
            );

    private final String serializedName;

    StovePlacement(String serializedName) {
        this.serializedName = serializedName;
    }

    public String serializedName() {
        return this.serializedName;
    }

    // Unknown names fall back to SINGLE instead of failing.
    public static StovePlacement fromSerializedName(String value) {
        // The names are compared exactly, so case and spacing must match, for example "Single" is
        // not "single".
        for (StovePlacement placement : values()) {
            if (placement.serializedName.equals(value)) {
                return placement;
            }
        }

        return SINGLE;
    }
}
