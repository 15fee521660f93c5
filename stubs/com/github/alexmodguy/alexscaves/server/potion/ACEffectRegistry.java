// Stand-in for Alex's Caves' ACEffectRegistry.
package com.github.alexmodguy.alexscaves.server.potion;

import com.github.alexmodguy.alexscaves.AlexsCaves;
import net.minecraft.core.registries.*;
import net.minecraft.world.effect.*;
import net.neoforged.neoforge.registries.*;

public class ACEffectRegistry {
    public static final DeferredRegister<MobEffect> DEF_REG = DeferredRegister.create(Registries.MOB_EFFECT, AlexsCaves.MODID);
    public static final DeferredHolder<MobEffect, MobEffect> RAGE = DEF_REG.register("rage", () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0xA11A00) {}),
            STUNNED = DEF_REG.register("stunned", () -> new MobEffect(MobEffectCategory.HARMFUL, 0xE3E3E3) {});
}
