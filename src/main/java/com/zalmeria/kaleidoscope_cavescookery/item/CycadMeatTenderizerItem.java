/*
 * Defines a melee item whose fully charged player hits stun the target and, with the Dazing Sweep
 * enchantment, nearby living entities too. hurtEnemy spends durability, then checks for a charged
 * server-side hit before calling applyStun on the target and on each qualifying neighbour.
 * applyStun adds the stun effect and broadcasts a visual update for it.
 */
package com.zalmeria.kaleidoscope_cavescookery.item;

import com.github.alexmodguy.alexscaves.AlexsCaves;
import com.github.alexmodguy.alexscaves.server.enchantment.ACEnchantmentHelper;
import com.github.alexmodguy.alexscaves.server.enchantment.ACEnchantmentRegistry;
import com.github.alexmodguy.alexscaves.server.message.UpdateEffectVisualityEntityMessage;
import com.github.alexmodguy.alexscaves.server.potion.ACEffectRegistry;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.phys.AABB;

public class CycadMeatTenderizerItem extends Item {
    /**
     * Stun length in ticks, one second at the normal 20 ticks per second. It is also the threshold
     * below which an existing stun gets replaced.
     */
    private static final int STUN_DURATION = 20;

    public CycadMeatTenderizerItem(Properties properties) {
        // Durability and attributes are fixed here on top of the given properties: 250 uses, +5
        // attack damage and -3.2 attack speed, both applying only in the main hand.
        super(properties.durability(250).attributes(ItemAttributeModifiers.builder().add(Attributes.ATTACK_DAMAGE, new AttributeModifier(BASE_ATTACK_DAMAGE_ID, 5.0, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND).add(Attributes.ATTACK_SPEED, new AttributeModifier(BASE_ATTACK_SPEED_ID, -3.2, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND).build()));
    }

    public int getEnchantmentValue() {
        return 1;
    }

    public boolean hurtEnemy(ItemStack itemStack, LivingEntity target, LivingEntity attacker) {
        // Durability is spent on every hit, on either side and for any attacker, before any other
        // check.
        itemStack.hurtAndBreak(1, attacker, EquipmentSlot.MAINHAND);
        // Stun runs only on the server, only for player attackers, only on a still-living target,
        // and only when the swing is fully charged, meaning an attack strength scale of at least
        // 1.
        if (!target.level().isClientSide && attacker instanceof Player player && target.isAlive() && player.getAttackStrengthScale(0.5F) >= 1.0F) {
            applyStun(target, player);
            int dazingSweepLevel = ACEnchantmentHelper.getEnchantmentLevel(target.level(), ACEnchantmentRegistry.DAZING_SWEEP, itemStack);
            if (dazingSweepLevel > 0) {
                // Level 1 gives 2.2 and level 2 gives 3.2. The box below is that wide in total,
                // centred on the target, and the distance check then filters what it found.
                float radius = dazingSweepLevel + 1.2F;
                AABB area = AABB.ofSize(target.position(), radius, radius, radius);
                List<Entity> entities = target.level().getEntities(player, area, Entity::canBeHitByProjectile);

                for (Entity entity : entities) {
                    // Skips the main target, which is already stunned, as well as the player's
                    // allies and non-living entities. Each remaining entity takes 1 damage
                    // attributed to the player and is then stunned.
                    if (!entity.is(target) && !entity.isAlliedTo(player) && entity.distanceTo(target) <= radius && entity instanceof LivingEntity living) {
                        living.hurt(living.level().damageSources().mobAttack(player), 1.0F);
                        applyStun(living, player);
                    }
                }
            }

            return true;
        } else {
            return true;
        }
    }

    private static void applyStun(LivingEntity target, Player player) {
        MobEffectInstance existing = target.getEffect(ACEffectRegistry.STUNNED);
        // An infinite stun, or one with at least STUN_DURATION ticks left, is kept as it is, so a
        // sweep never shortens a longer stun.
        if (existing != null && (existing.isInfiniteDuration() || existing.getDuration() >= STUN_DURATION)) {
            return;
        }
        MobEffectInstance stun = new MobEffectInstance(ACEffectRegistry.STUNNED, STUN_DURATION, 0, false, false);
        // The visual-update message goes to all players only when addEffect reports that the
        // effect was applied.
        if (target.addEffect(stun, player)) {
            AlexsCaves.sendMSGToAll(new UpdateEffectVisualityEntityMessage(target.getId(), player.getId(), 3, stun.getDuration()));
        }
    }
}
