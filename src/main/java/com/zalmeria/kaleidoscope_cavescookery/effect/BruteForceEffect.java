/*
 * Defines a beneficial effect that adds flat attack damage and attack knockback while active. Each
 * modifier carries its own namespaced id so the two stay distinct.
 */
package com.zalmeria.kaleidoscope_cavescookery.effect;

import com.zalmeria.kaleidoscope_cavescookery.KaleidoscopeCavesCookery;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public final class BruteForceEffect extends MobEffect {
    public BruteForceEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xB52B24);
        addAttributeModifier(Attributes.ATTACK_DAMAGE, modifierId("attack_damage"), 8.0, AttributeModifier.Operation.ADD_VALUE);
        addAttributeModifier(Attributes.ATTACK_KNOCKBACK, modifierId("attack_knockback"), 1.5, AttributeModifier.Operation.ADD_VALUE);
    }

    /**
     * Builds ids such as brute_force.attack_damage under the mod's namespace via asResource.
     */
    private static ResourceLocation modifierId(String path) {
        return KaleidoscopeCavesCookery.asResource("brute_force." + path);
    }
}
