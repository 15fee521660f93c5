// Stand-in for Minecraft's ItemEnchantments: only what the mod calls.
package net.minecraft.world.item.enchantment;

import java.util.Map;
import java.util.Set;
import net.minecraft.core.Holder;

/**
 * Holds only the level map, without the tooltip flag that Minecraft's carries.
 */
public record ItemEnchantments(Map<Holder<Enchantment>, Integer> enchantments) {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());

    public int getLevel(Holder<Enchantment> enchantment) {
        return enchantments.entrySet().stream().filter(e -> e.getKey().value() == enchantment.value()).mapToInt(Map.Entry::getValue).findFirst().orElse(0);
    }
    public Set<Holder<Enchantment>> keySet() { return enchantments.keySet(); }
    public boolean isEmpty() { return enchantments.isEmpty(); }
}
