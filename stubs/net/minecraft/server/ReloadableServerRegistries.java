// Stand-in for Minecraft's ReloadableServerRegistries: the loot tables the server reads (data-driven registries).
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public class ReloadableServerRegistries {
    public static class Holder {
        private final Map<ResourceKey<LootTable>, LootTable> lootTables = new HashMap<>();

        public Holder(RegistryAccess.Frozen registries) {}
        /** The loot table of the key, as the stand-in's data loading put it, else EMPTY. */
        public LootTable getLootTable(ResourceKey<LootTable> key) { return lootTables.getOrDefault(key, LootTable.EMPTY); }
        /** Stand-in: the data loader puts the loaded loot tables here. */
        public void putLootTable(ResourceKey<LootTable> key, LootTable table) { lootTables.put(key, table); }
    }
}
