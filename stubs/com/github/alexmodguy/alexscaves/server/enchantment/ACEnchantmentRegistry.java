// Stand-in for Alex's Caves' ACEnchantmentRegistry.
package com.github.alexmodguy.alexscaves.server.enchantment;

import com.github.alexmodguy.alexscaves.AlexsCaves;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.enchantment.*;
import net.neoforged.neoforge.registries.*;

public class ACEnchantmentRegistry {
    public static final DeferredRegister<Enchantment> DEF_REG = DeferredRegister.create(Registries.ENCHANTMENT, AlexsCaves.MODID);
    public static final ResourceKey<Enchantment> BONKING = key("bonking", 1), DAZING_SWEEP = key("dazing_sweep", 2),
            SWIFTWOOD = key("swiftwood", 3), CHOMPING_SPIRIT = key("chomping_spirit", 2);

    private static ResourceKey<Enchantment> key(String name, int maxLevel) {
        return DEF_REG.register(name, () -> new Enchantment(Component.translatable("enchantment.alexscaves." + name), maxLevel)).getKey();
    }
}
