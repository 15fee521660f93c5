/*
 * Builds the block loot tables for data generation. It writes fixed tables for the cooking blocks,
 * furniture, ferns and murals, then a table for each registered block definition that pairs a
 * bite-eaten food block with a container-food item. Each block given a table is also appended to
 * knownBlocks, which the vanilla base class reads back after generate() to check that the tables
 * and the known blocks match, so the two must change together. The helpers matureAncientFern and
 * foodPool build block-state conditions, while addCaveMural and addFoodBite register both the
 * block and its table.
 */
package com.zalmeria.kaleidoscope_cavescookery.datagen.loot;

import com.github.alexmodguy.alexscaves.server.block.ACBlockRegistry;
import com.github.ysbbbbbb.kaleidoscopecookery.block.food.FoodBiteBlock;
import com.zalmeria.kaleidoscope_cavescookery.block.StrungFernsBlock;
import com.zalmeria.kaleidoscope_cavescookery.init.ModBlocks;
import com.zalmeria.kaleidoscope_cavescookery.init.ModItems;
import com.zalmeria.kaleidoscope_cavescookery.item.ContainerFoodBlockItem;
import com.zalmeria.kaleidoscope_cavescookery.registration.BlockDefinition;
import com.zalmeria.kaleidoscope_cavescookery.registration.ModContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.predicates.InvertedLootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

public final class ModBlockLootTables extends BlockLootSubProvider {
    /**
     * Filled only inside generate(), and getKnownBlocks returns this same list, so it stays empty
     * until generate() has run.
     */
    private final List<Block> knownBlocks = new ArrayList<>();

    public ModBlockLootTables(HolderLookup.Provider registries) {
        // The empty set exempts no item from explosion decay.
        super(Set.of(), FeatureFlags.REGISTRY.allFlags(), registries);
    }

