/*
 * Applies a roar on the server: a roar sound and one directional particle at the affected entity,
 * then a sweep of nearby living entities. Players in range get Weakness, and non-allied
 * pathfinding mobs drop their targets, lose speed and run to a spot away from the roarer. Both the
 * instant-application hook and the per-tick hook route into applyRoar, and both return early on
 * the client.
 */
package com.zalmeria.kaleidoscope_cavescookery.effect;

import com.github.alexmodguy.alexscaves.server.misc.ACSoundRegistry;
import com.github.alexmodguy.alexscaves.server.misc.ACTagRegistry;
import com.zalmeria.kaleidoscope_cavescookery.init.ModParticles;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.InstantenousMobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public final class EarthshakingRoarEffect extends InstantenousMobEffect {
    /**
     * Measured in ticks, so 200 is 10 seconds.
     */
    private static final int WEAKNESS_DURATION = 200;
    /**
     * Added to each side of the entity's bounding box, so the search box is the box itself plus 60
     * blocks across and 20 tall.
     */
    private static final double HORIZONTAL_RADIUS = 30.0;
    private static final double VERTICAL_RADIUS = 10.0;

    public EarthshakingRoarEffect() {
        super(MobEffectCategory.NEUTRAL, 0xD88A2B);
    }

    @Override
    public void applyInstantenousEffect(@Nullable Entity source, @Nullable Entity indirectSource, LivingEntity entity, int amplifier, double health) {
        // Sound, particles and mob changes need a ServerLevel, so calls made on the client do
        // nothing.
        if (!(entity.level() instanceof ServerLevel level)) {
            return;
        }
        applyRoar(level, entity);
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        if (!(entity.level() instanceof ServerLevel level)) {
            return true;
        }
        applyRoar(level, entity);
        return true;
    }

    private static void applyRoar(ServerLevel level, LivingEntity entity) {
        level.playSound(
                null,
                entity.blockPosition(),
                ACSoundRegistry.TREMORSAURUS_ROAR.get(),
                SoundSource.HOSTILE,
                4.0F,
                1.0F
        );

        Vec3 direction = entity.getLookAngle().normalize();
        // Starts the particle 0.15 blocks below eye height and 0.8 blocks ahead along the look
        // direction.
        Vec3 origin = entity.getEyePosition().add(0.0, -0.15, 0.0).add(direction.scale(0.8));
        // With a count of 0, sendParticles uses the x, y and z deltas as the particle's motion
        // direction scaled by 0.45 instead of as a random spread.
        level.sendParticles(
                ModParticles.EARTHSHAKING_ROAR.get(),
                origin.x,
                origin.y,
                origin.z,
                0,
                direction.x,
                direction.y,
                direction.z,
                0.45
        );

        AABB area = entity.getBoundingBox().inflate(HORIZONTAL_RADIUS, VERTICAL_RADIUS, HORIZONTAL_RADIUS);
        for (LivingEntity nearby : level.getEntitiesOfClass(LivingEntity.class, area)) {
            // Skips the roarer itself and any entity type tagged as resisting the roar.
            if (nearby == entity || nearby.getType().is(ACTagRegistry.RESISTS_TREMORSAURUS_ROAR)) {
                continue;
            }

            if (nearby instanceof Player player) {
                player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, WEAKNESS_DURATION, 0, true, true, true));
            }

            if (!entity.isAlliedTo(nearby) && nearby instanceof PathfinderMob mob) {
                // A sitting tamed animal keeps its target and its pose.
                if (mob instanceof TamableAnimal tamable && tamable.isInSittingPose()) {
                    continue;
                } else {
                    mob.setTarget(null);
                    mob.setLastHurtByMob(null);
                    if (mob.onGround()) {
                        // Each horizontal jitter component lies in [-0.05, 0.05) and is added
                        // after horizontal speed is cut to 70%. Vertical speed is untouched.
                        Vec3 randomShake = new Vec3(mob.getRandom().nextFloat() - 0.5F, 0.0, mob.getRandom().nextFloat() - 0.5F).scale(0.1);
                        mob.setDeltaMovement(mob.getDeltaMovement().multiply(0.7, 1.0, 0.7).add(randomShake));
                    }

                    mob.getNavigation().stop();
                    // Looks for a land position up to 15 blocks horizontally and 7 vertically away
                    // from the roarer. When none is found, the mob stays stopped.
                    Vec3 escape = LandRandomPos.getPosAway(mob, 15, 7, entity.position());
                    if (escape != null) {
                        mob.getNavigation().moveTo(escape.x, escape.y, escape.z, 2.0);
                    }
                }
            }
        }
    }
}
