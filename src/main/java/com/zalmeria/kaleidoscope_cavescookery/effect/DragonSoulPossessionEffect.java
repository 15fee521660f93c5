/*
 * Defines a beneficial effect with no behavior of its own: it ticks every tick, and its tick does
 * nothing but return true, so the tick never removes it.
 */
package com.zalmeria.kaleidoscope_cavescookery.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public final class DragonSoulPossessionEffect extends MobEffect {
    public DragonSoulPossessionEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x7A4BC2);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        return true;
    }
}
