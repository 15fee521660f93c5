/*
 * Beneficial mob effect whose tick, on the server only, passes a dinosaur carrying it to
 * PackLeaderManager.applyDinosaurAura; on any other entity the tick does nothing.
 */
package com.zalmeria.kaleidoscope_cavescookery.effect;

import com.github.alexmodguy.alexscaves.server.entity.living.DinosaurEntity;
import com.zalmeria.kaleidoscope_cavescookery.gameplay.pack.PackLeaderManager;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Pack leader: the player side lives in PackLeaderManager; a dinosaur with the effect spreads its aura.
 */
public final class PackLeaderEffect extends MobEffect {
    public PackLeaderEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x6B8E3A);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // True for every duration and amplifier, so the aura is applied on each tick the effect
        // lasts.
        return true;
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        if (!entity.level().isClientSide() && entity instanceof DinosaurEntity dinosaur) {
            PackLeaderManager.applyDinosaurAura(dinosaur);
        }
        return true;
    }
}
