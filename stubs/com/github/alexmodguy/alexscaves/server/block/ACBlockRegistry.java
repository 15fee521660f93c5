// Stand-in for Alex's Caves' ACBlockRegistry.
package com.github.alexmodguy.alexscaves.server.block;

import com.github.alexmodguy.alexscaves.AlexsCaves;
import com.github.alexmodguy.alexscaves.server.item.ACItemRegistry;
import java.util.function.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.neoforged.neoforge.registries.*;

public class ACBlockRegistry {
    public static final DeferredRegister<Block> DEF_REG = DeferredRegister.create(Registries.BLOCK, AlexsCaves.MODID);
    public static final DeferredHolder<Block, Block> LIMESTONE = plain("limestone", 1.5F), SMOOTH_LIMESTONE = reg("smooth_limestone", SmoothLimestoneBlock::new),
            CAVE_PAINTING_AMBER = reg("cave_painting_amber", CavePaintingBlock::new), FLOOD_BASALT = plain("flood_basalt", 1.5F),
            AMBERSOL = plain("ambersol", 1.5F), PEWEN_WOOD = plain("pewen_wood", 2), PEWEN_PLANKS = plain("pewen_planks", 2),
            PEWEN_PLANKS_FENCE = plain("pewen_planks_fence", 2), PEWEN_PRESSURE_PLATE = plain("pewen_pressure_plate", 2),
            PEWEN_BRANCH = plain("pewen_branch", 2), CYCAD = plain("cycad", 0), FIDDLEHEAD = plain("fiddlehead", 0), CURLY_FERN = plain("curly_fern", 0),
            TREE_STAR = plain("tree_star", 0), FLYTRAP = reg("flytrap", FlytrapBlock::new), DINOSAUR_CHOP = reg("dinosaur_chop", () -> new DinosaurChopBlock(5, 0.3F)),
            COOKED_DINOSAUR_CHOP = reg("cooked_dinosaur_chop", () -> new DinosaurChopBlock(8, 0.8F)), THIN_BONE = reg("thin_bone", ThinBoneBlock::new),
            BONE_RIBS = plain("bone_ribs", 2), SUBTERRANODON_EGG = plain("subterranodon_egg", 0.5F), VALLUMRAPTOR_EGG = plain("vallumraptor_egg", 0.5F),
            GROTTOCERATOPS_EGG = plain("grottoceratops_egg", 0.5F), TREMORSAURUS_EGG = plain("tremorsaurus_egg", 0.5F),
            RELICHEIRUS_EGG = plain("relicheirus_egg", 0.5F), ATLATITAN_EGG = plain("atlatitan_egg", 0.5F), TREMORZILLA_EGG = plain("tremorzilla_egg", 0.5F);

    /**
     * In this stub every such block is a bare Block with only a strength, whereas Alex's Caves
     * gives its fences, pressure plates, plants and eggs their own block classes.
     */
    private static DeferredHolder<Block, Block> plain(String name, float strength) {
        return reg(name, () -> new Block(Properties.of().strength(strength)));
    }

    private static DeferredHolder<Block, Block> reg(String name, Supplier<? extends Block> block) {
        DeferredHolder<Block, Block> holder = DEF_REG.register(name, block);
        ACItemRegistry.DEF_REG.register(name, () -> new BlockItem(holder.get(), new Item.Properties()));
        return holder;
    }
}
