/*
 * Registers four block entity types, each bound to the blocks that may host it. One type is shared
 * by the raw and stuffed grottoceratops blocks. register also adds a listener that lets the
 * Kaleidoscope Cookery chair and table block entity types accept the pewen chair and pewen table
 * blocks.
 */
package com.zalmeria.kaleidoscope_cavescookery.init;

import com.zalmeria.kaleidoscope_cavescookery.blockentity.GrottoceratopsPreparationBlockEntity;
import com.zalmeria.kaleidoscope_cavescookery.blockentity.PewenChoppingBoardBlockEntity;
import com.zalmeria.kaleidoscope_cavescookery.blockentity.TectonicFryingPanBlockEntity;
import com.zalmeria.kaleidoscope_cavescookery.blockentity.VolcanicStoveBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.BlockEntityTypeAddBlocksEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlockEntities {
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
        DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "kaleidoscope_cavescookery");

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<TectonicFryingPanBlockEntity>> TECTONIC_FRYING_PAN =
        BLOCK_ENTITIES.register("tectonic_frying_pan", () -> BlockEntityType.Builder.of(
            TectonicFryingPanBlockEntity::new, ModBlocks.TECTONIC_FRYING_PAN.get()).build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<VolcanicStoveBlockEntity>> VOLCANIC_STOVE =
        BLOCK_ENTITIES.register("volcanic_stove", () -> BlockEntityType.Builder.of(
            VolcanicStoveBlockEntity::new, ModBlocks.VOLCANIC_STOVE.get()).build(null));

    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PewenChoppingBoardBlockEntity>> PEWEN_CHOPPING_BOARD =
        BLOCK_ENTITIES.register("pewen_chopping_board", () -> BlockEntityType.Builder.of(
            PewenChoppingBoardBlockEntity::new, ModBlocks.PEWEN_CHOPPING_BOARD.get()).build(null));

    /**
     * Both grottoceratops block variants share this one type, so a raw block and a stuffed block
     * use the same block entity class.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<GrottoceratopsPreparationBlockEntity>> GROTTOCERATOPS_PREPARATION =
        BLOCK_ENTITIES.register("grottoceratops_preparation", () -> BlockEntityType.Builder.of(
            GrottoceratopsPreparationBlockEntity::new,
            ModBlocks.RAW_GROTTOCERATOPS.get(),
            ModBlocks.STUFFED_GROTTOCERATOPS.get()).build(null));

    private ModBlockEntities() {
    }

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
        // The block-adding event is received from the same bus, so calling register with the mod
        // bus covers both the registration and the block extension.
        eventBus.addListener(ModBlockEntities::addCookeryBlockEntityBlocks);
    }

    // Lets the Kaleidoscope Cookery chair and table block entities accept the pewen variants
    private static void addCookeryBlockEntityBlocks(BlockEntityTypeAddBlocksEvent event) {
        event.modify(
            com.github.ysbbbbbb.kaleidoscopecookery.init.ModBlocks.CHAIR_BE.get(),
            ModBlocks.PEWEN_CHAIR.get());
        event.modify(
            com.github.ysbbbbbb.kaleidoscopecookery.init.ModBlocks.TABLE_BE.get(),
            ModBlocks.PEWEN_TABLE.get());
    }
}
