/*
 * Runs the server-side behaviour of the dragon soul possession effect for players. Dinosaurs are
 * kept from targeting or damaging a possessed player. A melee hit summons a tremorsaurus spirit,
 * or an atlatitan soul when a matching critical was recorded, and a projectile hit summons a
 * subterranodon spirit. Blocking raises three shield spirits on a cooldown, and an unfaded one
 * absorbs a hit that the shield itself did not stop. Per-player data lives in two static
 * UUID-keyed maps, filled by the player tick and critical-hit handlers and pruned each server
 * tick.
 */
package com.zalmeria.kaleidoscope_cavescookery.gameplay.dragon;

import com.github.alexmodguy.alexscaves.server.entity.ACEntityRegistry;
import com.github.alexmodguy.alexscaves.server.entity.item.DinosaurSpiritEntity;
import com.github.alexmodguy.alexscaves.server.entity.item.ExtinctionSpearEntity;
import com.github.alexmodguy.alexscaves.server.entity.living.DinosaurEntity;
import com.github.alexmodguy.alexscaves.server.misc.ACDamageTypes;
import com.zalmeria.kaleidoscope_cavescookery.entity.AtlatitanSoulEntity;
import com.zalmeria.kaleidoscope_cavescookery.init.ModEffects;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.player.CriticalHitEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = "kaleidoscope_cavescookery")
public final class DragonSoulPossessionManager {
    /**
     * Entity tag that marks the spirits raised by blocking, so they can be found and discarded
     * apart from the same owner's attack spirits.
     */
    public static final String SHIELD_SPIRIT_TAG = "kaleidoscope_dragon_soul_shield";
    /**
     * Ticks between shield summons, counted down once per player tick; 100 ticks is five seconds
     * at the normal 20 ticks per second.
     */
    private static final int SHIELD_COOLDOWN = 100;
    /**
     * Holds the blocking edge and cooldown for each possessed player; entries are created lazily
     * in tickPlayer and pruned by the server tick.
     */
    private static final Map<UUID, PlayerState> PLAYER_STATES = new HashMap<>();
    /**
     * Critical-hit records written by onCriticalHit and read by onDamagePost to tell whether the
     * melee hit that landed was critical.
     */
    private static final Map<UUID, PendingAttack> PENDING_ATTACKS = new HashMap<>();

    private DragonSoulPossessionManager() {
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        // Players from every level are gathered by UUID, so an entry for a player who is no longer
        // online looks up as null.
        Map<UUID, Player> players = new HashMap<>();
        for (ServerLevel level : event.getServer().getAllLevels()) {
            for (Player player : level.players()) {
                players.put(player.getUUID(), player);
            }
        }

        // An explicit iterator allows removal during the walk; players who are still online but
        // have lost the effect also lose their shield spirits.
        Iterator<Map.Entry<UUID, PlayerState>> states = PLAYER_STATES.entrySet().iterator();
        while (states.hasNext()) {
            Map.Entry<UUID, PlayerState> entry = states.next();
            Player player = players.get(entry.getKey());
            if (player == null || !player.hasEffect(ModEffects.DRAGON_SOUL_POSSESSION)) {
                if (player != null) {
                    removeShieldSpirits(player);
                }
                states.remove();
            }
        }

        // Pending attacks older than 3 ticks are dropped, which matches the window onDamagePost
        // accepts, so a stale critical cannot carry over to a later hit.
        PENDING_ATTACKS.entrySet().removeIf(entry -> {
            Player player = players.get(entry.getKey());
            return player == null || player.tickCount - entry.getValue().tick > 3;
        });
    }

    /**
     * Counts down the cooldown, clears nearby dinosaur aggression, and raises shield spirits only
     * on the tick blocking starts; without the effect it discards the shields and forgets the
     * state.
     */
    public static void tickPlayer(Player player) {
        if (player.level().isClientSide) {
            return;
        }

        if (!player.hasEffect(ModEffects.DRAGON_SOUL_POSSESSION)) {
            removeShieldSpirits(player);
            PLAYER_STATES.remove(player.getUUID());
            return;
        }

        PlayerState state = PLAYER_STATES.computeIfAbsent(player.getUUID(), ignored -> new PlayerState());
        if (state.cooldown > 0) {
            state.cooldown--;
        }

        clearDinosaurTargets(player);

        // Summoning fires on the edge. Starting to block at cooldown 0 summons three spirits and
        // sets the cooldown to 100. Blocking again 40 ticks later, at cooldown 60, summons none,
        // but still sets wasBlocking so that releasing discards the shields.
        if (player.isBlocking()) {
            if (!state.wasBlocking && state.cooldown <= 0) {
                summonShieldSpirits(player);
                state.cooldown = SHIELD_COOLDOWN;
            }
            state.wasBlocking = true;
        } else {
            // Releasing the block discards every shield spirit, including ones that are already
            // fading.
            if (state.wasBlocking) {
                removeShieldSpirits(player);
            }
            state.wasBlocking = false;
        }
    }

