/*
 * Generates the mod's recipe data: generate calls eight private groups in turn, and each one
 * builds recipes and passes them to the same RecipeOutput. Vanilla builders cover crafting and
 * furnace-style cooking, and builders from the cookery library cover pot, steamer and stockpot
 * recipes. Meat tenderizing, volcanic grilling and teapot recipes are built as recipe objects and
 * passed to output.accept with an explicit id and a null advancement. One shaped recipe goes
 * through reusingRiceContainer, a wrapping output that rebuilds it as a RiceContainerShapedRecipe
 * before forwarding it. Ids come from the result item for builders saved without an id, and
 * otherwise from asResource paths grouped by prefixes such as pot/ or stockpot/.
 */
package com.zalmeria.kaleidoscope_cavescookery.init;

import com.github.alexmodguy.alexscaves.server.block.ACBlockRegistry;
import com.github.alexmodguy.alexscaves.server.item.ACItemRegistry;
import com.github.ysbbbbbb.kaleidoscopecookery.crafting.recipe.TeapotRecipe;
import com.github.ysbbbbbb.kaleidoscopecookery.datagen.builder.FlexStockpotRecipeBuilder;
import com.github.ysbbbbbb.kaleidoscopecookery.datagen.builder.PotRecipeBuilder;
import com.github.ysbbbbbb.kaleidoscopecookery.datagen.builder.SteamerBuilder;
import com.github.ysbbbbbb.kaleidoscopecookery.datagen.builder.StockpotRecipeBuilder;
import com.github.ysbbbbbb.kaleidoscopecookery.init.ModSoupBases;
import com.github.ysbbbbbb.kaleidoscopecookery.init.tag.TagCommon;
import com.zalmeria.kaleidoscope_cavescookery.KaleidoscopeCavesCookery;
import com.zalmeria.kaleidoscope_cavescookery.crafting.MeatTenderizingRecipe;
import com.zalmeria.kaleidoscope_cavescookery.crafting.RiceContainerShapedRecipe;
import com.zalmeria.kaleidoscope_cavescookery.crafting.StovePlacement;
import com.zalmeria.kaleidoscope_cavescookery.crafting.VolcanicGrillingRecipe;

import java.util.List;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.conditions.ICondition;

import org.jetbrains.annotations.Nullable;

/**
 * Static-only holder; the private constructor below keeps it from being instantiated.
 */
public final class ModRecipes {
    private ModRecipes() {
    }

    /**
     * Recipes refer to items, not to other recipe ids, so the order of these calls only changes
     * the order in which recipes reach output. Chained dishes still work in any order, for example
     * pine nut rice crafted here and used later as a pot input.
     */
    public static void generate(RecipeOutput output, HolderLookup.Provider registries) {
        craftingRecipes(output, registries);
        cookingRecipes(output);
        meatTenderizingRecipes(output);
        volcanicGrillingRecipes(output);
        potRecipes(output);
        steamerRecipes(output);
        stockpotRecipes(output);
        teapotRecipes(output);
    }

