/*
 * Client particle for the roar's sound wave. The provider builds each one from its sprite set.
 * Each particle drifts along the speed it was spawned with and slows by friction. Both its growth
 * and its fade are keyed to the fraction of its lifetime that has passed.
 */
package com.zalmeria.kaleidoscope_cavescookery.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;

/** The roar's sound wave: it travels along its speed, widens and fades out. */
public final class EarthshakingRoarParticle extends TextureSheetParticle {
    /**
     * Extra base sizes the quad gains by the end of its life: at full progress it is 1 + 3 = 4
     * times quadSize, so 0.5 grows to 2.0.
     */
    private static final float GROWTH = 3.0F;

    private EarthshakingRoarParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        this.gravity = 0.0F;
        // Speed is multiplied by 0.9 each tick; with no gravity and no physics the wave neither
        // falls nor collides.
        this.friction = 0.9F;
        this.hasPhysics = false;
        this.quadSize = 0.5F;
        // Lifetime is 12 to 16 ticks, since nextInt(5) yields 0 to 4.
        this.lifetime = 12 + this.random.nextInt(5);
        // The base constructor jitters the given speed, so it is set again to move exactly as
        // spawned.
        this.setParticleSpeed(xSpeed, ySpeed, zSpeed);
        this.pickSprite(sprites);
    }

    @Override
    public ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    @Override
    protected int getLightColor(float partialTick) {
        return LightTexture.FULL_BRIGHT;
    }

    @Override
    public float getQuadSize(float scaleFactor) {
        // The partial tick smooths growth between ticks; age 6 of 12 with partial 0 gives progress
        // 0.5 and size 0.5 × 2.5 = 1.25.
        float progress = Mth.clamp((this.age + scaleFactor) / this.lifetime, 0.0F, 1.0F);
        return this.quadSize * (1.0F + GROWTH * progress);
    }

    @Override
    public void tick() {
        super.tick();
        float progress = (float) this.age / this.lifetime;
        // Alpha falls with the square of progress, slowly at first: half way it is 0.75, at the
        // end 0.
        this.setAlpha(Mth.clamp(1.0F - progress * progress, 0.0F, 1.0F));
    }

    public static final class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public EarthshakingRoarParticle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new EarthshakingRoarParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites);
        }
    }
}