    @Override
    protected void generate() {
        knownBlocks.add(ModBlocks.TECTONIC_FRYING_PAN.get());
        dropSelf(ModBlocks.TECTONIC_FRYING_PAN.get());

        knownBlocks.add(ModBlocks.VOLCANIC_STOVE.get());
        dropSelf(ModBlocks.VOLCANIC_STOVE.get());

        knownBlocks.add(ModBlocks.STRUNG_FERNS.get());
        Block strungFerns = ModBlocks.STRUNG_FERNS.get();
        // One roll through an alternatives entry: the first branch gives 3 fiddleheads when the
        // block state has SHEARED true, and otherwise the second gives 6. The pool's explosion
        // condition can cancel both.
        add(strungFerns, LootTable.lootTable()
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .add(LootItem.lootTableItem(ACBlockRegistry.FIDDLEHEAD.get())
                                .apply(SetItemCountFunction.setCount(ConstantValue.exactly(3.0F)))
                                .when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(strungFerns)
                                        .setProperties(StatePropertiesPredicate.Builder.properties()
                                                .hasProperty(StrungFernsBlock.SHEARED, true)))
                        .otherwise(LootItem.lootTableItem(ACBlockRegistry.FIDDLEHEAD.get())
                                .apply(SetItemCountFunction.setCount(ConstantValue.exactly(6.0F)))
                        ))
                        .when(ExplosionCondition.survivesExplosion())
                )
        );

        knownBlocks.add(ModBlocks.ANCIENT_FERN.get());
        Block ancientFern = ModBlocks.ANCIENT_FERN.get();
        // Three independent pools are keyed on age 7: a mature fern yields 1 fiddlehead plus 1 or
        // 2 spores, while any younger age matches only the inverted third pool and yields a single
        // spore. Each pool makes its own explosion check, so a blast can drop some parts and not
        // others.
        add(ancientFern, LootTable.lootTable()
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .add(LootItem.lootTableItem(ACBlockRegistry.FIDDLEHEAD.get().asItem())
                                .when(matureAncientFern(ancientFern)))
                        .when(ExplosionCondition.survivesExplosion())
                )
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .add(LootItem.lootTableItem(ModItems.ANCIENT_FERN_SPORE.get())
                                .apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0F, 2.0F)))
                                .when(matureAncientFern(ancientFern)))
                        .when(ExplosionCondition.survivesExplosion())
                )
                .withPool(LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .add(LootItem.lootTableItem(ModItems.ANCIENT_FERN_SPORE.get())
                                .when(InvertedLootItemCondition.invert(matureAncientFern(ancientFern))))
                        .when(ExplosionCondition.survivesExplosion())
                )
        );

        knownBlocks.add(ModBlocks.PEWEN_COOK_STOOL.get());
        dropSelf(ModBlocks.PEWEN_COOK_STOOL.get());

        knownBlocks.add(ModBlocks.PEWEN_CHAIR.get());
        dropSelf(ModBlocks.PEWEN_CHAIR.get());

        knownBlocks.add(ModBlocks.PEWEN_TABLE.get());
        dropSelf(ModBlocks.PEWEN_TABLE.get());

        knownBlocks.add(ModBlocks.PEWEN_CHOPPING_BOARD.get());
        dropSelf(ModBlocks.PEWEN_CHOPPING_BOARD.get());

        // Murals drop themselves with silk touch and smooth limestone otherwise, as built in
        // addCaveMural.
        addCaveMural(ModBlocks.AMBER_DINOSAUR_MURAL.get());
        addCaveMural(ModBlocks.DINOSAUR_PARK_MURAL.get());
        addCaveMural(ModBlocks.JUDGMENT_STEW_MURAL.get());

        // A definition gets a table only if its block is a FoodBiteBlock and its item is a
        // ContainerFoodBlockItem, and only then is the block added to knownBlocks.
        for (BlockDefinition<?> definition : ModContent.CONTENT.blockDefinitions()) {
            Block block = definition.holder().get();
            if (block instanceof FoodBiteBlock foodBiteBlock) {
                // A definition without an item maps to null, which fails the instanceof test below
                // and is skipped.
                Item item = definition.itemHolder()
                        .map(holder -> holder.get())
                        .orElse(null);
                if (item instanceof ContainerFoodBlockItem foodItem) {
                    addFoodBite(block, foodBiteBlock, item, foodItem.getContainerItem());
                }
            }
        }
    }

    @Override
    protected Iterable<Block> getKnownBlocks() {
        // Returns the live list filled by generate().
        return this.knownBlocks;
    }

    /**
     * Matches the given block only when its AGE property equals 7. It is used directly by the
     * first two fern pools and inverted for the third.
     */
    private LootItemCondition.Builder matureAncientFern(Block block) {
        return LootItemBlockStatePropertyCondition.hasBlockStateProperties(block)
                .setProperties(StatePropertiesPredicate.Builder.properties()
                        .hasProperty(CropBlock.AGE, 7));
    }

    /**
     * Adds the block to knownBlocks and gives it a table whose silk-touch branch drops the block
     * itself and whose fallback drops one smooth limestone, subject to explosion decay.
     */
    private void addCaveMural(Block block) {
        this.knownBlocks.add(block);
        this.add(
                block,
                this.createSelfDropDispatchTable(
                        block,
                        this.hasSilkTouch(),
                        this.applyExplosionDecay(block, LootItem.lootTableItem(ACBlockRegistry.SMOOTH_LIMESTONE.get()))
                )
        );
    }

    /**
     * Each pool tests an exact bite count: bites 0 drops the food item, and bites equal to
     * getMaxBites() drops the container. With a maximum of 3, states 1 and 2 match neither pool
     * and drop nothing.
     */
    private void addFoodBite(Block block, FoodBiteBlock foodBiteBlock, Item foodItem, Item containerItem) {
        this.knownBlocks.add(block);
        LootTable.Builder table = LootTable.lootTable()
                .withPool(this.foodPool(block, foodBiteBlock, foodItem, 0))
                .withPool(this.foodPool(block, foodBiteBlock, containerItem, foodBiteBlock.getMaxBites()));

        // These extra leftovers are also tied to the fully eaten state: the barbecue adds one
        // ambersol, and the kebabs add a stick pool whose pool-level count function makes it 3
        // sticks.
        if (block == ModBlocks.AMBERSOL_BBQ.get()) {
            table.withPool(this.foodPool(block, foodBiteBlock, ACBlockRegistry.AMBERSOL.get().asItem(), foodBiteBlock.getMaxBites()));
        }

        if (block == ModBlocks.VOLCANIC_KEBABS.get()) {
            table.withPool(this.foodPool(block, foodBiteBlock, Items.STICK, foodBiteBlock.getMaxBites())
                    .apply(SetItemCountFunction.setCount(ConstantValue.exactly(3.0F))));
        }

        this.add(block, table);
    }

    /**
     * Builds a single-roll pool holding one item that drops only when the block's bites property
     * equals the given value.
     */
    private LootPool.Builder foodPool(Block block, FoodBiteBlock foodBiteBlock, Item item, int bites) {
        LootItemBlockStatePropertyCondition.Builder condition = LootItemBlockStatePropertyCondition.hasBlockStateProperties(block)
                .setProperties(StatePropertiesPredicate.Builder.properties()
                        .hasProperty(foodBiteBlock.getBites(), bites));
        return LootPool.lootPool()
                .setRolls(ConstantValue.exactly(1.0F))
                .add(LootItem.lootTableItem(item).when(condition));
    }
}
