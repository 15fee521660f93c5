// Stand-in for KC's ModItems and ModDataComponents.
package com.github.ysbbbbbb.kaleidoscopecookery.init;

import com.github.ysbbbbbb.kaleidoscopecookery.KaleidoscopeCookery;
import com.github.ysbbbbbb.kaleidoscopecookery.item.*;
import com.mojang.serialization.Codec;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.food.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.registries.*;

public class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(KaleidoscopeCookery.MOD_ID);
    public static final DeferredItem<Item> TOMATO = item("tomato", food(2)), RED_CHILI = item("red_chili", food(1)),
            DRIED_TEA_LEAVES = item("dried_tea_leaves", new Item.Properties()), RAW_DOUGH = item("raw_dough", new Item.Properties()),
            COOKED_RICE = item("cooked_rice", food(6).craftRemainder(Items.BOWL).stacksTo(16)), OIL = item("oil", new Item.Properties()),
            KITCHEN_SHOVEL = item("kitchen_shovel", new Item.Properties().durability(256)), STRAW_HAT = item("straw_hat", new Item.Properties().stacksTo(1)),
            CATERPILLAR = item("caterpillar", new Item.Properties()), RAW_CUT_SMALL_MEATS = item("raw_cut_small_meats", food(1)),
            COOKED_CUT_SMALL_MEATS = item("cooked_cut_small_meats", food(3)), SUSPICIOUS_STIR_FRY = item("suspicious_stir_fry", food(1));
    public static final DeferredItem<KitchenKnifeItem> IRON_KITCHEN_KNIFE = ITEMS.register("iron_kitchen_knife", () -> new KitchenKnifeItem(Tiers.IRON, new Item.Properties()));
    public static final DeferredItem<RecipeItem> RECIPE_ITEM = ITEMS.register("recipe_item", () -> new RecipeItem(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<BlockItem> POT = ITEMS.register("pot", () -> new BlockItem(ModBlocks.POT.get(), new Item.Properties()));
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENTS = DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, KaleidoscopeCookery.MOD_ID);
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> QUALITY = DATA_COMPONENTS.register("quality",
            () -> DataComponentType.<Integer>builder().persistent(Codec.INT).build());
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<RecipeItem.RecipeRecord>> RECIPE_RECORD = DATA_COMPONENTS.register("recipe_record",
            () -> DataComponentType.<RecipeItem.RecipeRecord>builder().persistent(RecipeItem.RecipeRecord.CODEC).build());

    private static DeferredItem<Item> item(String name, Item.Properties properties) { return ITEMS.register(name, () -> new Item(properties)); }

    private static Item.Properties food(int nutrition) {
        return new Item.Properties().food(new FoodProperties.Builder().nutrition(nutrition).saturationModifier(0.3F).build());
    }
}
