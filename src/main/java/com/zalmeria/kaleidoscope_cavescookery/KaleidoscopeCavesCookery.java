/*
 * Mod entry point. The constructor registers the server config, initializes and registers content
 * on the mod event bus, and adds listeners for capabilities, the pan-slam payload, data generation
 * and common setup. During common setup, deferred work runs on the main thread. That work makes
 * the Alex's Caves smooth limestone block add paintings through the accessor interface and gives
 * two cleaver items chopping-board dispenser behaviour. asResource builds identifiers in this
 * mod's namespace.
 */
package com.zalmeria.kaleidoscope_cavescookery;

import com.github.alexmodguy.alexscaves.server.block.ACBlockRegistry;
import com.github.ysbbbbbb.kaleidoscopecookery.block.dispenser.ChoppingBoardDispenseBehavior;
import com.mojang.logging.LogUtils;
import com.zalmeria.kaleidoscope_cavescookery.accessor.SmoothLimestoneBlockAccessor;
import com.zalmeria.kaleidoscope_cavescookery.datagen.ModDataGenerators;
import com.zalmeria.kaleidoscope_cavescookery.init.ModAttachments;
import com.zalmeria.kaleidoscope_cavescookery.init.ModBlockEntities;
import com.zalmeria.kaleidoscope_cavescookery.init.ModCapabilities;
import com.zalmeria.kaleidoscope_cavescookery.init.ModEntities;
import com.zalmeria.kaleidoscope_cavescookery.init.ModItems;
import com.zalmeria.kaleidoscope_cavescookery.init.ModParticles;
import com.zalmeria.kaleidoscope_cavescookery.init.ModRecipeSerializers;
import com.zalmeria.kaleidoscope_cavescookery.init.ModRecipeTypes;
import com.zalmeria.kaleidoscope_cavescookery.network.PanSlamPayload;
import com.zalmeria.kaleidoscope_cavescookery.registration.ModContent;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.DispenserBlock;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

import org.slf4j.Logger;

@Mod(KaleidoscopeCavesCookery.MOD_ID)
public final class KaleidoscopeCavesCookery {
    public static final String MOD_ID = "kaleidoscope_cavescookery";

    public static final Logger LOGGER = LogUtils.getLogger();

    public KaleidoscopeCavesCookery(IEventBus modEventBus, ModContainer modContainer) {
        modContainer.registerConfig(ModConfig.Type.SERVER,
                com.zalmeria.kaleidoscope_cavescookery.config.ModConfig.SERVER_SPEC);

        // ModContent.init is called before ModContent.register attaches to the bus; keep the two
        // calls in this order.
        ModContent.init();

        ModContent.register(modEventBus);
        ModAttachments.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModParticles.register(modEventBus);
        ModEntities.register(modEventBus);
        // The listener's event type is inferred from the referenced method's parameter, so these
        // methods must take exactly one event argument.
        modEventBus.addListener(ModCapabilities::register);
        modEventBus.addListener(PanSlamPayload::register);
        ModRecipeTypes.register(modEventBus);
        ModRecipeSerializers.register(modEventBus);
        modEventBus.addListener(ModDataGenerators::gatherData);

        modEventBus.addListener(this::commonSetup);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // Common setup may run in parallel with other mods. enqueueWork delays this body to the
        // main thread, where changing the shared dispenser behaviour map and other blocks is done
        // one step at a time.
        event.enqueueWork(() -> {
            // The cast throws ClassCastException if the registered smooth limestone block does not
            // implement the accessor interface.
            SmoothLimestoneBlockAccessor accessor = (SmoothLimestoneBlockAccessor) ACBlockRegistry.SMOOTH_LIMESTONE.get();
            accessor.kaleidoscopeCavesCookery$addPaintings();

            // Both cleavers get their own ChoppingBoardDispenseBehavior instance, built with the
            // same flag.
            DispenserBlock.registerBehavior(ModItems.LIMESTONE_BONE_CLEAVER.get(), new ChoppingBoardDispenseBehavior(true));
            DispenserBlock.registerBehavior(ModItems.EXTINCTION_BONE_CLEAVER.get(), new ChoppingBoardDispenseBehavior(true));
        });
    }

    /**
     * For example, asResource("cave_mural") gives kaleidoscope_cavescookery:cave_mural. A path
     * with characters not allowed in resource paths makes fromNamespaceAndPath throw.
     */
    public static ResourceLocation asResource(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }

}
