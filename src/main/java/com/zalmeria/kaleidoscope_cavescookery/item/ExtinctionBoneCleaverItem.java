/*
 * Defines a netherite-tier kitchen knife whose hits set the target on fire and, when the attacker
 * is a player, summon a tremorsaurus spirit against that target. The spirit is skipped while the
 * player has the DRAGON_SOUL_POSSESSION effect. Every path ends in the parent knife's hurtEnemy,
 * so durability and other base behaviour come from there.
 */
package com.zalmeria.kaleidoscope_cavescookery.item;

import com.github.alexmodguy.alexscaves.server.enchantment.ACEnchantmentHelper;
import com.github.alexmodguy.alexscaves.server.enchantment.ACEnchantmentRegistry;
import com.github.alexmodguy.alexscaves.server.entity.ACEntityRegistry;
import com.github.alexmodguy.alexscaves.server.entity.item.DinosaurSpiritEntity;
import com.github.ysbbbbbb.kaleidoscopecookery.item.KitchenKnifeItem;
import com.zalmeria.kaleidoscope_cavescookery.init.ModEffects;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ExtinctionBoneCleaverItem extends KitchenKnifeItem {
    public ExtinctionBoneCleaverItem(Properties properties) {
        super(Tiers.NETHERITE, properties);
    }

    public Component getName(ItemStack stack) {
        // copy() gives a mutable component that withStyle can recolour dark red.
        return super.getName(stack).copy().withStyle(ChatFormatting.DARK_RED);
    }


    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity hurtEntity, LivingEntity attacker) {
        // Fire is applied for every attacker and on both client and server, before any player
        // checks.
        hurtEntity.igniteForSeconds(5);
        if (attacker instanceof Player owner){
            // While possessed, the hit acts as a plain knife hit plus fire, and no new spirit is
            // spawned.
            if (owner.hasEffect(ModEffects.DRAGON_SOUL_POSSESSION)){
                return super.hurtEnemy(stack,hurtEntity,attacker);
            }
            Level level = owner.level();
            // The spirit is created only on the server. On the client the method falls through to
            // the parent hit.
            if (!level.isClientSide) {
                DinosaurSpiritEntity dinosaurSpirit = ACEntityRegistry.DINOSAUR_SPIRIT.get().create(level);
                if (dinosaurSpirit != null) {
                    // This is the midpoint of owner and target: for example, owner at x 0 and
                    // target at x 4 gives x 2. The height is set one block above the owner's feet
                    // rather than at the midpoint.
                    Vec3 between = owner.position().add(hurtEntity.position()).scale(0.5);
                    dinosaurSpirit.setPos(between.x, owner.getY() + 1, between.z);
                    dinosaurSpirit.setDinosaurType(DinosaurSpiritEntity.DinosaurType.TREMORSAURUS);
                    dinosaurSpirit.setPlayerUUID(owner.getUUID());
                    // The spirit's strength follows the Chomping Spirit enchantment level on this
                    // stack.
                    dinosaurSpirit.setEnchantmentLevel(ACEnchantmentHelper.getEnchantmentLevel(level, ACEnchantmentRegistry.CHOMPING_SPIRIT, stack));
                    dinosaurSpirit.setAttackingEntityId(hurtEntity.getId());
                    dinosaurSpirit.lookAt(EntityAnchorArgument.Anchor.EYES, hurtEntity.getEyePosition());
                    dinosaurSpirit.setDelaySpawn(5);
                    level.addFreshEntity(dinosaurSpirit);
                }
            }
            return super.hurtEnemy(stack,hurtEntity,attacker);
        }
        return super.hurtEnemy(stack,hurtEntity,attacker);
    }
}
