/*
 * Adds bonus damage to hits dealt by a dinosaur that has the well-fed effect, but only while its
 * owner is a player whose food level is full, meaning 20 or more.
 */
package com.zalmeria.kaleidoscope_cavescookery.event;

import com.github.alexmodguy.alexscaves.server.entity.living.DinosaurEntity;
import com.zalmeria.kaleidoscope_cavescookery.init.ModEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber(modid = "kaleidoscope_cavescookery")
public final class WellFedEffectEvents {
    private WellFedEffectEvents() {
    }

    @SubscribeEvent
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        if (!(event.getSource().getEntity() instanceof DinosaurEntity dinosaur)) {
            return;
        }

        MobEffectInstance effect = dinosaur.getEffect(ModEffects.WELL_FED);
        if (effect != null && dinosaur.getOwner() instanceof Player owner && owner.getFoodData().getFoodLevel() >= 20) {
            int amplifier = effect.getAmplifier();
            // The bonus is 2 per effect level: amplifier 0 adds 2 and amplifier 1 adds 4.
            event.setAmount(event.getAmount() + (2.0F * (amplifier + 1)));
        }
    }
}
