/*
 * Runs a pack-leader mechanic on the server. After each server tick, it collects every living
 * player with the pack leader effect, gives that player's tamed raptors resistance, and recruits
 * untamed adult raptors within 16 blocks to attack the leader's recent target. Recruits that
 * became tame, died or lost every leader in range are released and get back their earlier target.
 * The static recruitment map, keyed by raptor UUID, is shared by the tick, the target-change
 * handler and the friendliness check, so a recruit keeps the assigned target between ticks. The
 * public dinosaur aura method is separate and buffs a tamed dinosaur's owner and its tamed
 * packmates.
 */
package com.zalmeria.kaleidoscope_cavescookery.gameplay.pack;

import com.github.alexmodguy.alexscaves.server.entity.living.DinosaurEntity;
import com.github.alexmodguy.alexscaves.server.entity.living.VallumraptorEntity;
import com.zalmeria.kaleidoscope_cavescookery.init.ModEffects;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.Holder;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import org.jetbrains.annotations.Nullable;

@EventBusSubscriber(modid = "kaleidoscope_cavescookery")
public final class PackLeaderManager {
    /**
     * The range is checked against squared distances so no square root is needed; 16 blocks gives
     * 256.
     */
    private static final double AURA_RADIUS = 16.0D;
    private static final double AURA_RADIUS_SQUARED = AURA_RADIUS * AURA_RADIUS;
    /**
     * The duration is in ticks. It stays above the 20-tick refresh threshold in refreshEffect, so
     * an aura that is reapplied every tick never lapses.
     */
    private static final int AURA_DURATION = 40;
    /**
     * A hit counts as recent for 200 ticks after it happens.
     */
    private static final int RECENT_TARGET_TICKS = 200;
    /**
     * Maps raptor UUID to its recruitment, across all levels. Entries are added and removed only
     * in tick.
     */
    private static final Map<UUID, Recruitment> RECRUITMENTS = new HashMap<>();

    private PackLeaderManager() {
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        tick(event.getServer());
    }

    @SubscribeEvent
    public static void onLivingChangeTarget(LivingChangeTargetEvent event) {
        if (!(event.getEntity() instanceof VallumraptorEntity raptor)) {
            return;
        }

        Recruitment recruitment = RECRUITMENTS.get(raptor.getUUID());
        // The entry can be up to one tick stale, so the same conditions are checked again here
        // before the event is overridden.
        if (recruitment == null || raptor.isTame() || !recruitment.leader.isAlive()
                || !isWithinRange(raptor, recruitment.leader)
                || !recruitment.leader.hasEffect(ModEffects.PACK_LEADER)) {
            return;
        }

        LivingEntity target = recruitment.assignedTarget;
        // A recruit may only switch to its assigned target. If no valid target is assigned, any
        // new target is cancelled, so the raptor waits instead of choosing its own prey.
        if (target != null && isValidTarget(recruitment.leader, target)) {
            event.setNewAboutToBeSetTarget(target);
        } else if (event.getNewAboutToBeSetTarget() != null) {
            event.setNewAboutToBeSetTarget(null);
        }
    }

    public static void applyDinosaurAura(DinosaurEntity dinosaur) {
        if (!dinosaur.isTame() || !(dinosaur.getOwner() instanceof Player owner)
                || !owner.isAlive() || owner.level() != dinosaur.level()) {
            return;
        }

        // The owner check measures true distance, but the packmate search below uses a box 16
        // blocks out on each axis, so its corners reach further.
        if (owner.distanceToSqr(dinosaur) <= AURA_RADIUS_SQUARED) {
            refreshEffect(owner, MobEffects.DAMAGE_BOOST);
            refreshEffect(owner, MobEffects.MOVEMENT_SPEED);
        }

        AABB area = dinosaur.getBoundingBox().inflate(AURA_RADIUS);
        for (DinosaurEntity nearby : dinosaur.level().getEntitiesOfClass(
                DinosaurEntity.class,
                area,
                other -> other != dinosaur && other.isTame() && other.isOwnedBy(owner))) {
            refreshEffect(nearby, MobEffects.DAMAGE_RESISTANCE);
            refreshEffect(nearby, MobEffects.REGENERATION);
        }
    }

