/*
 * Declares the server config spec for two groups of settings, the chopping board cleavers and the
 * tectonic frying pan, and exposes each value through a static accessor. The static block gives
 * every entry a default and an allowed range. The push and pop calls nest each key under its
 * section, so the limestone chance is stored as chopping_board.limestoneCleaverBoardBreakChance.
 * Every accessor goes through intOrDefault or valueOrDefault, which return the declared default
 * instead of failing when no loaded value can be read.
 */
package com.zalmeria.kaleidoscope_cavescookery.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class ModConfig {
    public static final ModConfigSpec SERVER_SPEC;
    public static final ModConfigSpec.DoubleValue LIMESTONE_CLEAVER_BOARD_BREAK_CHANCE;
    public static final ModConfigSpec.DoubleValue EXTINCTION_CLEAVER_BOARD_BREAK_CHANCE;
    public static final ModConfigSpec.IntValue GROTTOCERATOPS_COOK_TIME;
    public static final ModConfigSpec.IntValue TECTONIC_PAN_MIN_CHARGE_TICKS;
    public static final ModConfigSpec.IntValue TECTONIC_PAN_FULL_CHARGE_TICKS;
    public static final ModConfigSpec.IntValue TECTONIC_PAN_COOLDOWN_TICKS;
    public static final ModConfigSpec.DoubleValue TECTONIC_PAN_MIN_DAMAGE;
    public static final ModConfigSpec.DoubleValue TECTONIC_PAN_MAX_DAMAGE;
    public static final ModConfigSpec.DoubleValue TECTONIC_PAN_MIN_RADIUS;
    public static final ModConfigSpec.DoubleValue TECTONIC_PAN_MAX_RADIUS;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

        builder.push("chopping_board");
        // defineInRange takes the default, then the minimum, then the maximum. Here the default of
        // 0.05 within 0 to 1 means a 5 percent chance per successful cut.
        LIMESTONE_CLEAVER_BOARD_BREAK_CHANCE = builder
                .comment("Chance that the limestone bone cleaver breaks a fragile chopping board after a successful cut.")
                .defineInRange("limestoneCleaverBoardBreakChance", 0.05D, 0.0D, 1.0D);
        EXTINCTION_CLEAVER_BOARD_BREAK_CHANCE = builder
                .comment("Chance that the extinction bone cleaver breaks a fragile chopping board after a successful cut.")
                .defineInRange("extinctionCleaverBoardBreakChance", 0.08D, 0.0D, 1.0D);
        // This entry sits in the chopping_board section even though it times the stove roast. Its
        // default of 2400 ticks is two minutes at the game's 20 ticks per second, and the minimum
        // of 1 keeps the time positive.
        GROTTOCERATOPS_COOK_TIME = builder
                .comment("Ticks required to roast a stuffed grottoceratops on a complete 3x5 volcanic stove.")
                .defineInRange("grottoceratopsCookTime", 2400, 1, Integer.MAX_VALUE);
        builder.pop();

        builder.push("tectonic_frying_pan");
        // Charge times are capped at 72000 ticks, which is one hour at 20 ticks per second.
        TECTONIC_PAN_MIN_CHARGE_TICKS = builder
                .comment("Minimum use time in ticks before the tectonic frying pan can summon a soul.")
                .defineInRange("minChargeTicks", 10, 1, 72000);
        // The defaults pair up as a minimum-charge end and a full-charge end: 10 and 30 ticks, 6
        // and 12 damage, and 3 and 5 blocks of radius.
        TECTONIC_PAN_FULL_CHARGE_TICKS = builder
                .comment("Use time in ticks at which the tectonic frying pan reaches full power.")
                .defineInRange("fullChargeTicks", 30, 2, 72000);
        // A cooldown of 0 is allowed.
        TECTONIC_PAN_COOLDOWN_TICKS = builder
                .comment("Cooldown in ticks after a successful tectonic frying pan slam.")
                .defineInRange("cooldownTicks", 100, 0, Integer.MAX_VALUE);
        TECTONIC_PAN_MIN_DAMAGE = builder
                .comment("Damage dealt by a minimum-charge tectonic frying pan slam.")
                .defineInRange("minDamage", 6.0D, 0.0D, 1000.0D);
        TECTONIC_PAN_MAX_DAMAGE = builder
                .comment("Damage dealt by a full-charge tectonic frying pan slam.")
                .defineInRange("maxDamage", 12.0D, 0.0D, 1000.0D);
        TECTONIC_PAN_MIN_RADIUS = builder
                .comment("Horizontal radius of a minimum-charge tectonic frying pan slam.")
                .defineInRange("minRadius", 3.0D, 0.5D, 32.0D);
        TECTONIC_PAN_MAX_RADIUS = builder
                .comment("Horizontal radius of a full-charge tectonic frying pan slam.")
                .defineInRange("maxRadius", 5.0D, 0.5D, 32.0D);
        builder.pop();
        SERVER_SPEC = builder.build();
    }

    private ModConfig() {
    }

    public static double limestoneCleaverBoardBreakChance() {
        return valueOrDefault(LIMESTONE_CLEAVER_BOARD_BREAK_CHANCE);
    }

    public static double extinctionCleaverBoardBreakChance() {
        return valueOrDefault(EXTINCTION_CLEAVER_BOARD_BREAK_CHANCE);
    }

    public static int grottoceratopsCookTime() {
        return intOrDefault(GROTTOCERATOPS_COOK_TIME);
    }

    public static int tectonicPanMinChargeTicks() {
        return intOrDefault(TECTONIC_PAN_MIN_CHARGE_TICKS);
    }

    public static int tectonicPanFullChargeTicks() {
        return intOrDefault(TECTONIC_PAN_FULL_CHARGE_TICKS);
    }

    public static int tectonicPanCooldownTicks() {
        return intOrDefault(TECTONIC_PAN_COOLDOWN_TICKS);
    }

    public static double tectonicPanMinDamage() {
        return valueOrDefault(TECTONIC_PAN_MIN_DAMAGE);
    }

    public static double tectonicPanMaxDamage() {
        return valueOrDefault(TECTONIC_PAN_MAX_DAMAGE);
    }

    public static double tectonicPanMinRadius() {
        return valueOrDefault(TECTONIC_PAN_MIN_RADIUS);
    }

    public static double tectonicPanMaxRadius() {
        return valueOrDefault(TECTONIC_PAN_MAX_RADIUS);
    }

    /**
     * value.get throws IllegalStateException while the config is not loaded, for example when it
     * is read before the server config exists. The catch then returns the declared default, such
     * as 2400 for the cook time.
     */
    private static int intOrDefault(ModConfigSpec.IntValue value) {
        try {
            return value.get();
        } catch (IllegalStateException ignored) {
            return value.getDefault();
        }
    }

    /**
     * Applies the same fallback to decimal values, so an unloaded config yields, for example, 0.05
     * for the limestone chance.
     */
    private static double valueOrDefault(ModConfigSpec.DoubleValue value) {
        try {
            return value.get();
        } catch (IllegalStateException ignored) {
            return value.getDefault();
        }
    }
}
