// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and the stand-in game name, registered eagerly.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().replaceable().noLootTable().air()));
    public static final Block STONE = register("stone"), GRASS_BLOCK = register("grass_block"), DIRT = register("dirt"),
            PUMPKIN = register("pumpkin"), FARMLAND = register("farmland");
    public static final Block DISPENSER = register("dispenser", new DispenserBlock(Properties.of()));
    public static final Block SHORT_GRASS = bush("short_grass");
    public static final Block WHEAT = register("wheat", new CropBlock(Properties.of().randomTicks()));
    /**
     * This is a plain CropBlock rather than Minecraft's PotatoBlock, so potatoes here report wheat
     * seeds as their base seed and use the wheat shapes.
     */
    public static final Block POTATOES = register("potatoes", new CropBlock(Properties.of().randomTicks()));

    public static Block register(String name, Block block) { return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(name), block); }
    private static Block register(String name) { return register(name, new Block(Properties.of())); }

    /** The stand-in's plain grass/fern: a bush on dirt, no bone-meal spreading. */
    private static Block bush(String name) {
        return register(name, new BushBlock(Properties.of().replaceable()) {
            @Override protected MapCodec<? extends Block> codec() { return CODEC; }
        });
    }
}
