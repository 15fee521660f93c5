// Stand-in for KC's ModEnchantments (data in the real mod, registered here).
package com.github.ysbbbbbb.kaleidoscopecookery.init;

import com.github.ysbbbbbb.kaleidoscopecookery.KaleidoscopeCookery;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.enchantment.*;
import net.neoforged.neoforge.registries.*;

public class ModEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(Registries.ENCHANTMENT, KaleidoscopeCookery.MOD_ID);
    public static final ResourceKey<Enchantment> QUICK_KNIFE = ENCHANTMENTS.register("quick_knife",
            () -> new Enchantment(Component.translatable("enchantment.kaleidoscope_cookery.quick_knife"), 2)).getKey();
}