    private static void tick(MinecraftServer server) {
        // Keyed by UUID so that each leader appears once.
        Map<UUID, Player> leaders = new HashMap<>();
        for (ServerLevel level : server.getAllLevels()) {
            for (Player player : level.players()) {
                if (player.isAlive() && player.hasEffect(ModEffects.PACK_LEADER)) {
                    leaders.put(player.getUUID(), player);
                    applyPlayerAura(player);
                }
            }
        }

        Set<UUID> activeRaptors = new HashSet<>();
        // Existing recruits move to their nearest leader in range. A recruit that is skipped here
        // is left out of activeRaptors and is released at the end of this tick.
        for (Recruitment recruitment : RECRUITMENTS.values()) {
            Player leader = nearestLeader(recruitment.raptor, leaders.values());
            if (recruitment.raptor.isTame() || leader == null) {
                continue;
            }
            processRecruitment(recruitment, leader);
            activeRaptors.add(recruitment.raptor.getUUID());
        }

        for (Player leader : leaders.values()) {
            AABB area = leader.getBoundingBox().inflate(AURA_RADIUS);
            for (VallumraptorEntity raptor : leader.level().getEntitiesOfClass(
                    VallumraptorEntity.class,
                    area,
                    candidate -> candidate.isAlive() && !candidate.isBaby() && !candidate.isTame())) {
                // Recruits that were skipped above still have entries, so they are not recruited
                // again in the same tick before they are released.
                if (RECRUITMENTS.containsKey(raptor.getUUID())) {
                    continue;
                }

                // The box corners lie outside the 16-block sphere, so range is checked exactly
                // here. The nearest leader may differ from the leader whose box found the raptor.
                Player nearestLeader = nearestLeader(raptor, leaders.values());
                if (nearestLeader == null) {
                    continue;
                }

                Recruitment recruitment = new Recruitment(raptor, nearestLeader);
                // The entry goes into the map before processRecruitment runs, so any target-change
                // event fired by setTarget already sees the recruitment.
                RECRUITMENTS.put(raptor.getUUID(), recruitment);
                processRecruitment(recruitment, nearestLeader);
                activeRaptors.add(raptor.getUUID());
            }
        }

        // Release raptors that no longer have a leader nearby
        var iterator = RECRUITMENTS.entrySet().iterator();
        while (iterator.hasNext()) {
            Recruitment recruitment = iterator.next().getValue();
            if (!activeRaptors.contains(recruitment.raptor.getUUID())) {
                // The entry is removed before the target is restored, so the target-change handler
                // cannot find it and force the assigned target back.
                iterator.remove();
                recruitment.restoreOriginalTarget();
            }
        }
    }

    /**
     * Gives resistance to the player's own living tamed raptors inside a 16-block box around the
     * player.
     */
    private static void applyPlayerAura(Player player) {
        AABB area = player.getBoundingBox().inflate(AURA_RADIUS);
        for (VallumraptorEntity raptor : player.level().getEntitiesOfClass(
                VallumraptorEntity.class,
                area,
                candidate -> candidate.isAlive() && candidate.isTame() && candidate.isOwnedBy(player))) {
            refreshEffect(raptor, MobEffects.DAMAGE_RESISTANCE);
        }
    }

    private static void processRecruitment(Recruitment recruitment, Player leader) {
        recruitment.leader = leader;
        LivingEntity target = recentTarget(leader);
        if (target != null && isValidTarget(leader, target)) {
            // The assigned target is stored before setTarget, so a target-change event fired by
            // that call accepts the new target instead of the old one.
            recruitment.assignedTarget = target;
            recruitment.raptor.setTarget(target);
        } else {
            recruitment.assignedTarget = null;
            if (recruitment.raptor.getTarget() != null) {
                recruitment.raptor.setTarget(null);
            }
        }
    }

