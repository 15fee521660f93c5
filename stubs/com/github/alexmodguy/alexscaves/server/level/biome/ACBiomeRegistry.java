// Stand-in for Alex's Caves' ACBiomeRegistry.
package com.github.alexmodguy.alexscaves.server.level.biome;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.biome.*;

public class ACBiomeRegistry {
    public static final ResourceKey<Biome> PRIMORDIAL_CAVES = ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("alexscaves", "primordial_caves"));
}
