// Stand-in for Alex's Caves' AlexsCaves.
package com.github.alexmodguy.alexscaves;

import com.github.alexmodguy.alexscaves.client.particle.ACParticleRegistry;
import com.github.alexmodguy.alexscaves.server.block.ACBlockRegistry;
import com.github.alexmodguy.alexscaves.server.enchantment.ACEnchantmentRegistry;
import com.github.alexmodguy.alexscaves.server.entity.ACEntityRegistry;
import com.github.alexmodguy.alexscaves.server.item.ACItemRegistry;
import com.github.alexmodguy.alexscaves.server.misc.*;
import com.github.alexmodguy.alexscaves.server.potion.ACEffectRegistry;
import java.util.*;
import net.neoforged.bus.api.*;

public class AlexsCaves {
    public static final String MODID = "alexscaves";

    public AlexsCaves(IEventBus modBus) {
        for (var reg : List.of(ACBlockRegistry.DEF_REG, ACItemRegistry.DEF_REG, ACEntityRegistry.DEF_REG, ACEffectRegistry.DEF_REG,
                ACParticleRegistry.DEF_REG, ACSoundRegistry.DEF_REG, ACDamageTypes.DEF_REG, ACEnchantmentRegistry.DEF_REG)) {
            reg.register(modBus);
        }
    }

    /**
     * Does nothing in this stub; in Alex's Caves it sends the message to every player on the
     * server.
     */
    public static <MSG> void sendMSGToAll(MSG message) {}
}
