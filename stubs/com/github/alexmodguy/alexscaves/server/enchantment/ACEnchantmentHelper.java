// Stand-in for Alex's Caves' ACEnchantmentHelper.
package com.github.alexmodguy.alexscaves.server.enchantment;

import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;

public class ACEnchantmentHelper {
    public static int getEnchantmentLevel(Level level, ResourceKey<Enchantment> enchantment, ItemStack stack) {
        return level.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolder(enchantment).map(stack::getEnchantmentLevel).orElse(0);
    }

    public static boolean hasEnchantment(Level level, ResourceKey<Enchantment> enchantment, ItemStack stack) {
        return getEnchantmentLevel(level, enchantment, stack) > 0;
    }

    public static int getEnchantmentLevelFromStack(ResourceKey<Enchantment> enchantment, ItemStack stack) {
        ItemEnchantments enchantments = stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
        return enchantments.keySet().stream().filter(h -> h.is(enchantment)).findFirst().map(enchantments::getLevel).orElse(0);
    }
}
