/*
 * Block item whose use is held like a drawn bow. On release, the ticks held past the configured
 * minimum become a charge from 0 to 1. That charge sets the spawned soul's impact radius and
 * damage by linear interpolation between configured bounds. Only the server spawns the soul and
 * notifies clients.
 */
package com.zalmeria.kaleidoscope_cavescookery.item;

import com.zalmeria.kaleidoscope_cavescookery.config.ModConfig;
import com.zalmeria.kaleidoscope_cavescookery.entity.AtlatitanSoulEntity;
import com.zalmeria.kaleidoscope_cavescookery.network.PanSlamPayload;

import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Places the tectonic frying pan; used in the air it is charged like a bow and,
 * released after the minimum charge, slams down an Atlatitan soul scaled by the charge.
 */
public class TectonicFryingPanItem extends BlockItem {
    /**
     * An hour of ticks, as for a bow, so holding never ends the use by itself.
     */
    private static final int USE_DURATION = 72000;

    public TectonicFryingPanItem(Block block, Properties properties) {
        super(block, properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(player.getItemInHand(hand));
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return USE_DURATION;
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (!(entity instanceof Player player)) {
            return;
        }
        // timeLeft counts down from the use duration, so used is the number of ticks held:
        // released with 71980 left gives 20.
        int used = this.getUseDuration(stack, entity) - timeLeft;
        int minCharge = ModConfig.tectonicPanMinChargeTicks();
        if (used < minCharge) {
            return;
        }
        // Keeps the divisor below at least 1 when the full-charge setting is not above the
        // minimum.
        int fullCharge = Math.max(minCharge + 1, ModConfig.tectonicPanFullChargeTicks());
        // For example, minimum 10, full 30 and 20 ticks held give (20 - 10) / 20 = 0.5; held past
        // 30 ticks, the charge is clamped to 1.
        float charge = Mth.clamp((float) (used - minCharge) / (fullCharge - minCharge), 0.0F, 1.0F);

        // Set before the client check, so the cooldown is applied on the client as well as on the
        // server.
        player.getCooldowns().addCooldown(this, ModConfig.tectonicPanCooldownTicks());
        if (level.isClientSide) {
            return;
        }
        AtlatitanSoulEntity soul = new AtlatitanSoulEntity(level, player);
        soul.setYRot(player.getYRot());
        soul.setPos(player.getX(), player.getY(), player.getZ());
        soul.setImpactParameters(
                Mth.lerp(charge, ModConfig.tectonicPanMinRadius(), ModConfig.tectonicPanMaxRadius()),
                (float) Mth.lerp(charge, ModConfig.tectonicPanMinDamage(), ModConfig.tectonicPanMaxDamage()));
        level.addFreshEntity(soul);
        // Sent to clients tracking the player and to the player too, carrying the player's id and
        // the hand in use.
        PacketDistributor.sendToPlayersTrackingEntityAndSelf(player, new PanSlamPayload(player.getId(), player.getUsedItemHand()));
    }
}
