package com.zalmeria.kaleidoscope_cavescookery.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Well fed: a tamed dinosaur with a full owner hits harder (see WellFedEffectEvents).
 */
public final class WellFedEffect extends MobEffect {
    public WellFedEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xE8A94C);
    }
}