    @SubscribeEvent
    public static void onCriticalHit(CriticalHitEvent event) {
        Player player = event.getEntity();
        if (!player.level().isClientSide && player.hasEffect(ModEffects.DRAGON_SOUL_POSSESSION)) {
            // Stores the critical decision with the current tick, keyed by the attacker, and
            // overwrites any earlier entry.
            PENDING_ATTACKS.put(player.getUUID(), new PendingAttack(event.getTarget().getUUID(),
                    event.isCriticalHit(), player.tickCount));
        }
    }

    @SubscribeEvent
    public static void onTargetChange(LivingChangeTargetEvent event) {
        if (event.getEntity() instanceof DinosaurEntity
                && event.getNewAboutToBeSetTarget() instanceof Player player
                && player.hasEffect(ModEffects.DRAGON_SOUL_POSSESSION)) {
            // Clearing the target that is about to be set stops dinosaurs from picking a possessed
            // player as their target.
            event.setNewAboutToBeSetTarget(null);
        }
    }

    @SubscribeEvent
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        Entity sourceEntity = event.getSource().getEntity();
        // Any damage whose causing entity is a dinosaur is cancelled outright for a possessed
        // player.
        if (event.getEntity() instanceof Player player
                && player.hasEffect(ModEffects.DRAGON_SOUL_POSSESSION)
                && sourceEntity instanceof DinosaurEntity) {
            event.setCanceled(true);
            return;
        }

        // Shield absorption applies only to a possessed, blocking player, for a hit that the
        // shield did not already block and that does not bypass invulnerability.
        if (!(event.getEntity() instanceof Player player)
                || !player.hasEffect(ModEffects.DRAGON_SOUL_POSSESSION)
                || !player.isBlocking()
                || event.getSource().is(DamageTypeTags.BYPASSES_INVULNERABILITY)
                || player.isDamageSourceBlocked(event.getSource())) {
            return;
        }

