// Stand-in for KC's ModEffects.
package com.github.ysbbbbbb.kaleidoscopecookery.init;

import com.github.ysbbbbbb.kaleidoscopecookery.KaleidoscopeCookery;
import net.minecraft.core.registries.*;
import net.minecraft.world.effect.*;
import net.neoforged.neoforge.registries.*;

public class ModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(Registries.MOB_EFFECT, KaleidoscopeCookery.MOD_ID);
    public static final DeferredHolder<MobEffect, MobEffect> VITALITY = effect("vitality"), VIGOR = effect("vigor"), PRESERVATION = effect("preservation"),
            WARMTH = effect("warmth"), HINDER = effect("hinder"), SATIATED_SHIELD = effect("satiated_shield");

    private static DeferredHolder<MobEffect, MobEffect> effect(String name) {
        return EFFECTS.register(name, () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0xF08030) {});
    }
}
