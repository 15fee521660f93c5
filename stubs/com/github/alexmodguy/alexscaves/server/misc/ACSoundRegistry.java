// Stand-in for Alex's Caves' ACSoundRegistry.
package com.github.alexmodguy.alexscaves.server.misc;

import com.github.alexmodguy.alexscaves.AlexsCaves;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.neoforged.neoforge.registries.*;

public class ACSoundRegistry {
    public static final DeferredRegister<SoundEvent> DEF_REG = DeferredRegister.create(Registries.SOUND_EVENT, AlexsCaves.MODID);
    public static final DeferredHolder<SoundEvent, SoundEvent> TREMORSAURUS_ROAR = sound("tremorsaurus_roar"), ATLATITAN_STOMP = sound("atlatitan_stomp");

    private static DeferredHolder<SoundEvent, SoundEvent> sound(String name) {
        return DEF_REG.register(name, () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(AlexsCaves.MODID, name)));
    }
}
