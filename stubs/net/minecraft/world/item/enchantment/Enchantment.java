// Stand-in for Minecraft's Enchantment (a data-driven registry entry): only what the mod calls.
package net.minecraft.world.item.enchantment;

import net.minecraft.network.chat.Component;

public record Enchantment(Component description, int maxLevel) {}
