/*
 * Defines a translucent, full-bright sprite particle that drifts upward and slows down. It grows
 * to full size in the first eighth of its life and fades out over its last 30%. The nested
 * provider holds the sprite set and builds one particle per spawn request, passing the requested
 * velocity through.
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

public final class SunlightShinyParticle extends TextureSheetParticle {
    private SunlightShinyParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, SpriteSet sprites) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        // Negative gravity makes the particle rise instead of fall.
        this.gravity = -0.01F;
        this.friction = 0.96F;
        this.hasPhysics = false;
        this.quadSize *= 0.75F;
        // nextInt(16) yields 0..15, so the lifetime is 20..35 ticks.
        this.lifetime = 20 + this.random.nextInt(16);
        // Sets the velocity to exactly the caller's values after the parent constructor has run.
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
        // Size ramps linearly to full at one eighth of the lifetime. Example: with lifetime 32, it
        // is half size at age 2 and full size from age 4.
        float scaleAge = (this.age + scaleFactor) / this.lifetime;
        return this.quadSize * Mth.clamp(scaleAge * 8.0F, 0.0F, 1.0F);
    }


    @Override
    public void tick() {
        super.tick();
        float progress = (float) this.age / this.lifetime;
        // Alpha stays 1 until 70% of the lifetime, then falls linearly to 0. Example: progress
        // 0.85 gives 1 - 0.15/0.3 = 0.5.
        this.setAlpha(Mth.clamp(1.0F - Math.max(0.0F, progress - 0.7F) / 0.3F, 0.0F, 1.0F));
    }

    public static final class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public SunlightShinyParticle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new SunlightShinyParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, this.sprites);
        }
    }
}
