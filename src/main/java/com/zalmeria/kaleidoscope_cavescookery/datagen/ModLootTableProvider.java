/*
 * Registers two loot sub-providers, one for block drops and one for additional tables, both under
 * the block loot context. The set of required tables is empty, so no table is checked for
 * presence.
 */
package com.zalmeria.kaleidoscope_cavescookery.datagen;

import com.zalmeria.kaleidoscope_cavescookery.datagen.loot.ModAdditionalLootTables;
import com.zalmeria.kaleidoscope_cavescookery.datagen.loot.ModBlockLootTables;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

public final class ModLootTableProvider extends LootTableProvider {
    public ModLootTableProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        // Both entries use the block parameter set, so the additional tables are also validated
        // against block loot parameters.
        super(output, Set.of(), List.of(
                new SubProviderEntry(ModBlockLootTables::new, LootContextParamSets.BLOCK),
                new SubProviderEntry(ModAdditionalLootTables::new, LootContextParamSets.BLOCK)
        ), registries);
    }
}