        // One unfaded shield spirit absorbs the whole hit by starting to fade, and fading spirits
        // are no longer found, so one summon stops at most three hits.
        DinosaurSpiritEntity spirit = findShieldSpirit(player);
        if (spirit != null && event.getAmount() > 0.0F) {
            spirit.setFading(true);
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onDamagePost(LivingDamageEvent.Post event) {
        // Zero damage and damage from dinosaur spirits are skipped, so spirit attacks never summon
        // more spirits.
        if (event.getNewDamage() <= 0.0F || event.getSource().is(ACDamageTypes.SPIRIT_DINOSAUR)) {
            return;
        }

        Entity directSource = event.getSource().getDirectEntity();
        // Projectile hits by a possessed player summon a subterranodon, except for the extinction
        // spear. Every projectile hit returns here, so it never reaches the melee branch.
        if (directSource instanceof Projectile projectile) {
            Entity owner = projectile.getOwner();
            if (owner instanceof Player player && hasEffect(player) && event.getEntity() instanceof LivingEntity target
                    && !(projectile instanceof ExtinctionSpearEntity)) {
                summonSubterranodon(player, target);
            }
            return;
        }

        Entity source = event.getSource().getEntity();
        // Melee needs the player to be the direct source as well, and the pending entry is removed
        // on each such hit so it is used only once.
        if (source instanceof Player player && event.getSource().getDirectEntity() == player
                && hasEffect(player) && event.getEntity() instanceof LivingEntity target) {
            PendingAttack pending = PENDING_ATTACKS.remove(player.getUUID());
            // A critical counts only when it was recorded against this target within 3 ticks: if
            // it was recorded at tickCount 100, a hit at 103 qualifies but one at 104 does not.
            boolean critical = pending != null && pending.targetId.equals(target.getUUID())
                    && player.tickCount - pending.tick <= 3 && pending.critical;

            if (critical) {
                summonAtlatitan(player, target.position());
            } else if (!hasSpiritForTarget(player, target, DinosaurSpiritEntity.DinosaurType.TREMORSAURUS)) {
                summonTremorsaurus(player, target);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!event.getEntity().level().isClientSide) {
            tickPlayer(event.getEntity());
        }
    }

    private static boolean hasEffect(Player player) {
        return player.isAlive() && player.hasEffect(ModEffects.DRAGON_SOUL_POSSESSION);
    }

    /**
     * Within 48 blocks, dinosaurs that target the player or were last hurt by them have both
     * fields cleared and their path stopped, so they drop the pursuit.
     */
    private static void clearDinosaurTargets(Player player) {
        for (DinosaurEntity dinosaur : player.level().getEntitiesOfClass(DinosaurEntity.class,
                player.getBoundingBox().inflate(48.0D))) {
            if (dinosaur.getTarget() == player || dinosaur.getLastHurtByMob() == player) {
                dinosaur.setTarget(null);
                dinosaur.setLastHurtByMob(null);
                dinosaur.getNavigation().stop();
            }
        }
    }

    private static void summonTremorsaurus(Player player, LivingEntity target) {
        DinosaurSpiritEntity spirit = createSpirit(player, DinosaurSpiritEntity.DinosaurType.TREMORSAURUS,
                target.position().add(0.0D, 1.0D, 0.0D));
        if (spirit == null) {
            return;
        }
        spirit.setAttackingEntityId(target.getId());
        spirit.setDelaySpawn(5);
        spirit.lookAt(EntityAnchorArgument.Anchor.EYES, target.getEyePosition());
        player.level().addFreshEntity(spirit);
    }

    private static void summonSubterranodon(Player player, LivingEntity target) {
        if (hasSpiritForTarget(player, target, DinosaurSpiritEntity.DinosaurType.SUBTERRANODON)) {
            return;
        }

        DinosaurSpiritEntity spirit = createSpirit(player, DinosaurSpiritEntity.DinosaurType.SUBTERRANODON,
                target.position().add(0.0D, target.getBbHeight(), 0.0D));
        if (spirit == null) {
            return;
        }
        spirit.setAttackingEntityId(target.getId());
        spirit.lookAt(EntityAnchorArgument.Anchor.EYES, player.getEyePosition());
        player.level().addFreshEntity(spirit);
    }

    private static void summonAtlatitan(Player player, Vec3 position) {
        // Spawned at the target's position with the player's yaw; unlike the other spirits, it
        // gets no per-target duplicate check.
        AtlatitanSoulEntity spirit = new AtlatitanSoulEntity(player.level(), player);
        spirit.setYRot(player.getYRot());
        spirit.setPos(position.x, position.y, position.z);
        player.level().addFreshEntity(spirit);
    }

    private static DinosaurSpiritEntity createSpirit(Player player, DinosaurSpiritEntity.DinosaurType type, Vec3 position) {
        // Returns null when the entity type yields no instance, and each caller then skips
        // spawning.
        DinosaurSpiritEntity spirit = ACEntityRegistry.DINOSAUR_SPIRIT.get().create(player.level());
        if (spirit == null) {
            return null;
        }
        spirit.setPos(position.x, position.y, position.z);
        spirit.setDinosaurType(type);
        spirit.setPlayerUUID(player.getUUID());
        return spirit;
    }

    private static void summonShieldSpirits(Player player) {
        // Three spirits start at the player's position with rotation offsets of 0, 120 and 240
        // degrees.
        for (int i = 0; i < 3; i++) {
            DinosaurSpiritEntity spirit = createSpirit(player, DinosaurSpiritEntity.DinosaurType.GROTTOCERATOPS,
                    player.position());
            if (spirit != null) {
                spirit.addTag(SHIELD_SPIRIT_TAG);
                spirit.setRotateOffset(i * 120.0F);
                player.level().addFreshEntity(spirit);
            }
        }
    }

    /**
     * Searches 32 blocks around the player for this player's tagged shield spirit that is not
     * already fading; the first match is returned.
     */
    private static DinosaurSpiritEntity findShieldSpirit(Player player) {
        for (DinosaurSpiritEntity spirit : player.level().getEntitiesOfClass(DinosaurSpiritEntity.class,
                player.getBoundingBox().inflate(32.0D))) {
            if (player.getUUID().equals(spirit.getPlayerUUID())
                    && spirit.getTags().contains(SHIELD_SPIRIT_TAG)
                    && !spirit.isFading()) {
                return spirit;
            }
        }
        return null;
    }

    /**
     * Unlike findShieldSpirit, this also discards shield spirits that are already fading.
     */
    private static void removeShieldSpirits(Player player) {
        for (DinosaurSpiritEntity spirit : player.level().getEntitiesOfClass(DinosaurSpiritEntity.class,
                player.getBoundingBox().inflate(32.0D))) {
            if (player.getUUID().equals(spirit.getPlayerUUID()) && spirit.getTags().contains(SHIELD_SPIRIT_TAG)) {
                spirit.discard();
            }
        }
    }

    /**
     * The search box surrounds the target rather than the player; a spirit must match owner, type
     * and attacked entity, and must not be fading.
     */
    private static boolean hasSpiritForTarget(Player player, LivingEntity target, DinosaurSpiritEntity.DinosaurType type) {
        for (DinosaurSpiritEntity spirit : player.level().getEntitiesOfClass(DinosaurSpiritEntity.class,
                target.getBoundingBox().inflate(32.0D))) {
            if (player.getUUID().equals(spirit.getPlayerUUID())
                    && spirit.getDinosaurType() == type
                    && spirit.getAttackingEntity() == target
                    && !spirit.isFading()) {
                return true;
            }
        }
        return false;
    }

    /**
     * wasBlocking holds the previous tick's blocking state, so summons fire only when blocking
     * starts.
     */
    private static final class PlayerState {
        private boolean wasBlocking;
        private int cooldown;
    }

    /**
     * tick is the player's tickCount when the entry was recorded, and later tickCount values are
     * compared against it.
     */
    private record PendingAttack(UUID targetId, boolean critical, int tick) {
    }
}