    /**
     * The cookery library's ModItems is written fully qualified throughout because the unqualified
     * ModItems here is this package's own class. Each recipe saved with save(output) takes its id
     * from its result item, so two crafting recipes with the same result would share an id.
     */
    private static void craftingRecipes(RecipeOutput output, HolderLookup.Provider registries) {
        // Two columns by three rows, so one strung ferns block costs six fiddleheads.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, ModBlocks.STRUNG_FERNS.asItem())
                .pattern("AA")
                .pattern("AA")
                .pattern("AA")
                .define('A', ACBlockRegistry.FIDDLEHEAD.get())
                .unlockedBy("has_fiddlehead", InventoryChangeTrigger.TriggerInstance.hasItems(ACBlockRegistry.FIDDLEHEAD.get()))
                .save(output);
        // The diagonal stick, fiddlehead, steak layout can go in either diagonal direction,
        // because vanilla shaped matching also tries the mirrored pattern.
        ShapedRecipeBuilder.shaped(RecipeCategory.FOOD, ModItems.RAW_PRIMORDIAL_KEBAB.get())
                .pattern("  D")
                .pattern(" F ")
                .pattern("S  ")
                .define('D', ModItems.RAW_DINOSAUR_STEAK.get())
                .define('F', ACBlockRegistry.FIDDLEHEAD.get())
                .define('S', Items.STICK)
                .unlockedBy("has_raw_dinosaur_steak", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.RAW_DINOSAUR_STEAK.get()))
                .save(output);
        // The count of 2 means one craft from these four ingredients yields two raw dumplings,
        // which the steamer recipe later turns into cooked dumplings.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.FOOD, ModItems.RAW_PRIMORDIAL_DUMPLING.get(), 2)
                .requires(com.github.ysbbbbbb.kaleidoscopecookery.init.ModItems.RAW_DOUGH.get())
                .requires(ModItems.RAW_TRILOCARIS_MEAT.get())
                .requires(ModItems.MINCED_DINOSAUR_MEAT.get())
                .requires(ACBlockRegistry.TREE_STAR.get())
                .unlockedBy("has_raw_trilocaris_meat", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.RAW_TRILOCARIS_MEAT.get()))
                .save(output);
        // requires(item, 2) adds two separate slots, so the recipe takes two minced meat and one
        // fiddlehead: three slots in all.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.FOOD, ModItems.DINOSAUR_MEATBALL.get())
                .requires(ModItems.MINCED_DINOSAUR_MEAT.get(), 2)
                .requires(ACBlockRegistry.FIDDLEHEAD.get())
                .unlockedBy("has_minced_dinosaur_meat", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.MINCED_DINOSAUR_MEAT.get()))
                .save(output);
        // The blank third row is trimmed by the vanilla pattern, so this is effectively a 3x2
        // shape. It is saved through the rice-container wrapper, so it is written as a
        // RiceContainerShapedRecipe and not a plain shaped recipe.
        ShapedRecipeBuilder.shaped(RecipeCategory.FOOD, ModItems.PINE_NUT_RICE.get())
                .pattern(" P ")
                .pattern("PRP")
                .pattern("   ")
                .define('P', ACItemRegistry.PINE_NUTS.get())
                .define('R', com.github.ysbbbbbb.kaleidoscopecookery.init.ModItems.COOKED_RICE.get())
                .unlockedBy("has_pine_nuts", InventoryChangeTrigger.TriggerInstance.hasItems(ACItemRegistry.PINE_NUTS.get()))
                .save(reusingRiceContainer(output, registries));
        // Three cooked volcanic kebabs plus one smooth limestone fill four slots; the kebabs come
        // from the volcanic grilling recipe further down.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.FOOD, ModBlocks.VOLCANIC_KEBABS.asItem())
                .requires(ModItems.VOLCANIC_KEBAB.get(), 3)
                .requires(ACBlockRegistry.SMOOTH_LIMESTONE.get())
                .unlockedBy("has_volcanic_kebab", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.VOLCANIC_KEBAB.get()))
                .save(output);
        // 1 chicken + 2 fiddleheads + 1 tomato + 1 limestone = 5 slots; the lava chicken input is
        // produced only by the FULL_SURFACE grilling recipe.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.FOOD, ModBlocks.LAVA_CHICKEN_COMBO.asItem())
                .requires(ModItems.VOLCANIC_LAVA_CHICKEN.get())
                .requires(ACBlockRegistry.FIDDLEHEAD.get(), 2)
                .requires(com.github.ysbbbbbb.kaleidoscopecookery.init.ModItems.TOMATO.get())
                .requires(ACBlockRegistry.SMOOTH_LIMESTONE.get())
                .unlockedBy("has_volcanic_lava_chicken", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.VOLCANIC_LAVA_CHICKEN.get()))
                .save(output);
        // 3 steaks + 3 pork chops + 1 dinosaur chop + 1 fiddlehead + 1 limestone = 9 ingredients,
        // so this needs the whole 3x3 crafting grid.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.FOOD, ModBlocks.VOLCANIC_GRILLED_MEAT_PLATTER.asItem())
                .requires(ModItems.VOLCANO_GRILLED_STEAK.get(), 3)
                .requires(ModItems.VOLCANO_GRILLED_PORK_CHOP.get(), 3)
                .requires(ModBlocks.VOLCANIC_GRILLED_DINOSAUR_CHOP.asItem())
                .requires(ACBlockRegistry.FIDDLEHEAD.get())
                .requires(ACBlockRegistry.SMOOTH_LIMESTONE.get())
                .unlockedBy("has_volcano_grilled_steak", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.VOLCANO_GRILLED_STEAK.get()))
                .save(output);
        // The bowl is consumed like any other ingredient, so the salad costs five items including
        // its bowl.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.FOOD, ModBlocks.TOMATO_SERENE_SALAD.asItem())
                .requires(com.github.ysbbbbbb.kaleidoscopecookery.init.ModItems.TOMATO.get())
                .requires(ACBlockRegistry.FIDDLEHEAD.get())
                .requires(ACBlockRegistry.TREE_STAR.get())
                .requires(ACItemRegistry.PINE_NUTS.get())
                .requires(Items.BOWL)
                .unlockedBy("has_tomato", InventoryChangeTrigger.TriggerInstance.hasItems(com.github.ysbbbbbb.kaleidoscopecookery.init.ModItems.TOMATO.get()))
                .save(output);
        // 1 helmet + 4 chops + 2 bones + 2 hides = 9 ingredients, which also fills the full 3x3
        // grid.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.FOOD, ModBlocks.RAW_GROTTOCERATOPS.asItem())
                .requires(ACItemRegistry.PRIMORDIAL_HELMET.get())
                .requires(ACBlockRegistry.DINOSAUR_CHOP.get(), 4)
                .requires(ACItemRegistry.HEAVY_BONE.get(), 2)
                .requires(ACItemRegistry.TOUGH_HIDE.get(), 2)
                .unlockedBy("has_primordial_helmet", InventoryChangeTrigger.TriggerInstance.hasItems(ACItemRegistry.PRIMORDIAL_HELMET.get()))
                .save(output);
        // Eight dried tea leaves ring one amber curiosity in the centre; the two bag recipes below
        // use the same ring and change only the centre item.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModItems.AMBER_TEA_BAG.get())
                .pattern("AAA")
                .pattern("ABA")
                .pattern("AAA")
                .define('A', com.github.ysbbbbbb.kaleidoscopecookery.init.ModItems.DRIED_TEA_LEAVES.get())
                .define('B', ACItemRegistry.AMBER_CURIOSITY.get())
                .unlockedBy("has_dried_tea_leaves", InventoryChangeTrigger.TriggerInstance.hasItems(com.github.ysbbbbbb.kaleidoscopecookery.init.ModItems.DRIED_TEA_LEAVES.get()))
                .save(output);
        // Same eight-leaf ring as the amber bag, with a tectonic shard in the centre.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModItems.LUX_TEA_BAG.get())
                .pattern("AAA")
                .pattern("ABA")
                .pattern("AAA")
                .define('A', com.github.ysbbbbbb.kaleidoscopecookery.init.ModItems.DRIED_TEA_LEAVES.get())
                .define('B', ACItemRegistry.TECTONIC_SHARD.get())
                .unlockedBy("has_dried_tea_leaves", InventoryChangeTrigger.TriggerInstance.hasItems(com.github.ysbbbbbb.kaleidoscopecookery.init.ModItems.DRIED_TEA_LEAVES.get()))
                .save(output);
        // Same eight-leaf ring with pine nuts in the centre; this bag feeds the pine_nuts_tea
        // teapot recipe.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModItems.PINE_NUTS_TEA_BAG.get())
                .pattern("AAA")
                .pattern("ABA")
                .pattern("AAA")
                .define('A', com.github.ysbbbbbb.kaleidoscopecookery.init.ModItems.DRIED_TEA_LEAVES.get())
                .define('B', ACItemRegistry.PINE_NUTS.get())
                .unlockedBy("has_dried_tea_leaves", InventoryChangeTrigger.TriggerInstance.hasItems(com.github.ysbbbbbb.kaleidoscopecookery.init.ModItems.DRIED_TEA_LEAVES.get()))
                .save(output);
        // The handle is defined by the wooden rods tag rather than one item, so any item in that
        // tag matches.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModItems.LIMESTONE_BONE_CLEAVER.get())
                .pattern("AA")
                .pattern("AB")
                .define('A', ACBlockRegistry.LIMESTONE.get())
                .define('B', Tags.Items.RODS_WOODEN)
                .unlockedBy("has_limestone", InventoryChangeTrigger.TriggerInstance.hasItems(ACBlockRegistry.LIMESTONE.get()))
                .save(output);
        // The limestone cleaver is an ingredient, so crafting this consumes it as an upgrade; the
        // recipe unlocks when the player holds that cleaver.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModItems.EXTINCTION_BONE_CLEAVER.get())
                .pattern("AB")
                .pattern("AC")
                .pattern(" D")
                .define('A', ACItemRegistry.TECTONIC_SHARD.get())
                .define('B', ACItemRegistry.AMBER_CURIOSITY.get())
                .define('C', ModItems.LIMESTONE_BONE_CLEAVER.get())
                .define('D', ACItemRegistry.HEAVY_BONE.get())
                .unlockedBy("has_limestone_bone_cleaver", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.LIMESTONE_BONE_CLEAVER.get()))
                .save(output);
        // Diagonal layout like the kebab, with the cycad at the top right and two pewen branches
        // below it.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModItems.CYCAD_MEAT_TENDERIZER.get())
                .pattern("  A")
                .pattern(" B ")
                .pattern("B  ")
                .define('A', ACBlockRegistry.CYCAD.get())
                .define('B', ACBlockRegistry.PEWEN_BRANCH.get())
                .unlockedBy("has_cycad", InventoryChangeTrigger.TriggerInstance.hasItems(ACBlockRegistry.CYCAD.get()))
                .save(output);
        // Six pewen pressure plates in a 3x2 block make one chopping board.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModBlocks.PEWEN_CHOPPING_BOARD.asItem())
                .pattern("AAA")
                .pattern("AAA")
                .define('A', ACBlockRegistry.PEWEN_PRESSURE_PLATE.get())
                .unlockedBy("has_pewen_pressure_plate", InventoryChangeTrigger.TriggerInstance.hasItems(ACBlockRegistry.PEWEN_PRESSURE_PLATE.get()))
                .save(output);
        // The centre slot consumes the cookery library's pot item, so the frying pan is built from
        // an existing pot.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModBlocks.TECTONIC_FRYING_PAN.asItem())
                .pattern("AAA")
                .pattern("ACA")
                .pattern(" B ")
                .define('A', ACBlockRegistry.FLOOD_BASALT.get())
                .define('B', ACItemRegistry.TECTONIC_SHARD.get())
                .define('C', com.github.ysbbbbbb.kaleidoscopecookery.init.ModItems.POT.get())
                .unlockedBy("has_flood_basalt", InventoryChangeTrigger.TriggerInstance.hasItems(ACBlockRegistry.FLOOD_BASALT.get()))
                .save(output);
        // Eight flood basalt around one tectonic shard; this shares its unlock trigger with the
        // frying pan above.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ModBlocks.VOLCANIC_STOVE.asItem())
                .pattern("AAA")
                .pattern("ABA")
                .pattern("AAA")
                .define('A', ACBlockRegistry.FLOOD_BASALT.get())
                .define('B', ACItemRegistry.TECTONIC_SHARD.get())
                .unlockedBy("has_flood_basalt", InventoryChangeTrigger.TriggerInstance.hasItems(ACBlockRegistry.FLOOD_BASALT.get()))
                .save(output);
        // The blank first row is trimmed, leaving a 3x2 stool shape of five planks.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, ModBlocks.PEWEN_COOK_STOOL.asItem())
                .pattern("   ")
                .pattern("###")
                .pattern("# #")
                .define('#', ACBlockRegistry.PEWEN_PLANKS.get())
                .unlockedBy("has_pewen_planks", InventoryChangeTrigger.TriggerInstance.hasItems(ACBlockRegistry.PEWEN_PLANKS.get()))
                .save(output);
        // Fences in the corner slots and a row of planks between them; the unlock trigger only
        // checks for planks, not fences.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, ModBlocks.PEWEN_CHAIR.asItem())
                .pattern("A  ")
                .pattern("###")
                .pattern("A A")
                .define('#', ACBlockRegistry.PEWEN_PLANKS.get())
                .define('A', ACBlockRegistry.PEWEN_PLANKS_FENCE.get())
                .unlockedBy("has_pewen_planks", InventoryChangeTrigger.TriggerInstance.hasItems(ACBlockRegistry.PEWEN_PLANKS.get()))
                .save(output);
        // Five pewen wood in a 3x2 arch make one table.
        ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, ModBlocks.PEWEN_TABLE.asItem())
                .pattern("###")
                .pattern("# #")
                .define('#', ACBlockRegistry.PEWEN_WOOD.get())
                .unlockedBy("has_pewen_wood", InventoryChangeTrigger.TriggerInstance.hasItems(ACBlockRegistry.PEWEN_WOOD.get()))
                .save(output);
    }

    /**
     * Each of these recipes is saved with an explicit id: all three share the same result item, so
     * ids derived from the result would clash.
     */
    private static void cookingRecipes(RecipeOutput output) {
        // One ingredient instance is shared by all three cooking methods, since they take the same
        // raw steak.
        Ingredient rawDinosaurSteak = Ingredient.of(ModItems.RAW_DINOSAUR_STEAK.get());
        // Furnace smelting gives 0.35 experience and takes 200 ticks; campfire (600) and smoker
        // (100) below give the same experience at different speeds.
        SimpleCookingRecipeBuilder.smelting(rawDinosaurSteak, RecipeCategory.FOOD, ModItems.DINOSAUR_STEAK.get(), 0.35F, 200)
                .unlockedBy("has_raw_dinosaur_steak", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.RAW_DINOSAUR_STEAK.get()))
                .save(output, KaleidoscopeCavesCookery.asResource("dinosaur_steak_from_smelting"));
        SimpleCookingRecipeBuilder.campfireCooking(rawDinosaurSteak, RecipeCategory.FOOD, ModItems.DINOSAUR_STEAK.get(), 0.35F, 600)
                .unlockedBy("has_raw_dinosaur_steak", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.RAW_DINOSAUR_STEAK.get()))
                .save(output, KaleidoscopeCavesCookery.asResource("dinosaur_steak_from_campfire_cooking"));
        SimpleCookingRecipeBuilder.smoking(rawDinosaurSteak, RecipeCategory.FOOD, ModItems.DINOSAUR_STEAK.get(), 0.35F, 100)
                .unlockedBy("has_raw_dinosaur_steak", InventoryChangeTrigger.TriggerInstance.hasItems(ModItems.RAW_DINOSAUR_STEAK.get()))
                .save(output, KaleidoscopeCavesCookery.asResource("dinosaur_steak_from_smoking"));
    }

    /**
     * Each recipe is built directly and passed to output.accept with a null advancement, so no
     * unlock advancement is written for it. Arguments are the input ingredient, the list of result
     * stacks, an integer and a resource location, in that order.
     */
    private static void meatTenderizingRecipes(RecipeOutput output) {
        // One raw dinosaur steak yields two stacks: three minced dinosaur meat and one bone meal.
        output.accept(KaleidoscopeCavesCookery.asResource("meat_tenderizing/dinosaur_meat_slices"), new MeatTenderizingRecipe(
                Ingredient.of(ModItems.RAW_DINOSAUR_STEAK.get()),
                List.of(new ItemStack(ModItems.MINCED_DINOSAUR_MEAT.get(), 3), new ItemStack(Items.BONE_MEAL, 1)),
                4, KaleidoscopeCavesCookery.asResource("dinosaur_meat_slices")), null);
        // Uses the cooked trilocaris tail as input, while the next recipe takes the raw tail; both
        // give two pieces of meat.
        output.accept(KaleidoscopeCavesCookery.asResource("meat_tenderizing/trilocaris_meat"), new MeatTenderizingRecipe(
                Ingredient.of(ACItemRegistry.COOKED_TRILOCARIS_TAIL.get()),
                List.of(new ItemStack(ModItems.TRILOCARIS_MEAT.get(), 2)),
                3, KaleidoscopeCavesCookery.asResource("trilocaris_meat_tenderizing")), null);
        // The raw tail gives raw trilocaris meat, which the dumpling, grilling, pot and stockpot
        // recipes use as an input.
        output.accept(KaleidoscopeCavesCookery.asResource("meat_tenderizing/raw_trilocaris_meat"), new MeatTenderizingRecipe(
                Ingredient.of(ACItemRegistry.TRILOCARIS_TAIL.get()),
                List.of(new ItemStack(ModItems.RAW_TRILOCARIS_MEAT.get(), 2)),
                3, KaleidoscopeCavesCookery.asResource("raw_trilocaris_meat_tenderizing")), null);
    }

    /**
     * Most entries use the short overload, which fills in SINGLE placement and no render model.
     * Only the lava chicken passes FULL_SURFACE and a whole_chicken model. The two trailing
     * numbers are the cookTimePerSide and requiredFlips parameters.
     */
    private static void volcanicGrillingRecipes(RecipeOutput output) {
        volcanicRecipe(output, "volcano_grilled_steak", Items.BEEF, ModItems.VOLCANO_GRILLED_STEAK.get(), 200, 1);
        volcanicRecipe(output, "volcano_grilled_pork_chop", Items.PORKCHOP, ModItems.VOLCANO_GRILLED_PORK_CHOP.get(), 200, 1);
        // The only recipe here with zero flips, and with a dedicated placement and render model.
        volcanicRecipe(output, "volcanic_lava_chicken", Items.CHICKEN, ModItems.VOLCANIC_LAVA_CHICKEN.get(), 240, 0,
                StovePlacement.FULL_SURFACE, KaleidoscopeCavesCookery.asResource("whole_chicken"));
        volcanicRecipe(output, "volcanic_grilled_trilocaris_meat", ModItems.RAW_TRILOCARIS_MEAT.get(),
                ModItems.VOLCANIC_GRILLED_TRILOCARIS_MEAT.get(), 200, 1);
        volcanicRecipe(output, "volcanic_grilled_caterpillar", ModItems.ATAVISM_CATERPILLAR.get(),
                ModItems.VOLCANIC_GRILLED_CATERPILLAR.get(), 160, 2);
        // Takes the raw kebab from the crafting section; the grilled result is then an input to
        // the volcanic kebabs block recipe.
        volcanicRecipe(output, "volcanic_kebab", ModItems.RAW_PRIMORDIAL_KEBAB.get(), ModItems.VOLCANIC_KEBAB.get(), 180, 2);
        volcanicRecipe(output, "volcanic_grilled_dinosaur_steak", ModItems.RAW_DINOSAUR_STEAK.get(),
                ModItems.VOLCANIC_GRILLED_DINOSAUR_STEAK.get(), 160, 3);
    }

    /**
     * Explicit ids put these recipes under pot/. addInput accepts plain items, Ingredient objects
     * and item tags in the same call.
     */
    private static void potRecipes(RecipeOutput output) {
        Item mincedDinosaurMeat = ModItems.MINCED_DINOSAUR_MEAT.get();
        // Six minced meat give six dinosaur nuggets, one nugget per minced meat.
        PotRecipeBuilder.builder()
                .addInput(mincedDinosaurMeat, mincedDinosaurMeat, mincedDinosaurMeat, mincedDinosaurMeat,
                        mincedDinosaurMeat, mincedDinosaurMeat)
                .setResult(ACItemRegistry.DINOSAUR_NUGGET.get(), 6)
                .save(output, KaleidoscopeCavesCookery.asResource("pot/dinosaur_nugget"));

        // Fetched once here and reused in the egg-fried steak and volcanic pie recipes below.
        Item rawDinosaurSteak = ModItems.RAW_DINOSAUR_STEAK.get();
        // Six inputs, two each of the grilled steak and pork chop, so the volcanic grilling
        // outputs must be made first in play. It takes three stir-fries.
        PotRecipeBuilder.builder()
                .addInput(ModItems.VOLCANO_GRILLED_STEAK.get(), ModItems.VOLCANO_GRILLED_STEAK.get(),
                        ModItems.VOLCANO_GRILLED_PORK_CHOP.get(), ModItems.VOLCANO_GRILLED_PORK_CHOP.get(),
                        ACBlockRegistry.AMBERSOL.get(), ACItemRegistry.PINE_NUTS.get())
                .setResult(ModBlocks.AMBERSOL_BBQ.asItem(), 1)
                .setStirFryCount(3)
                .save(output, KaleidoscopeCavesCookery.asResource("pot/ambersol_bbq"));
        // Seven inputs with four stir-fries; the two dinosaur chops and two fiddleheads are listed
        // as separate entries, one per unit needed.
        PotRecipeBuilder.builder()
                .addInput(ACBlockRegistry.DINOSAUR_CHOP.get(), ACBlockRegistry.DINOSAUR_CHOP.get(),
                        ACItemRegistry.HEAVY_BONE.get(), ACBlockRegistry.FIDDLEHEAD.get(),
                        ACBlockRegistry.FIDDLEHEAD.get(), ACItemRegistry.PEWEN_SAP.get(),
                        ACItemRegistry.PEWEN_SAP.get())
                .setResult(ModBlocks.AMBER_TOMAHAWK_DINOSAUR_STEAK.asItem(), 1)
                .setStirFryCount(4)
                .save(output, KaleidoscopeCavesCookery.asResource("pot/amber_tomahawk_dinosaur_steak"));
        // Tail and meat are held in locals so the nine-entry input list below stays readable: four
        // tails, two meats, two chili pepper tag entries and one fiddlehead.
        Item trilocarisTail = ACItemRegistry.TRILOCARIS_TAIL.get();
        Item trilocarisMeat = ModItems.RAW_TRILOCARIS_MEAT.get();
        PotRecipeBuilder.builder()
                .addInput(trilocarisTail, trilocarisTail, trilocarisTail, trilocarisTail,
                        trilocarisMeat, trilocarisMeat, TagCommon.CROPS_CHILI_PEPPER, TagCommon.CROPS_CHILI_PEPPER,
                        ACBlockRegistry.FIDDLEHEAD.get())
                .setResult(ModBlocks.OIL_SPLASHED_TRILOCARIS.asItem(), 1)
                .setStirFryCount(4)
                .save(output, KaleidoscopeCavesCookery.asResource("pot/oil_splashed_trilocaris"));
        // One Ingredient matching any of the seven listed eggs, so a single slot takes whichever
        // egg the player has; it is reused by two recipes.
        Ingredient dinosaurEgg = Ingredient.of(
                ACBlockRegistry.SUBTERRANODON_EGG.get(), ACBlockRegistry.VALLUMRAPTOR_EGG.get(),
                ACBlockRegistry.GROTTOCERATOPS_EGG.get(), ACBlockRegistry.TREMORSAURUS_EGG.get(),
                ACBlockRegistry.RELICHEIRUS_EGG.get(), ACBlockRegistry.ATLATITAN_EGG.get(),
                ACBlockRegistry.TREMORZILLA_EGG.get());
        // Four inputs: one of any dinosaur egg, one raw steak and two fiddleheads.
        PotRecipeBuilder.builder()
                .addInput(dinosaurEgg, rawDinosaurSteak, ACBlockRegistry.FIDDLEHEAD.get(), ACBlockRegistry.FIDDLEHEAD.get())
                .setResult(ModBlocks.FRENCH_STYLE_RUNNY_EGG_FRIED_DINOSAUR_STEAK.asItem(), 1)
                .setStirFryCount(4)
                .save(output, KaleidoscopeCavesCookery.asResource("pot/french_style_runny_egg_fried_dinosaur_steak"));
        // Takes the crafted pine nut rice (the rice-container recipe) plus any dinosaur egg, and
        // needs six stir-fries, the most of any pot recipe here.
        PotRecipeBuilder.builder()
                .addInput(ModItems.MINCED_DINOSAUR_MEAT.get(), ModItems.MINCED_DINOSAUR_MEAT.get(),
                        ModItems.PINE_NUT_RICE.get(), dinosaurEgg)
                .setResult(ModBlocks.PRIMORDIAL_EGG_FRIED_RICE.asItem(), 1)
                .setStirFryCount(6)
                .save(output, KaleidoscopeCavesCookery.asResource("pot/primordial_egg_fried_rice"));
        // Combines a vanilla pumpkin pie with a tectonic shard and a raw dinosaur steak in three
        // stir-fries.
        PotRecipeBuilder.builder()
                .addInput(Items.PUMPKIN_PIE, ACItemRegistry.TECTONIC_SHARD.get(), rawDinosaurSteak)
                .setResult(ModBlocks.VOLCANIC_PIE.asItem(), 1)
                .setStirFryCount(3)
                .save(output, KaleidoscopeCavesCookery.asResource("pot/volcanic_pie"));
        // Consumes the egg fried rice made by the pot recipe above plus a nugget from the first
        // pot recipe. It sets no stir-fry count, so the builder's default applies.
        PotRecipeBuilder.builder()
                .addInput(ACItemRegistry.DINOSAUR_NUGGET.get(), ModBlocks.PRIMORDIAL_EGG_FRIED_RICE.asItem(),
                        com.github.ysbbbbbb.kaleidoscopecookery.init.ModItems.TOMATO.get())
                .setResult(ModBlocks.DINOSAUR_PARK_KIDS_MEAL.asItem(), 1)
                .save(output, KaleidoscopeCavesCookery.asResource("pot/dinosaur_park_kids_meal"));
    }

    /**
     * Only one steamer recipe; it cooks the dumpling crafted as a pair in craftingRecipes.
     */
    private static void steamerRecipes(RecipeOutput output) {
        // Runs for 1200 cook ticks; the cooked dumplings then feed the star har gow stockpot
        // recipe.
        SteamerBuilder.builder()
                .setIngredient(ModItems.RAW_PRIMORDIAL_DUMPLING.get())
                .setResult(ModItems.PRIMORDIAL_DUMPLING.get())
                .setCookTick(1200)
                .save(output, KaleidoscopeCavesCookery.asResource("steamer/primordial_dumpling"));
    }

    /**
     * Every recipe here starts from the water soup base and sets a carrier item. Pewen wood is the
     * carrier in all but the tea egg, which uses smooth limestone.
     */
    private static void stockpotRecipes(RecipeOutput output) {
        // Four inputs, with the heavy bone, two minced meat and one raw trilocaris meat each given
        // as its own entry.
        StockpotRecipeBuilder.builder()
                .setSoupBase(ModSoupBases.WATER)
                .addInput(ACItemRegistry.HEAVY_BONE.get(), ModItems.MINCED_DINOSAUR_MEAT.get(),
                        ModItems.MINCED_DINOSAUR_MEAT.get(), ModItems.RAW_TRILOCARIS_MEAT.get())
                .setCarrier(ACBlockRegistry.PEWEN_WOOD.get())
                .setResult(ModBlocks.DINOSAUR_BONE_SOUP.asItem(), 1)
                .save(output, KaleidoscopeCavesCookery.asResource("stockpot/dinosaur_bone_soup"));
        // Three raw steaks are listed one by one, alongside the shard, two potatoes and a tomato,
        // for seven inputs in total.
        Item rawDinosaurSteak = ModItems.RAW_DINOSAUR_STEAK.get();
        StockpotRecipeBuilder.builder()
                .setSoupBase(ModSoupBases.WATER)
                .addInput(ACItemRegistry.TECTONIC_SHARD.get(), Items.POTATO, Items.POTATO, rawDinosaurSteak,
                        rawDinosaurSteak, rawDinosaurSteak, com.github.ysbbbbbb.kaleidoscopecookery.init.ModItems.TOMATO.get())
                .setCarrier(ACBlockRegistry.PEWEN_WOOD.get())
                .setResult(ModBlocks.JUDGMENT_DINOSAUR_STEW.asItem(), 1)
                .save(output, KaleidoscopeCavesCookery.asResource("stockpot/judgment_dinosaur_stew"));
        // Three meatballs, crafted from minced meat in craftingRecipes, plus one trilocaris meat.
        Item dinosaurMeatball = ModItems.DINOSAUR_MEATBALL.get();
        StockpotRecipeBuilder.builder()
                .setSoupBase(ModSoupBases.WATER)
                .addInput(dinosaurMeatball, dinosaurMeatball, dinosaurMeatball, ModItems.RAW_TRILOCARIS_MEAT.get())
                .setCarrier(ACBlockRegistry.PEWEN_WOOD.get())
                .setResult(ModBlocks.DINOSAUR_MEATBALL_SOUP.asItem(), 1)
                .save(output, KaleidoscopeCavesCookery.asResource("stockpot/dinosaur_meatball_soup"));
        // Three flytraps, two dinosaur chops and one heavy bone give the seething stew bucket.
        StockpotRecipeBuilder.builder()
                .setSoupBase(ModSoupBases.WATER)
                .addInput(ACBlockRegistry.FLYTRAP.get(), ACBlockRegistry.FLYTRAP.get(),
                        ACBlockRegistry.FLYTRAP.get(), ACBlockRegistry.DINOSAUR_CHOP.get(),
                        ACBlockRegistry.DINOSAUR_CHOP.get(), ACItemRegistry.HEAVY_BONE.get())
                .setCarrier(ACBlockRegistry.PEWEN_WOOD.get())
                .setResult(ModBlocks.SEETHING_STEW_BUCKET.asItem(), 1)
                .save(output, KaleidoscopeCavesCookery.asResource("stockpot/seething_stew_bucket"));
        // Mixes item entries with two chili pepper tag entries, so any item in that tag fills
        // those slots.
        StockpotRecipeBuilder.builder()
                .setSoupBase(ModSoupBases.WATER)
                .addInput(rawDinosaurSteak, rawDinosaurSteak, rawDinosaurSteak, ACBlockRegistry.FIDDLEHEAD.get(),
                        ACBlockRegistry.FIDDLEHEAD.get(), TagCommon.CROPS_CHILI_PEPPER, TagCommon.CROPS_CHILI_PEPPER)
                .setCarrier(ACBlockRegistry.PEWEN_WOOD.get())
                .setResult(ModBlocks.STEWED_GROTTOCERATOPS_RIBS.asItem(), 1)
                .save(output, KaleidoscopeCavesCookery.asResource("stockpot/stewed_grottoceratops_ribs"));
        // Four steamed dumplings plus one tree star, making this the end of the raw dumpling,
        // steamer, stockpot chain.
        Item primordialDumpling = ModItems.PRIMORDIAL_DUMPLING.get();
        StockpotRecipeBuilder.builder()
                .setSoupBase(ModSoupBases.WATER)
                .addInput(primordialDumpling, primordialDumpling, primordialDumpling, primordialDumpling, ACBlockRegistry.TREE_STAR.get())
                .setCarrier(ACBlockRegistry.PEWEN_WOOD.get())
                .setResult(ModBlocks.STAR_HAR_GOW_KING.asItem(), 1)
                .save(output, KaleidoscopeCavesCookery.asResource("stockpot/star_har_gow_king"));
        // Stored once because the tea egg needs four dried tea leaves.
        Item driedTeaLeaves = com.github.ysbbbbbb.kaleidoscopecookery.init.ModItems.DRIED_TEA_LEAVES.get();
        // The only recipe in this group with smooth limestone as its carrier instead of pewen
        // wood.
        StockpotRecipeBuilder.builder()
                .setSoupBase(ModSoupBases.WATER)
                .addInput(ACBlockRegistry.FIDDLEHEAD.get(), driedTeaLeaves, driedTeaLeaves, driedTeaLeaves,
                        driedTeaLeaves, ACBlockRegistry.ATLATITAN_EGG.get())
                .setCarrier(ACBlockRegistry.SMOOTH_LIMESTONE.get())
                .setResult(ModBlocks.ATLATITAN_TEA_EGG.asItem(), 1)
                .save(output, KaleidoscopeCavesCookery.asResource("stockpot/atlatitan_tea_egg"));
        // Eight inputs and an explicit setTime(300); the other stockpot recipes leave the time at
        // the builder default.
        StockpotRecipeBuilder.builder()
                .setSoupBase(ModSoupBases.WATER)
                .addInput(ACItemRegistry.PEWEN_SAP.get(), ACItemRegistry.PEWEN_SAP.get(),
                        ACItemRegistry.PEWEN_SAP.get(), ACBlockRegistry.FIDDLEHEAD.get(),
                        ACBlockRegistry.FIDDLEHEAD.get(), ACBlockRegistry.FIDDLEHEAD.get(),
                        ModItems.FLYTRAP_SECRETION.get(), ModItems.FLYTRAP_SECRETION.get())
                .setCarrier(ACBlockRegistry.PEWEN_WOOD.get())
                .setResult(ModBlocks.AMBER_GLASS_JUICE_SOUP.asItem(), 1)
                .setTime(300)
                .save(output, KaleidoscopeCavesCookery.asResource("stockpot/amber_glass_juice_soup"));
        // Gives the same soup as the fixed recipe above from only the three distinct ingredients,
        // through the flex builder. The flex_stockpot/ prefix keeps its id apart from
        // stockpot/amber_glass_juice_soup, which it would otherwise share.
        FlexStockpotRecipeBuilder.builder()
                .setSoupBase(ModSoupBases.WATER)
                .addInput(ACItemRegistry.PEWEN_SAP.get(), ACBlockRegistry.FIDDLEHEAD.get(),
                        ModItems.FLYTRAP_SECRETION.get())
                .setCarrier(ACBlockRegistry.PEWEN_WOOD.get())
                .setResult(ModBlocks.AMBER_GLASS_JUICE_SOUP.asItem(), 1)
                .setTime(300)
                .save(output, KaleidoscopeCavesCookery.asResource("flex_stockpot/amber_glass_juice_soup"));
    }

    /**
     * Each tea bag crafted in craftingRecipes maps to its matching tea block, with the id built as
     * teapot/ plus the given name.
     */
    private static void teapotRecipes(RecipeOutput output) {
        teapotRecipe(output, "amber_tea", ModItems.AMBER_TEA_BAG.get(), ModBlocks.AMBER_TEA.asItem());
        teapotRecipe(output, "lux_tea", ModItems.LUX_TEA_BAG.get(), ModBlocks.LUX_TEA.asItem());
        teapotRecipe(output, "pine_nuts_tea", ModItems.PINE_NUTS_TEA_BAG.get(), ModBlocks.PINE_NUTS_TEA.asItem());
    }

    /**
     * Builds every teapot recipe with the same fluid, the same 1 and 240 arguments, and a result
     * stack of one item. Only the id, the bag and the result vary.
     */
    private static void teapotRecipe(RecipeOutput output, String id, Item input, Item result) {
        // withDefaultNamespace makes the fluid id minecraft:water; as with the other directly
        // built recipes, a null advancement is passed.
        output.accept(KaleidoscopeCavesCookery.asResource("teapot/" + id), new TeapotRecipe(
                ResourceLocation.withDefaultNamespace("water"),
                Ingredient.of(input),
                1,
                240,
                new ItemStack(result)
        ), null);
    }

    /**
     * Short form for ordinary single-item grilling: it forwards with SINGLE placement and a null
     * render model.
     */
    private static void volcanicRecipe(RecipeOutput output, String id, Item input, Item result, int cookTimePerSide, int requiredFlips) {
        volcanicRecipe(output, id, input, result, cookTimePerSide, requiredFlips, StovePlacement.SINGLE, null);
    }

    /**
     * Builds and emits one grilling recipe under the plain asResource(id) path, with no group
     * prefix. The render model may be null, as the short overload passes it.
     */
    private static void volcanicRecipe(RecipeOutput output, String id, Item input, Item result, int cookTimePerSide, int requiredFlips, StovePlacement placement, @Nullable ResourceLocation renderModel) {
        // Every grilling recipe gets a fresh DARK_GRILL stack and the same constant 200. Only
        // input, result, time per side, flips, placement and model differ between calls.
        output.accept(KaleidoscopeCavesCookery.asResource(id), new VolcanicGrillingRecipe(
                Ingredient.of(input),
                new ItemStack(result),
                new ItemStack(ModItems.DARK_GRILL.get()),
                cookTimePerSide,
                requiredFlips,
                200,
                placement,
                renderModel
        ), null);
    }

    // Wraps the output so shaped recipes saved through it are re-emitted as rice container recipes.
    private static RecipeOutput reusingRiceContainer(RecipeOutput output, HolderLookup.Provider registries) {
        // Anonymous wrapper that delegates to the real output; only the recipe passed to accept is
        // changed.
        return new RecipeOutput() {
            @Override
            public Advancement.Builder advancement() {
                // Advancement building is delegated as is, so the unlock criteria set on the
                // shaped builder still reach the real output.
                return output.advancement();
            }

            // Receives what the shaped builder would have emitted and forwards a converted recipe
            // under the same id, advancement and conditions.
            @Override
            public void accept(ResourceLocation id, Recipe<?> recipe, @Nullable AdvancementHolder advancement, ICondition... conditions) {
                // Unchecked cast: the wrapper expects shaped recipes only, and the pine nut rice
                // shaped builder is the only caller here; any other recipe type would throw
                // ClassCastException.
                ShapedRecipe shaped = (ShapedRecipe) recipe;
                // Carries over group, category, pattern and notification flag unchanged. The
                // result is resolved with the registries passed into the wrapper and copied, so
                // the new recipe gets its own stack instead of sharing the shaped recipe's.
                RiceContainerShapedRecipe converted = new RiceContainerShapedRecipe(
                        shaped.getGroup(),
                        shaped.category(),
                        shaped.pattern,
                        shaped.getResultItem(registries).copy(),
                        shaped.showNotification()
                );
                // Only the converted recipe is forwarded; the original shaped recipe is never
                // passed on, so a single recipe is written under this id.
                output.accept(id, converted, advancement, conditions);
            }
        };
    }
}