    // Picks the more recent of the player's last attacker and last attacked mob
    @Nullable
    private static LivingEntity recentTarget(Player player) {
        LivingEntity attacked = player.getLastHurtMob();
        LivingEntity attacker = player.getLastHurtByMob();
        // Ages are measured in ticks. For example, with tickCount 1000, a hit dealt at 900 has age
        // 100 and a hit taken at 950 has age 50, so the attacker is chosen. If the attacker's age
        // were 250, it would be dropped and the attacked mob returned. On equal ages the attacked
        // mob wins, and if both are stale the result is null.
        int attackedAge = player.tickCount - player.getLastHurtMobTimestamp();
        int attackerAge = player.tickCount - player.getLastHurtByMobTimestamp();
        if (attackedAge > RECENT_TARGET_TICKS) {
            attacked = null;
        }
        if (attackerAge > RECENT_TARGET_TICKS) {
            attacker = null;
        }
        return attacker != null && (attacked == null || attackerAge < attackedAge) ? attacker : attacked;
    }

    private static boolean isValidTarget(Player leader, LivingEntity target) {
        // A target must be alive, in the leader's level and not friendly to the leader.
        return target.isAlive() && target.level() == leader.level() && !isFriendly(leader, target);
    }

    private static boolean isFriendly(Player leader, LivingEntity target) {
        // Friendly means the leader itself, a team ally, a tamable animal the leader owns, or a
        // raptor recruited to the same leader, so a pack never turns on itself.
        return target == leader
                || leader.isAlliedTo(target)
                || target instanceof TamableAnimal tamable && tamable.isOwnedBy(leader)
                || target instanceof VallumraptorEntity raptor
                && RECRUITMENTS.get(raptor.getUUID()) instanceof Recruitment recruitment
                && recruitment.leader.getUUID().equals(leader.getUUID());
    }

    private static boolean isWithinRange(VallumraptorEntity raptor, Player leader) {
        // Distance is compared only after the level check, because positions in different levels
        // cannot be compared. A dead raptor is never in range, so it ends up released.
        return raptor.isAlive()
                && raptor.level() == leader.level()
                && raptor.distanceToSqr(leader) <= AURA_RADIUS_SQUARED;
    }

    @Nullable
    private static Player nearestLeader(VallumraptorEntity raptor, Iterable<Player> leaders) {
        Player nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (Player leader : leaders) {
            if (!isWithinRange(raptor, leader)) {
                continue;
            }
            double distance = raptor.distanceToSqr(leader);
            // On equal distances the lower UUID wins, so the choice does not depend on the order
            // in which leaders are iterated.
            if (nearest == null || distance < nearestDistance
                    || distance == nearestDistance && leader.getUUID().compareTo(nearest.getUUID()) < 0) {
                nearest = leader;
                nearestDistance = distance;
            }
        }
        return nearest;
    }

    private static void refreshEffect(LivingEntity entity, Holder<MobEffect> effect) {
        MobEffectInstance current = entity.getEffect(effect);
        // The effect is applied only when it is absent or at amplifier 0 with under 20 ticks left.
        // Stronger effects from other sources are never overwritten. The flags mark the new effect
        // as ambient, with particles and an icon.
        if (current == null || current.getAmplifier() < 0
                || current.getAmplifier() == 0 && current.getDuration() < 20) {
            entity.addEffect(new MobEffectInstance(
                    effect,
                    AURA_DURATION,
                    0,
                    true,
                    true,
                    true));
        }
    }

    /**
     * Tracks one recruited raptor: its current leader, the target it had before recruitment and
     * the target the pack assigned to it.
     */
    private static final class Recruitment {
        private final VallumraptorEntity raptor;
        private Player leader;
        @Nullable
        private final LivingEntity originalTarget;
        @Nullable
        private LivingEntity assignedTarget;

        private Recruitment(VallumraptorEntity raptor, Player leader) {
            this.raptor = raptor;
            this.leader = leader;
            LivingEntity current = raptor.getTarget();
            // The earlier target is kept only if it was not friendly to the leader who recruited
            // the raptor.
            this.originalTarget = current != null && !isFriendly(leader, current) ? current : null;
        }

        private void restoreOriginalTarget() {
            if (!raptor.isAlive()) {
                return;
            }
            LivingEntity current = raptor.getTarget();
            // The target is changed only when the raptor has none or still has the pack's target.
            // A target the raptor chose for itself is kept. The original target is restored only
            // if it is still alive, otherwise the target is cleared.
            if (current == null || current == assignedTarget) {
                raptor.setTarget(
                        originalTarget != null && originalTarget.isAlive() ? originalTarget : null);
            }
        }
    }
}
