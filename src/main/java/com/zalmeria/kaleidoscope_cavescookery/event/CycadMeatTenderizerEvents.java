/*
 * Adds two effects to the cycad meat tenderizer. A Bonking-enchanted main-hand kill has a
 * one-in-three roll to run the mob's custom death loot again, with a charged creeper as the
 * killer. The Swiftwood enchantment replaces the item's attack speed modifier. Both handlers keep
 * no state of their own.
 */
package com.zalmeria.kaleidoscope_cavescookery.event;

import com.github.alexmodguy.alexscaves.server.enchantment.ACEnchantmentHelper;
import com.github.alexmodguy.alexscaves.server.enchantment.ACEnchantmentRegistry;
import com.github.alexmodguy.alexscaves.server.entity.util.EntityDropChanceAccessor;
import com.zalmeria.kaleidoscope_cavescookery.init.ModItems;

import java.util.EnumMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.ItemAttributeModifierEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

@EventBusSubscriber(modid = "kaleidoscope_cavescookery")
public final class CycadMeatTenderizerEvents {
    private CycadMeatTenderizerEvents() {
    }

    @SubscribeEvent
    public static void dropBonkingSkull(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof Mob mob) || !(mob.level() instanceof ServerLevel level)) {
            return;
        }
        // Only direct hits count; with a projectile the direct entity is not a LivingEntity, so
        // the kill is ignored.
        if (!(event.getSource().getDirectEntity() instanceof LivingEntity attacker)) {
            return;
        }

        ItemStack stack = attacker.getMainHandItem();
        if (!stack.is(ModItems.CYCAD_MEAT_TENDERIZER.get())
                || !ACEnchantmentHelper.hasEnchantment(level, ACEnchantmentRegistry.BONKING, stack)
                || level.random.nextFloat() >= 0.33f) {
            return;
        }

        // The creeper is never added to the level and only serves as the killer in the damage
        // source. The visual-only lightning hit charges it, so loot that needs a charged-creeper
        // kill can drop. If the bolt cannot be created, the creeper stays uncharged.
        Creeper creeper = EntityType.CREEPER.create(level);
        if (creeper == null) {
            return;
        }
        LightningBolt lightning = EntityType.LIGHTNING_BOLT.create(level);
        if (lightning != null) {
            lightning.setVisualOnly(true);
            creeper.thunderHit(level, lightning);
        }

        EntityDropChanceAccessor drops = (EntityDropChanceAccessor) mob;
        // Equipment drop chances are zeroed for the extra loot call so worn or held items are not
        // dropped twice; the finally block restores every slot's original chance even if the loot
        // call throws.
        EnumMap<EquipmentSlot, Float> originalChances = new EnumMap<>(EquipmentSlot.class);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            originalChances.put(slot, drops.ac_getEquipmentDropChance(slot));
        }
        try {
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                drops.ac_setDropChance(slot, 0.0f);
            }
            drops.ac_dropCustomDeathLoot(level, level.damageSources().mobAttack(creeper), false);
        } finally {
            originalChances.forEach(drops::ac_setDropChance);
        }
    }

    @SubscribeEvent
    public static void modifyAttributes(ItemAttributeModifierEvent event) {
        ItemStack stack = event.getItemStack();
        if (!stack.is(ModItems.CYCAD_MEAT_TENDERIZER.get())) {
            return;
        }

        int swiftwoodLevel = ACEnchantmentHelper.getEnchantmentLevelFromStack(ACEnchantmentRegistry.SWIFTWOOD, stack);
        if (swiftwoodLevel <= 0) {
            return;
        }

        // Swiftwood level 1 gives -3.05, level 2 gives -2.9, and level 3 and above cap at -2.75.
        // The value replaces the base attack speed modifier for the main hand, and stacks without
        // Swiftwood keep their own modifier.
        double attackSpeed = -3.2d + (0.15d * Math.min(swiftwoodLevel, 3));
        event.replaceModifier(Attributes.ATTACK_SPEED,
                new AttributeModifier(Item.BASE_ATTACK_SPEED_ID, attackSpeed, AttributeModifier.Operation.ADD_VALUE),
                EquipmentSlotGroup.MAINHAND);
    }
}
