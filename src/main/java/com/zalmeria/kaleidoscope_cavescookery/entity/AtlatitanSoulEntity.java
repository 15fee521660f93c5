/*
 * Spawns a short-lived spirit entity with no physics that stomps the ground for the player who
 * created it. On the server tick it triggers a single impact, which plays a sound, draws a flame
 * ring and dust, then damages and knocks back nearby living things other than the owner and those
 * the owner spares. Radius, vertical reach and damage start from the class constants and can be
 * overridden through setImpactParameters before the impact fires. They are saved along with the
 * owner and the impacted flag, so a reloaded soul neither repeats nor loses its stomp. On the
 * client only the age-based alpha and the widened culling box are used.
 */
package com.zalmeria.kaleidoscope_cavescookery.entity;

import com.github.alexmodguy.alexscaves.client.particle.ACParticleRegistry;
import com.github.alexmodguy.alexscaves.server.entity.living.DinosaurEntity;
import com.github.alexmodguy.alexscaves.server.misc.ACDamageTypes;
import com.github.alexmodguy.alexscaves.server.misc.ACSoundRegistry;
import com.zalmeria.kaleidoscope_cavescookery.init.ModEntities;
import com.zalmeria.kaleidoscope_cavescookery.init.ModParticles;

import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public final class AtlatitanSoulEntity extends Entity {
    /**
     * Both counts are compared against tickCount: the impact fires at age 15, the entity is
     * discarded at 45, and getSpiritAlpha fades in over the first 10 ticks of that span and out
     * over the last 10.
     */
    private static final int LIFETIME = 45;
    private static final int IMPACT_TICK = 15;
    /**
     * Default half-widths in blocks; the horizontal one sizes both the query box and the circular
     * distance check, the vertical one only a plus-or-minus band around the soul's height.
     */
    private static final double IMPACT_RADIUS = 5.0;
    private static final double IMPACT_VERTICAL_RADIUS = 3.0;
    private static final float IMPACT_DAMAGE = 6.0f;

    @Nullable
    private UUID ownerId;
    /**
     * Set once the impact tick is reached, whether or not anything was hit, so the stomp never
     * retries on a later tick.
     */
    private boolean impacted;
    private double impactRadius = IMPACT_RADIUS;
    private double impactVerticalRadius = IMPACT_VERTICAL_RADIUS;
    private float impactDamage = IMPACT_DAMAGE;

    public AtlatitanSoulEntity(EntityType<AtlatitanSoulEntity> type, Level level) {
        super(type, level);
        // Disables collision handling, so the soul is not pushed out of blocks.
        this.noPhysics = true;
    }

    public AtlatitanSoulEntity(Level level, Player owner) {
        this(ModEntities.ATLATITAN_SOUL.get(), level);
        this.ownerId = owner.getUUID();
    }

    /**
     * Only has an effect if called before age 15. The horizontal radius is clamped to 1–16 and the
     * vertical one is 60% of it clamped to 1–8, so radius 10 gives 10 and 6, and radius 20 gives
     * 16 and 8; negative damage becomes 0.
     */
    public void setImpactParameters(double radius, float damage) {
        this.impactRadius = Mth.clamp(radius, 1.0, 16.0);
        this.impactVerticalRadius = Math.clamp(radius * 0.6, 1.0, 8.0);
        this.impactDamage = Math.max(0.0f, damage);
    }

    @Override
    public Packet<ClientGamePacketListener> getAddEntityPacket(ServerEntity trackedEntity) {
        return new ClientboundAddEntityPacket(this, trackedEntity);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    /**
     * Runs the age logic only on the server. The owner is found in the online player list, so an
     * owner who has logged off or died by age 15 gets no sound, particles or damage, and since
     * impacted is already set there is no second attempt.
     */
    @Override
    public void tick() {
        super.tick();
        if (!(level() instanceof ServerLevel serverLevel)) {
            return;
        }
        if (!impacted && tickCount >= IMPACT_TICK) {
            impacted = true;
            Player owner = ownerId == null ? null : serverLevel.getServer().getPlayerList().getPlayer(ownerId);
            if (owner != null && owner.isAlive()) {
                performImpact(serverLevel, owner);
            }
        }
        if (tickCount >= LIFETIME) {
            discard();
        }
    }

    private void performImpact(ServerLevel level, Player owner) {
        level.playSound(null, blockPosition(), ACSoundRegistry.ATLATITAN_STOMP.get(), SoundSource.HOSTILE, 3.0f, 1.0f);
        spawnTephraRing(level);
        level.sendParticles(ModParticles.EARTHSHAKING_ROAR.get(), getX(), getY() + 0.1, getZ(), 18,
                impactRadius * 0.45, 0.2, impactRadius * 0.45, 0.04);
        level.sendParticles(ParticleTypes.CLOUD, getX(), getY() + 0.1, getZ(), 16,
                impactRadius * 0.35, 0.08, impactRadius * 0.35, 0.08);

        // The box is only a coarse query; the loop below trims it to a cylinder.
        AABB area = getBoundingBox().inflate(impactRadius, impactVerticalRadius, impactRadius);
        for (LivingEntity target : level.getEntitiesOfClass(LivingEntity.class, area)) {
            // Skips the owner, their allies, dinosaurs they have tamed, and other players when the
            // server has PvP turned off.
            if (target == owner || owner.isAlliedTo(target)) {
                continue;
            }
            if (target instanceof DinosaurEntity dinosaur && dinosaur.isTame() && dinosaur.isOwnedBy(owner)) {
                continue;
            }
            if (target instanceof Player && !level.getServer().isPvpAllowed()) {
                continue;
            }

            double dx = target.getX() - getX();
            double dz = target.getZ() - getZ();
            // The vertical offset is measured from the target's mid-height. With radius 5, a
            // target at dx 4, dz 4 is inside the box, but 16 + 16 = 32 > 25, so it is skipped.
            double dy = target.getY() + target.getBbHeight() * 0.5 - getY();
            if (dx * dx + dz * dz > impactRadius * impactRadius || Math.abs(dy) > impactVerticalRadius) {
                continue;
            }

            // Damage is credited to the owner through the spirit-dinosaur damage source; knockback
            // follows only if the hit landed.
            if (target.hurt(ACDamageTypes.causeSpiritDinosaurDamage(level.registryAccess(), owner), impactDamage)) {
                Vec3 away = target.position().subtract(position());
                // Avoids a zero-length direction when the target stands exactly on the soul's
                // position.
                if (away.lengthSqr() > 0.0001) {
                    // LivingEntity.knockback pushes opposite to the x/z it is given, so the
                    // negated offset sends the target away from the soul.
                    target.knockback(0.8, -away.x, -away.z);
                }
            }
        }
    }

    /**
     * Places about one flame per 0.6 blocks of circumference, kept within 32–128. With radius 5,
     * the ring radius is 4.5, 2π × 4.5 / 0.6 ≈ 47.1, and the ceiling gives 48 flames. With a
     * particle count of 0, sendParticles treats the offset arguments as a velocity, so each flame
     * drifts outward along its own angle.
     */
    private void spawnTephraRing(ServerLevel level) {
        double radius = impactRadius * 0.9;
        int count = Mth.clamp((int) Math.ceil(Math.PI * 2.0 * radius / 0.6), 32, 128);
        for (int i = 0; i < count; i++) {
            double angle = Math.PI * 2.0 * i / count;
            double dx = Math.cos(angle);
            double dz = Math.sin(angle);
            level.sendParticles(ACParticleRegistry.TEPHRA_FLAME.get(), getX() + dx * radius, getY() + 0.15, getZ() + dz * radius,
                    0, dx * 0.06, 0.015, dz * 0.06, 1.0);
        }
    }

    /**
     * Multiplies a fade-in ramp by a fade-out ramp over the age in ticks: age 5 gives 0.5 × 1 =
     * 0.5, age 20 gives 1, and age 40 gives 1 × 0.5 = 0.5.
     */
    public float getSpiritAlpha(float partialTick) {
        float age = tickCount + partialTick;
        return Math.min(1.0f, age / 10.0f) * Math.min(1.0f, (LIFETIME - age) / 10.0f);
    }

    /**
     * Widens the culling box so the soul keeps rendering while the impact area is in view: at
     * least 12 blocks out on each horizontal side and 8 vertically, or the impact reach plus 2 if
     * that is larger.
     */
    @Override
    public AABB getBoundingBoxForCulling() {
        return getBoundingBox().inflate(
                Math.max(12.0, impactRadius + 2.0),
                Math.max(8.0, impactVerticalRadius + 2.0),
                Math.max(12.0, impactRadius + 2.0));
    }

    /**
     * Keys that are absent leave the current values, which are the constructor defaults, and a
     * missing Impacted key reads as false. Stored values are used as they are.
     */
    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        if (tag.hasUUID("Owner")) {
            ownerId = tag.getUUID("Owner");
        }
        impacted = tag.getBoolean("Impacted");
        if (tag.contains("ImpactRadius")) {
            impactRadius = tag.getDouble("ImpactRadius");
        }
        if (tag.contains("ImpactVerticalRadius")) {
            impactVerticalRadius = tag.getDouble("ImpactVerticalRadius");
        }
        if (tag.contains("ImpactDamage")) {
            impactDamage = tag.getFloat("ImpactDamage");
        }
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        if (ownerId != null) {
            tag.putUUID("Owner", ownerId);
        }
        tag.putBoolean("Impacted", impacted);
        tag.putDouble("ImpactRadius", impactRadius);
        tag.putDouble("ImpactVerticalRadius", impactVerticalRadius);
        tag.putFloat("ImpactDamage", impactDamage);
    }
}
