/*
 * Declares every item of the mod as a static DeferredItem field, each built by one chain on the
 * shared CONTENT builder: a registry name, an optional factory or properties function, tags, a
 * model choice, the MAIN creative tab, then register(). The fields fall into tea bags, a seed that
 * places a block, three cutting tools, effect meals built as FoodWithEffectsItem, plain foods
 * whose food values come from ModFoods, and ingredients without food values. Static initialisers
 * run top to bottom the first time the class is loaded, which init() forces. Blocks, foods and
 * creative tabs come from ModBlocks, ModFoods and ModCreativeTabs.
 */
package com.zalmeria.kaleidoscope_cavescookery.init;

import com.github.ysbbbbbb.kaleidoscopecookery.init.tag.TagCommon;
import com.github.ysbbbbbb.kaleidoscopecookery.init.tag.TagMod;
import com.github.ysbbbbbb.kaleidoscopecookery.item.FoodWithEffectsItem;
import com.github.ysbbbbbb.kaleidoscopecookery.item.KitchenKnifeItem;
import com.zalmeria.kaleidoscope_cavescookery.datagen.ModItemModels;
import com.zalmeria.kaleidoscope_cavescookery.init.tag.ModItemTags;
import com.zalmeria.kaleidoscope_cavescookery.item.CycadMeatTenderizerItem;
import com.zalmeria.kaleidoscope_cavescookery.item.ExtinctionBoneCleaverItem;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Tiers;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.registries.DeferredItem;

import static com.zalmeria.kaleidoscope_cavescookery.registration.ModContent.CONTENT;

/**
 * Each field's initialiser both builds its item chain and hands it to register(), so adding an
 * item means adding one field here.
 */
public final class ModItems {
    /**
     * Private so the class is never instantiated; every member is static.
     */
    private ModItems() {}

