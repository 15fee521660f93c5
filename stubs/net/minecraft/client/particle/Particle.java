// Stand-in for Minecraft's Particle: only what the mod calls (motion and ageing as in the game; no collision, no drawing).
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    protected double x, y, z, xd, yd, zd;
    protected boolean hasPhysics = true, removed;
    protected final RandomSource random = RandomSource.create();
    protected int age;
    protected int lifetime = (int) (4.0F / (random.nextFloat() * 0.9F + 0.1F));
    protected float gravity, alpha = 1.0F, friction = 0.98F;

    public Particle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        this.x = x;
        this.y = y;
        this.z = z;
        setParticleSpeed(xSpeed, ySpeed, zSpeed);
    }

    public void setParticleSpeed(double xd, double yd, double zd) {
        this.xd = xd;
        this.yd = yd;
        this.zd = zd;
    }

    protected void setAlpha(float alpha) { this.alpha = alpha; }

    public void tick() {
        if (age++ >= lifetime) {
            removed = true;
            return;
        }
        yd -= 0.04 * gravity;
        x += xd;
        y += yd;
        z += zd;
        xd *= friction;
        yd *= friction;
        zd *= friction;
    }

    public abstract ParticleRenderType getRenderType();

    public boolean isAlive() { return !removed; }

    /**
     * Always full brightness here, whereas the game reads the light at the particle's position.
     */
    protected int getLightColor(float partialTick) { return LightTexture.FULL_BRIGHT; }

    @Override
    public String toString() {
        return getClass().getSimpleName() + String.format(java.util.Locale.ROOT, "[%.2f, %.2f, %.2f] age %d/%d alpha %.2f", x, y, z, age, lifetime, alpha);
    }
}
