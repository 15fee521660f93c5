package com.zalmeria.kaleidoscope_cavescookery.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds the particle types under this mod's namespace.
 */
public final class ModParticles {
    private ModParticles() {}

    // Create a Deferred Register to hold Particles which will all be registered under the "kaleidoscope_cavescookery" namespace
    private static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(Registries.PARTICLE_TYPE, "kaleidoscope_cavescookery");

    // Create a new SimpleParticleType named "sunlight_shiny" that overrides the particle limiter.
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> SUNLIGHT_SHINY = PARTICLES
            .register("sunlight_shiny", () -> new SimpleParticleType(true));

    // Create a new SimpleParticleType named "earthshaking_roar" that overrides the particle limiter.
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> EARTHSHAKING_ROAR = PARTICLES
            .register("earthshaking_roar", () -> new SimpleParticleType(true));

    /**
     * This must be called on the mod event bus, or the holders above never get bound and reading
     * them fails.
     */
    public static void register(IEventBus eventBus){
        PARTICLES.register(eventBus);
    }
}
