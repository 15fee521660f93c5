// Stand-in for Minecraft's ParticleRenderType: only what the mod calls (no buffers).
package net.minecraft.client.particle;

public interface ParticleRenderType {
    ParticleRenderType PARTICLE_SHEET_TRANSLUCENT = new ParticleRenderType() { };
}
