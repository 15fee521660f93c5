/*
 * Builds two loot tables that belong to no block, each yielding exactly one item, for data
 * generation. Both keys are made once from a path under gameplay/ in the mod's namespace and kept
 * as public constants, so the id the generator writes is the same one any other code refers to.
 * generate pairs each key with a table from singleItem and passes both to the output consumer.
 */
package com.zalmeria.kaleidoscope_cavescookery.datagen.loot;

import com.zalmeria.kaleidoscope_cavescookery.KaleidoscopeCavesCookery;
import com.zalmeria.kaleidoscope_cavescookery.init.ModItems;

import java.util.function.BiConsumer;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.LootTableSubProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

/**
 * Loot tables that belong to no block: the extra drops the global loot modifiers add to Alex's Caves ferns
 * and short grass (see {@code ModGlobalLootModifierProvider}).
 */
public final class ModAdditionalLootTables implements LootTableSubProvider {
    public static final ResourceKey<LootTable> ATAVISM_CATERPILLAR_FROM_FERNS = key("gameplay/atavism_caterpillar_from_ferns");
    public static final ResourceKey<LootTable> ANCIENT_FERN_SPORE_FROM_SHORT_GRASS = key("gameplay/ancient_fern_spore_from_short_grass");

    public ModAdditionalLootTables(HolderLookup.Provider registries) {
    }

    private static ResourceKey<LootTable> key(String path) {
        return ResourceKey.create(Registries.LOOT_TABLE, KaleidoscopeCavesCookery.asResource(path));
    }

    @Override
    public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
        output.accept(ATAVISM_CATERPILLAR_FROM_FERNS, singleItem(ModItems.ATAVISM_CATERPILLAR.get()));
        output.accept(ANCIENT_FERN_SPORE_FROM_SHORT_GRASS, singleItem(ModItems.ANCIENT_FERN_SPORE.get()));
    }

    private static LootTable.Builder singleItem(ItemLike item) {
        // One pool rolled exactly once with a single entry and no conditions or count functions,
        // so each use of the table gives one of the item and nothing else.
        return LootTable.lootTable()
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .add(LootItem.lootTableItem(item)));
    }
}
