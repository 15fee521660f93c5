// Stand-in for Alex's Caves' ACParticleRegistry.
package com.github.alexmodguy.alexscaves.client.particle;

import com.github.alexmodguy.alexscaves.AlexsCaves;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.neoforged.neoforge.registries.*;

public class ACParticleRegistry {
    public static final DeferredRegister<ParticleType<?>> DEF_REG = DeferredRegister.create(Registries.PARTICLE_TYPE, AlexsCaves.MODID);
    /**
     * Only tephra flame here; Alex's Caves registers many more.
     */
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> TEPHRA_FLAME = DEF_REG.register("tephra_flame", () -> new SimpleParticleType(false));
}
