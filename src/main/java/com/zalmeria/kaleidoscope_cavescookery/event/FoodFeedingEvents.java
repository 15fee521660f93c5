/*
 * Lets a player feed a held container food item to a mob by interacting with it, through both the
 * plain and the position-specific entity interaction events. Both handlers pass their event's
 * stack, target, player and level to one shared routine, along with callbacks that cancel the
 * event and set its result. Once the checks pass, the event is cancelled on both sides with a
 * sided success. Healing, effects, particles and the stack-for-container swap run only on the
 * server.
 */
package com.zalmeria.kaleidoscope_cavescookery.event;

import com.zalmeria.kaleidoscope_cavescookery.item.ContainerFoodBlockItem;

import java.util.function.Consumer;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

@EventBusSubscriber(modid = "kaleidoscope_cavescookery")
public final class FoodFeedingEvents {
    private FoodFeedingEvents() {
    }

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        handleEntityInteraction(event.getItemStack(), event.getTarget(), event.getEntity(), event.getLevel(),
                () -> event.setCanceled(true), event::setCancellationResult);
    }

    @SubscribeEvent
    public static void onEntityInteractSpecific(PlayerInteractEvent.EntityInteractSpecific event) {
        handleEntityInteraction(event.getItemStack(), event.getTarget(), event.getEntity(), event.getLevel(),
                () -> event.setCanceled(true), event::setCancellationResult);
    }

    private static void handleEntityInteraction(ItemStack stack, Entity target, Player player, Level level,
            Runnable cancel, Consumer<InteractionResult> cancellationResult) {
        // Targets that are not a Mob, and items that are not a ContainerFoodBlockItem, leave the
        // event untouched, so normal interaction goes on.
        if (!(target instanceof Mob mob) || !(stack.getItem() instanceof ContainerFoodBlockItem foodItem)) {
            return;
        }

        if (!foodItem.canFeedMobs() || !mob.isAlive() || !canFeedMob(player, mob)) {
            return;
        }

        // Food properties are looked up for the mob itself, and a stack with none for that mob
        // leaves the interaction alone.
        FoodProperties foodProperties = stack.getFoodProperties(mob);
        if (foodProperties == null) {
            return;
        }

        // Cancelling on the client as well as the server stops the default interaction there too;
        // sidedSuccess yields SUCCESS on the client and CONSUME on the server.
        cancel.run();
        cancellationResult.accept(InteractionResult.sidedSuccess(level.isClientSide));
        if (!level.isClientSide) {
            feedMob((ServerLevel) level, player, mob, stack, foodProperties, foodItem);
        }
    }

    /**
     * A mob that is currently targeting this same player cannot be fed, while one with no target
     * or another target can.
     */
    private static boolean canFeedMob(Player player, Mob mob) {
        LivingEntity target = mob.getTarget();
        return target == null || !target.is(player);
    }

    private static void feedMob(ServerLevel level, Player player, Mob mob, ItemStack stack,
            FoodProperties foodProperties, ContainerFoodBlockItem foodItem) {
        // Nutrition is applied directly as health, so a food with nutrition 6 heals 6 health,
        // which is three hearts.
        mob.heal(foodProperties.nutrition());
        for (FoodProperties.PossibleEffect possibleEffect : foodProperties.effects()) {
            // Each effect rolls on its own: with probability 0.3 it is applied only when the
            // random float falls below 0.3.
            if (mob.getRandom().nextFloat() < possibleEffect.probability()) {
                mob.addEffect(new MobEffectInstance(possibleEffect.effect()));
            }
        }
        foodItem.onConsumed(mob);

        // The bound is redrawn at every loop check, so the loop runs at least 4 and at most 6
        // times.
        for (int i = 0; i < 4 + mob.getRandom().nextInt(3); i++) {
            level.sendParticles(new ItemParticleOption(ParticleTypes.ITEM, stack), mob.getRandomX(0.8F),
                    mob.getRandomY(), mob.getRandomZ(0.8F), 0, 0.0D, 0.0D, 0.0D, 0.0D);
        }

        // Creative-mode players keep their stack and get no container back.
        if (player.getAbilities().instabuild) {
            return;
        }

        // One item is used up and its container is handed back, or dropped when the inventory
        // cannot take it.
        stack.shrink(1);
        ItemStack container = new ItemStack(foodItem.getContainerItem());
        if (!player.addItem(container)) {
            player.drop(container, true);
        }
    }
}
