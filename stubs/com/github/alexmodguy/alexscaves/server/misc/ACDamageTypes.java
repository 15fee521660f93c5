// Stand-in for Alex's Caves' ACDamageTypes (data in the real mod, registered here).
package com.github.alexmodguy.alexscaves.server.misc;

import com.github.alexmodguy.alexscaves.AlexsCaves;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.neoforged.neoforge.registries.*;

public class ACDamageTypes {
    public static final DeferredRegister<DamageType> DEF_REG = DeferredRegister.create(Registries.DAMAGE_TYPE, AlexsCaves.MODID);
    public static final ResourceKey<DamageType> SPIRIT_DINOSAUR = DEF_REG.register("spirit_dinosaur", () -> new DamageType("spirit_dinosaur", 0.1F)).getKey();

    public static DamageSource causeSpiritDinosaurDamage(RegistryAccess registryAccess, Entity source) {
        return new DamageSource(registryAccess.registryOrThrow(Registries.DAMAGE_TYPE).getHolderOrThrow(SPIRIT_DINOSAUR), source);
    }
}
