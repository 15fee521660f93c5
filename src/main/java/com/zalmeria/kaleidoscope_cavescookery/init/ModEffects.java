/*
 * Registers the mod's five mob effects through a deferred register and records, for each one, a
 * language definition that pairs its registry id with a lazily read description id. The
 * definitions list is filled as the static holder fields initialize, so languageDefinitions()
 * lists every effect once the class has loaded.
 */
package com.zalmeria.kaleidoscope_cavescookery.init;

import com.zalmeria.kaleidoscope_cavescookery.effect.BruteForceEffect;
import com.zalmeria.kaleidoscope_cavescookery.effect.DragonSoulPossessionEffect;
import com.zalmeria.kaleidoscope_cavescookery.effect.EarthshakingRoarEffect;
import com.zalmeria.kaleidoscope_cavescookery.effect.PackLeaderEffect;
import com.zalmeria.kaleidoscope_cavescookery.effect.WellFedEffect;
import com.zalmeria.kaleidoscope_cavescookery.registration.LanguageDefinition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(Registries.MOB_EFFECT, "kaleidoscope_cavescookery");
    /**
     * Must stay declared above the holder fields. Static initializers run in source order and
     * register() adds to this list, so moving it below them would leave it null at that point.
     */
    private static final List<LanguageDefinition> LANGUAGE_DEFINITIONS = new ArrayList<>();

    public static final DeferredHolder<MobEffect, MobEffect> BRUTE_FORCE =
            register("brute_force", BruteForceEffect::new);
    public static final DeferredHolder<MobEffect, MobEffect> WELL_FED =
            register("well_fed", WellFedEffect::new);

    public static final DeferredHolder<MobEffect, MobEffect> EARTHSHAKING_ROAR =
            register("earthshaking_roar", EarthshakingRoarEffect::new);

    public static final DeferredHolder<MobEffect, MobEffect> PACK_LEADER =
            register("pack_leader", PackLeaderEffect::new);

    public static final DeferredHolder<MobEffect, MobEffect> DRAGON_SOUL_POSSESSION =
            register("dragon_soul_possession", DragonSoulPossessionEffect::new);

    private ModEffects() {
    }

    /**
     * Registers the factory under the given path in the mod namespace and returns the holder.
     * holder.getId() is known at once, while the description id is wrapped in a supplier because
     * holder.get() only succeeds after the registry has been populated.
     */
    private static <E extends MobEffect> DeferredHolder<MobEffect, E> register(String path, Supplier<? extends E> factory) {
        DeferredHolder<MobEffect, E> holder = EFFECTS.register(path, factory);
        LANGUAGE_DEFINITIONS.add(new LanguageDefinition(holder.getId(), () -> holder.get().getDescriptionId()));
        return holder;
    }

    /**
     * Returns a read-only view rather than a copy, so it also shows definitions added after the
     * call, and callers cannot add or remove entries.
     */
    public static List<LanguageDefinition> languageDefinitions() {
        return Collections.unmodifiableList(LANGUAGE_DEFINITIONS);
    }

}
