/*
 * Builds global loot modifiers that roll an extra table from ModAdditionalLootTables on top of a
 * block's normal drops. Each modifier joins four conditions: a loot-table-id check for one block,
 * a player check on the looting entity, a head-slot match against the straw-hat tag, and a biome
 * check from primordialCavesCondition. start registers three such modifiers under fixed names.
 * Each helper builds a fresh set of condition objects, so no condition instance is shared between
 * modifiers.
 */
package com.zalmeria.kaleidoscope_cavescookery.datagen;

import com.github.alexmodguy.alexscaves.server.block.ACBlockRegistry;
import com.github.alexmodguy.alexscaves.server.level.biome.ACBiomeRegistry;
import com.github.ysbbbbbb.kaleidoscopecookery.init.tag.TagMod;
import com.github.ysbbbbbb.kaleidoscopecookery.loot.AdvanceBlockMatchTool;
import com.zalmeria.kaleidoscope_cavescookery.datagen.loot.ModAdditionalLootTables;

import java.util.concurrent.CompletableFuture;

import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.advancements.critereon.LocationPredicate;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderOwner;
import net.minecraft.data.PackOutput;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LocationCheck;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemEntityPropertyCondition;
import net.neoforged.neoforge.common.data.GlobalLootModifierProvider;
import net.neoforged.neoforge.common.loot.AddTableLootModifier;
import net.neoforged.neoforge.common.loot.LootTableIdCondition;

/**
 * Generates NeoForge global loot modifiers that add extra drops to Alex's Caves plants and short grass
 * when broken by a player wearing a straw hat in the Primordial Caves.
 */
public final class ModGlobalLootModifierProvider extends GlobalLootModifierProvider {
    public ModGlobalLootModifierProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        // The third argument is the mod id under which the modifier files and their list are
        // written.
        super(output, registries, "kaleidoscope_cavescookery");
    }

    @Override
    protected void start() {
        // Both ferns add the same extra table. Each still needs its own modifier because a
        // LootTableIdCondition matches a single table id.
        addFernModifier("atavism_caterpillar_from_curly_fern", ACBlockRegistry.CURLY_FERN.get());
        addFernModifier("atavism_caterpillar_from_fiddlehead", ACBlockRegistry.FIDDLEHEAD.get());
        addSporeModifier();
    }

    private void addFernModifier(String name, Block block) {
        // Matches the block's own loot table id, so this modifier only fires while that table is
        // rolled, for example when a curly fern is broken.
        LootItemCondition tableCondition = LootTableIdCondition.builder(block.getLootTable().location()).build();
        // EntityTarget.THIS is the entity the loot context is rolled for, and it must be of player
        // type. Drops produced without a player in context fail this condition.
        LootItemCondition player = LootItemEntityPropertyCondition.hasProperties(
                LootContext.EntityTarget.THIS,
                EntityPredicate.Builder.entity().of(EntityType.PLAYER)
        ).build();
        // The HEAD slot is given, so the helmet-slot item is tested against the straw-hat tag
        // instead of the held tool.
        LootItemCondition hasStrawHat = AdvanceBlockMatchTool.toolMatches(
                EquipmentSlot.HEAD,
                ItemPredicate.Builder.item().of(TagMod.STRAW_HAT).build()
        ).build();
        // NeoForge applies the modifier only when every condition in the array passes. It then
        // adds the rolled contents of the given table to the existing drops.
        add(name, new AddTableLootModifier(
                new LootItemCondition[]{
                        tableCondition,
                        player,
                        hasStrawHat,
                        primordialCavesCondition()
                },
                ModAdditionalLootTables.ATAVISM_CATERPILLAR_FROM_FERNS
        ));
    }

    /**
     * Uses the same conditions as addFernModifier, but matches vanilla short grass's loot table
     * and adds the spore table.
     */
    private void addSporeModifier() {
        LootItemCondition tableCondition = LootTableIdCondition.builder(Blocks.SHORT_GRASS.getLootTable().location()).build();
        LootItemCondition player = LootItemEntityPropertyCondition.hasProperties(
                LootContext.EntityTarget.THIS,
                EntityPredicate.Builder.entity().of(EntityType.PLAYER)
        ).build();
        LootItemCondition hasStrawHat = AdvanceBlockMatchTool.toolMatches(
                EquipmentSlot.HEAD,
                ItemPredicate.Builder.item().of(TagMod.STRAW_HAT).build()
        ).build();
        add("ancient_fern_spore_from_short_grass", new AddTableLootModifier(
                new LootItemCondition[]{
                        tableCondition,
                        player,
                        hasStrawHat,
                        primordialCavesCondition()
                },
                ModAdditionalLootTables.ANCIENT_FERN_SPORE_FROM_SHORT_GRASS
        ));
    }

    /**
     * The biome is referenced only by its resource key through a stand-alone holder, so no
     * registry lookup is needed at generation time.
     */
    private LootItemCondition primordialCavesCondition() {
        // This owner accepts serialization in any context, so the location predicate can encode
        // the stand-alone holder by its key when written to JSON. A holder whose owner refused
        // would fail to encode.
        HolderOwner<Biome> serializableOwner = new HolderOwner<>() {
            @Override
            public boolean canSerializeIn(HolderOwner<Biome> owner) {
                return true;
            }
        };
        Holder.Reference<Biome> primordialCaves = Holder.Reference.createStandAlone(
                serializableOwner,
                ACBiomeRegistry.PRIMORDIAL_CAVES
        );
        // Passes when the loot context's origin lies in the Primordial Caves biome.
        return LocationCheck.checkLocation(LocationPredicate.Builder.inBiome(primordialCaves)).build();
    }
}
