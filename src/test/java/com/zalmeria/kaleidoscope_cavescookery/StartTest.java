/*
 * Boots the game once for the class, with a server config file on disk. Checks how many entries
 * the mod adds to each registry. Checks what start-up hooks into other mods' content: the
 * limestone mural pool, the cleavers' dispenser behaviour, and the chair and table block entity
 * types. Finally checks that config getters read the file and fall back to defaults once the spec
 * is unloaded.
 */
package com.zalmeria.kaleidoscope_cavescookery;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.alexmodguy.alexscaves.server.block.ACBlockRegistry;
import com.github.ysbbbbbb.kaleidoscopecookery.block.dispenser.ChoppingBoardDispenseBehavior;
import com.zalmeria.kaleidoscope_cavescookery.accessor.SmoothLimestoneBlockAccessor;
import com.zalmeria.kaleidoscope_cavescookery.config.ModConfig;
import com.zalmeria.kaleidoscope_cavescookery.init.ModBlocks;
import com.zalmeria.kaleidoscope_cavescookery.init.ModItems;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.DispenserBlock;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.Test;

import standin.Launcher;

class StartTest {
    // the start loads the server config from its file, as the game does
    static {
        // The file sits under a serverconfig folder in the working folder, named after the mod id,
        // where the boot looks for it.
        Path file = Path.of("serverconfig", KaleidoscopeCavesCookery.MOD_ID + "-server.toml");
        try {
            Files.createDirectories(file.getParent());
            // Only the pan cooldown is set, so every other config value keeps its default and the
            // cooldown alone shows the file was read.
            Files.writeString(file, "[tectonic_frying_pan]\ncooldownTicks = 40\n");
            Launcher.boot(false);
            // File and folder are removed once booted; the folder delete works only because the
            // file went first and it is then empty.
            Files.delete(file);
            Files.delete(file.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Counts registry ids whose namespace is this mod's, ignoring vanilla and other mods.
     */
    private static long ours(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(KaleidoscopeCavesCookery.MOD_ID)).count();
    }

    @Test
    void startRegistersAllContentAndRunsCommonSetup() throws Exception {
        assertEquals(64, ours(BuiltInRegistries.ITEM));
        assertEquals(37, ours(BuiltInRegistries.BLOCK));
        assertTrue(BuiltInRegistries.BLOCK.containsKey(KaleidoscopeCavesCookery.asResource("ancient_fern")));
        // The ancient fern is registered as a block only, so the item count of 64 does not include
        // it.
        assertFalse(BuiltInRegistries.ITEM.containsKey(KaleidoscopeCavesCookery.asResource("ancient_fern")));
        assertEquals(5, ours(BuiltInRegistries.MOB_EFFECT));
        assertEquals(1, ours(BuiltInRegistries.ENTITY_TYPE));
        assertEquals(4, ours(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        assertEquals(2, ours(BuiltInRegistries.PARTICLE_TYPE));
        assertEquals(2, ours(BuiltInRegistries.RECIPE_TYPE));
        assertEquals(3, ours(BuiltInRegistries.RECIPE_SERIALIZER));
        assertEquals(1, ours(BuiltInRegistries.CREATIVE_MODE_TAB));
        assertEquals(1, ours(NeoForgeRegistries.ATTACHMENT_TYPES));

        Object limestone = ACBlockRegistry.SMOOTH_LIMESTONE.get();
        assertInstanceOf(SmoothLimestoneBlockAccessor.class, limestone);
        // Reads the limestone block's private cavePaintings list by reflection to prove the three
        // murals were added to it.
        Field pool = limestone.getClass().getDeclaredField("cavePaintings");
        pool.setAccessible(true);
        assertTrue(((List<?>) pool.get(limestone)).containsAll(List.of(ModBlocks.AMBER_DINOSAUR_MURAL, ModBlocks.DINOSAUR_PARK_MURAL, ModBlocks.JUDGMENT_STEW_MURAL)));

        // Both cleavers must dispense like a chopping board, the behaviour registered during
        // common setup.
        assertInstanceOf(ChoppingBoardDispenseBehavior.class, DispenserBlock.DISPENSER_REGISTRY.get(ModItems.LIMESTONE_BONE_CLEAVER.get()));
        assertInstanceOf(ChoppingBoardDispenseBehavior.class, DispenserBlock.DISPENSER_REGISTRY.get(ModItems.EXTINCTION_BONE_CLEAVER.get()));
        assertTrue(com.github.ysbbbbbb.kaleidoscopecookery.init.ModBlocks.CHAIR_BE.get().isValid(ModBlocks.PEWEN_CHAIR.get().defaultBlockState()));
        assertTrue(com.github.ysbbbbbb.kaleidoscopecookery.init.ModBlocks.TABLE_BE.get().isValid(ModBlocks.PEWEN_TABLE.get().defaultBlockState()));
    }

    @Test
    void serverConfigReadsTheFileThenDefaultsWhenNotLoaded() {
        // The sixth value, the pan cooldown, is 40 from the file; the rest are defaults.
        assertEquals(List.of(0.05, 0.08, 2400, 10, 30, 40, 6.0, 12.0, 3.0, 5.0), configValues());
        ModConfig.SERVER_SPEC.unload();
        // After unloading, the cooldown falls back to its default of 100 while the other values
        // stay the same.
        assertEquals(List.of(0.05, 0.08, 2400, 10, 30, 100, 6.0, 12.0, 3.0, 5.0), configValues());
    }

    private static List<Object> configValues() {
        return List.of(ModConfig.limestoneCleaverBoardBreakChance(), ModConfig.extinctionCleaverBoardBreakChance(),
                ModConfig.grottoceratopsCookTime(), ModConfig.tectonicPanMinChargeTicks(), ModConfig.tectonicPanFullChargeTicks(),
                ModConfig.tectonicPanCooldownTicks(), ModConfig.tectonicPanMinDamage(), ModConfig.tectonicPanMaxDamage(),
                ModConfig.tectonicPanMinRadius(), ModConfig.tectonicPanMaxRadius());
    }
}