    /**
     * The three tea bags share one chain: a plain Item with default properties, tagged only as
     * TagMod.TEA_BAGS.
     */
    public static final DeferredItem<Item> LUX_TEA_BAG = CONTENT.item("lux_tea_bag")
            .tag(TagMod.TEA_BAGS)
            .generatedModel()
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * Same chain as LUX_TEA_BAG; only the registry name differs.
     */
    public static final DeferredItem<Item> AMBER_TEA_BAG = CONTENT.item("amber_tea_bag")
            .tag(TagMod.TEA_BAGS)
            .generatedModel()
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * Registry names such as pine_nuts_tea_bag are stored in saved worlds and recipes, so renaming
     * one, even to match pine_nut_rice below, breaks existing data.
     */
    public static final DeferredItem<Item> PINE_NUTS_TEA_BAG = CONTENT.item("pine_nuts_tea_bag")
            .tag(TagMod.TEA_BAGS)
            .generatedModel()
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * ItemNameBlockItem places ModBlocks.ANCIENT_FERN when used, yet keeps the item's own name.
     * The block is looked up inside the factory lambda, not when this field is initialised, so
     * ModBlocks.ANCIENT_FERN only has to be resolvable by the time the factory runs.
     */
    public static final DeferredItem<Item> ANCIENT_FERN_SPORE = CONTENT.<Item>item("ancient_fern_spore", p -> new ItemNameBlockItem(ModBlocks.ANCIENT_FERN.get(), p))
            .tag(Tags.Items.SEEDS)
            .tag(TagMod.COOKERY_MOD_SEEDS)
            .generatedModel()
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * Tiers.STONE gives this knife the stone tier's durability and mining values. The five tags
     * let it count as a knife for several knife tags and, through KITCHEN_KNIVES_ENCHANTABLE,
     * accept this mod's knife enchantments.
     */
    public static final DeferredItem<KitchenKnifeItem> LIMESTONE_BONE_CLEAVER = CONTENT.item("limestone_bone_cleaver", p -> new KitchenKnifeItem(Tiers.STONE, p))
            .tag(TagMod.KITCHEN_KNIFE)
            .tag(TagCommon.KNIVES)
            .tag(TagCommon.FD_KNIVES)
            .tag(ModItemTags.KITCHEN_KNIVES_ENCHANTABLE)
            .tag(Tags.Items.TOOLS)
            .model(ModItemModels::generateSeparateTransformsModel)
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * Takes the same knife tags as the limestone cleaver plus EXTINCTION_SPEAR_ENCHANTABLE.
     * fireResistant keeps its dropped item from burning in fire or lava.
     */
    public static final DeferredItem<ExtinctionBoneCleaverItem> EXTINCTION_BONE_CLEAVER = CONTENT.item("extinction_bone_cleaver", ExtinctionBoneCleaverItem::new)
            .tag(TagMod.KITCHEN_KNIFE)
            .tag(TagCommon.KNIVES)
            .tag(TagCommon.FD_KNIVES)
            .tag(ModItemTags.KITCHEN_KNIVES_ENCHANTABLE)
            .tag(ModItemTags.EXTINCTION_SPEAR_ENCHANTABLE)
            .tag(Tags.Items.TOOLS)
            .properties(Item.Properties::fireResistant)
            .model(ModItemModels::generateSeparateTransformsModel)
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * Not tagged as a kitchen knife or knife, yet it accepts knife and primitive club
     * enchantments, plus the vanilla durability enchantments through
     * ItemTags.DURABILITY_ENCHANTABLE. Only the three tools use generateSeparateTransformsModel;
     * every other item uses generatedModel.
     */
    public static final DeferredItem<CycadMeatTenderizerItem> CYCAD_MEAT_TENDERIZER = CONTENT.item("cycad_meat_tenderizer", CycadMeatTenderizerItem::new)
            .tag(ModItemTags.KITCHEN_KNIVES_ENCHANTABLE)
            .tag(ModItemTags.PRIMITIVE_CLUB_ENCHANTABLE)
            .tag(ItemTags.DURABILITY_ENCHANTABLE)
            .tag(Tags.Items.TOOLS)
            .model(ModItemModels::generateSeparateTransformsModel)
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * itemSupplier takes a no-argument supplier, so FoodWithEffectsItem receives no properties
     * from this chain and is built from the ModFoods value alone. Grilled meat meals are tagged as
     * meals, foods and cooked meat.
     */
    public static final DeferredItem<FoodWithEffectsItem> VOLCANO_GRILLED_STEAK = CONTENT.itemSupplier("volcano_grilled_steak",
                    () -> new FoodWithEffectsItem(ModFoods.VOLCANO_GRILLED_STEAK))
            .tag(TagMod.MEALS)
            .tag(Tags.Items.FOODS)
            .tag(Tags.Items.FOODS_COOKED_MEAT)
            .generatedModel()
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * Same meal chain as VOLCANO_GRILLED_STEAK with its own ModFoods value.
     */
    public static final DeferredItem<FoodWithEffectsItem> VOLCANO_GRILLED_PORK_CHOP = CONTENT.itemSupplier("volcano_grilled_pork_chop",
                    () -> new FoodWithEffectsItem(ModFoods.VOLCANO_GRILLED_PORK_CHOP))
            .tag(TagMod.MEALS)
            .tag(Tags.Items.FOODS)
            .tag(Tags.Items.FOODS_COOKED_MEAT)
            .generatedModel()
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * Same meal chain, cooked meat tag included.
     */
    public static final DeferredItem<FoodWithEffectsItem> VOLCANIC_LAVA_CHICKEN = CONTENT.itemSupplier("volcanic_lava_chicken",
                    () -> new FoodWithEffectsItem(ModFoods.VOLCANIC_LAVA_CHICKEN))
            .tag(TagMod.MEALS)
            .tag(Tags.Items.FOODS)
            .tag(Tags.Items.FOODS_COOKED_MEAT)
            .generatedModel()
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * Same meal chain, cooked meat tag included.
     */
    public static final DeferredItem<FoodWithEffectsItem> VOLCANIC_GRILLED_TRILOCARIS_MEAT = CONTENT.itemSupplier("volcanic_grilled_trilocaris_meat",
                    () -> new FoodWithEffectsItem(ModFoods.VOLCANIC_GRILLED_TRILOCARIS_MEAT))
            .tag(TagMod.MEALS)
            .tag(Tags.Items.FOODS)
            .tag(Tags.Items.FOODS_COOKED_MEAT)
            .generatedModel()
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * Also carries TagMod.CATERPILLARS, shared with ATAVISM_CATERPILLAR, and no cooked meat tag.
     */
    public static final DeferredItem<FoodWithEffectsItem> VOLCANIC_GRILLED_CATERPILLAR = CONTENT.itemSupplier("volcanic_grilled_caterpillar",
                    () -> new FoodWithEffectsItem(ModFoods.VOLCANIC_GRILLED_CATERPILLAR))
            .tag(TagMod.CATERPILLARS)
            .tag(TagMod.MEALS)
            .tag(Tags.Items.FOODS)
            .generatedModel()
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * A meal without the cooked meat tag, unlike the grilled meats.
     */
    public static final DeferredItem<FoodWithEffectsItem> VOLCANIC_KEBAB = CONTENT.itemSupplier("volcanic_kebab",
                    () -> new FoodWithEffectsItem(ModFoods.VOLCANIC_KEBAB))
            .tag(TagMod.MEALS)
            .tag(Tags.Items.FOODS)
            .generatedModel()
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * Same meal chain, cooked meat tag included.
     */
    public static final DeferredItem<FoodWithEffectsItem> VOLCANIC_GRILLED_DINOSAUR_STEAK = CONTENT.itemSupplier("volcanic_grilled_dinosaur_steak",
                    () -> new FoodWithEffectsItem(ModFoods.VOLCANIC_GRILLED_DINOSAUR_STEAK))
            .tag(TagMod.MEALS)
            .tag(Tags.Items.FOODS)
            .tag(Tags.Items.FOODS_COOKED_MEAT)
            .generatedModel()
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * Like VOLCANIC_KEBAB, tagged as meal and food but not cooked meat.
     */
    public static final DeferredItem<FoodWithEffectsItem> DARK_GRILL = CONTENT.itemSupplier("dark_grill",
                    () -> new FoodWithEffectsItem(ModFoods.DARK_GRILL))
            .tag(TagMod.MEALS)
            .tag(Tags.Items.FOODS)
            .generatedModel()
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * Plain Item made edible by setting food values on its properties. Raw meats get
     * TagCommon.RAW_MEATS and the raw meat tag.
     */
    public static final DeferredItem<Item> RAW_PRIMORDIAL_KEBAB = CONTENT.item("raw_primordial_kebab")
            .properties(p -> p.food(ModFoods.RAW_PRIMORDIAL_KEBAB))
            .tag(TagCommon.RAW_MEATS)
            .tag(Tags.Items.FOODS)
            .tag(Tags.Items.FOODS_RAW_MEAT)
            .generatedModel()
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * No food values and no tags, so it is not edible.
     */
    public static final DeferredItem<Item> RAW_PRIMORDIAL_DUMPLING = CONTENT.item("raw_primordial_dumpling")
            .generatedModel()
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * Edible and tagged only as food.
     */
    public static final DeferredItem<Item> PRIMORDIAL_DUMPLING = CONTENT.item("primordial_dumpling")
            .properties(p -> p.food(ModFoods.PRIMORDIAL_DUMPLING))
            .tag(Tags.Items.FOODS)
            .generatedModel()
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * Raw meat chain, as for RAW_PRIMORDIAL_KEBAB.
     */
    public static final DeferredItem<Item> RAW_TRILOCARIS_MEAT = CONTENT.item("raw_trilocaris_meat")
            .properties(p -> p.food(ModFoods.RAW_TRILOCARIS_MEAT))
            .tag(TagCommon.RAW_MEATS)
            .tag(Tags.Items.FOODS)
            .tag(Tags.Items.FOODS_RAW_MEAT)
            .generatedModel()
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * Cooked counterpart, with the cooked meat tag but not TagCommon.RAW_MEATS.
     */
    public static final DeferredItem<Item> TRILOCARIS_MEAT = CONTENT.item("trilocaris_meat")
            .properties(p -> p.food(ModFoods.TRILOCARIS_MEAT))
            .tag(Tags.Items.FOODS)
            .tag(Tags.Items.FOODS_COOKED_MEAT)
            .generatedModel()
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * Shares TagMod.CATERPILLARS with VOLCANIC_GRILLED_CATERPILLAR.
     */
    public static final DeferredItem<Item> ATAVISM_CATERPILLAR = CONTENT.item("atavism_caterpillar")
            .properties(p -> p.food(ModFoods.ATAVISM_CATERPILLAR))
            .tag(TagMod.CATERPILLARS)
            .tag(Tags.Items.FOODS)
            .generatedModel()
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * Edible and tagged only as food.
     */
    public static final DeferredItem<Item> PINE_NUT_RICE = CONTENT.item("pine_nut_rice")
            .properties(p -> p.food(ModFoods.PINE_NUT_RICE))
            .tag(Tags.Items.FOODS)
            .generatedModel()
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * Raw meat chain, as for RAW_PRIMORDIAL_KEBAB.
     */
    public static final DeferredItem<Item> RAW_DINOSAUR_STEAK = CONTENT.item("raw_dinosaur_steak")
            .properties(p -> p.food(ModFoods.RAW_DINOSAUR_STEAK))
            .tag(TagCommon.RAW_MEATS)
            .tag(Tags.Items.FOODS)
            .tag(Tags.Items.FOODS_RAW_MEAT)
            .generatedModel()
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * Cooked counterpart of RAW_DINOSAUR_STEAK.
     */
    public static final DeferredItem<Item> DINOSAUR_STEAK = CONTENT.item("dinosaur_steak")
            .properties(p -> p.food(ModFoods.DINOSAUR_STEAK))
            .tag(Tags.Items.FOODS)
            .tag(Tags.Items.FOODS_COOKED_MEAT)
            .generatedModel()
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * Like RAW_PRIMORDIAL_DUMPLING, it has no food values and no tags.
     */
    public static final DeferredItem<Item> MINCED_DINOSAUR_MEAT = CONTENT.item("minced_dinosaur_meat")
            .generatedModel()
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * Edible and tagged only as food.
     */
    public static final DeferredItem<Item> DINOSAUR_MEATBALL = CONTENT.item("dinosaur_meatball")
            .properties(p -> p.food(ModFoods.DINOSAUR_MEATBALL))
            .tag(Tags.Items.FOODS)
            .generatedModel()
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * When used in a crafting recipe, craftRemainder leaves a glass bottle in the grid.
     */
    public static final DeferredItem<Item> FLYTRAP_SECRETION = CONTENT.item("flytrap_secretion")
            .properties(p -> p.craftRemainder(Items.GLASS_BOTTLE))
            .generatedModel()
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * Unlike the other meals, its food values come from calling ModFoods.grottoceratopsHam(),
     * which runs each time the supplier is invoked.
     */
    public static final DeferredItem<FoodWithEffectsItem> GROTTOCERATOPS_HAM = CONTENT.itemSupplier(
            "grottoceratops_ham", () -> new FoodWithEffectsItem(ModFoods.grottoceratopsHam()))
            .tag(TagMod.MEALS)
            .tag(Tags.Items.FOODS)
            .tag(Tags.Items.FOODS_COOKED_MEAT)
            .generatedModel()
            .tab(ModCreativeTabs.MAIN.getKey())
            .register();

    /**
     * Empty on purpose: calling it loads the class, which runs every field initialiser above in
     * order.
     */
    public static void init() {
    }
}
