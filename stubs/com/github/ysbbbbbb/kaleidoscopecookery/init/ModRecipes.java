// Stand-in for KC's ModRecipes.
package com.github.ysbbbbbb.kaleidoscopecookery.init;

import com.github.ysbbbbbb.kaleidoscopecookery.KaleidoscopeCookery;
import com.github.ysbbbbbb.kaleidoscopecookery.crafting.recipe.*;
import com.github.ysbbbbbb.kaleidoscopecookery.datagen.builder.SteamerBuilder;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.world.item.crafting.*;
import net.neoforged.neoforge.registries.*;

public class ModRecipes {
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(Registries.RECIPE_TYPE, KaleidoscopeCookery.MOD_ID);
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(Registries.RECIPE_SERIALIZER, KaleidoscopeCookery.MOD_ID);
    public static final RecipeType<PotRecipe> POT_RECIPE = type("pot");
    public static final RecipeType<StockpotRecipe> STOCKPOT_RECIPE = type("stockpot");
    public static final RecipeType<ChoppingBoardRecipe> CHOPPING_BOARD_RECIPE = type("chopping_board");
    public static final RecipeType<SteamerBuilder.SteamerRecipe> STEAMER_RECIPE = type("steamer");
    public static final RecipeType<TeapotRecipe> TEAPOT_RECIPE = type("teapot");
    public static final RecipeSerializer<PotRecipe> POT_SERIALIZER = serializer("pot", PotRecipe.CODEC);
    public static final RecipeSerializer<StockpotRecipe> STOCKPOT_SERIALIZER = serializer("stockpot", StockpotRecipe.codec(StockpotRecipe::new));
    public static final RecipeSerializer<FlexStockpotRecipe> FLEX_STOCKPOT_SERIALIZER = serializer("flex_stockpot", StockpotRecipe.codec(FlexStockpotRecipe::new));
    public static final RecipeSerializer<ChoppingBoardRecipe> CHOPPING_BOARD_SERIALIZER = serializer("chopping_board", ChoppingBoardRecipe.CODEC);
    public static final RecipeSerializer<SteamerBuilder.SteamerRecipe> STEAMER_SERIALIZER = serializer("steamer", SteamerBuilder.SteamerRecipe.CODEC);
    public static final RecipeSerializer<TeapotRecipe> TEAPOT_SERIALIZER = serializer("teapot", TeapotRecipe.CODEC);

    private static <T extends Recipe<?>> RecipeType<T> type(String name) {
        RecipeType<T> type = RecipeType.simple(KaleidoscopeCookery.modLoc(name));
        RECIPE_TYPES.register(name, () -> type);
        return type;
    }

    private static <T extends Recipe<?>> RecipeSerializer<T> serializer(String name, MapCodec<T> codec) {
        RecipeSerializer<T> serializer = new Serializer<>(codec);
        RECIPE_SERIALIZERS.register(name, () -> serializer);
        return serializer;
    }

    /**
     * Holds only the map codec and defines no network stream codec, which a Minecraft recipe
     * serializer also supplies.
     */
    private record Serializer<T extends Recipe<?>>(MapCodec<T> codec) implements RecipeSerializer<T> {
    }
}
