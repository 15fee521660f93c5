// Stand-in for Minecraft's ParticleType: only what the mod calls.
package net.minecraft.core.particles;
public abstract class ParticleType<T extends ParticleOptions> {
    protected ParticleType(boolean overrideLimiter) { }
    public String toString() {
        net.minecraft.resources.ResourceLocation id = net.minecraft.core.registries.BuiltInRegistries.PARTICLE_TYPE.getKey(this);
        return id == null ? super.toString() : "ParticleType[" + id + "]";
    }
}
