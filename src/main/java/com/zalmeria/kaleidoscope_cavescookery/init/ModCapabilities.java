/*
 * Registers item handler capabilities. The stove block entity answers for each side through its
 * own handler. Both grottoceratops blocks send every position to the multiblock center and wrap it
 * in a new GrottoceratopsItemHandler.
 */
package com.zalmeria.kaleidoscope_cavescookery.init;

import com.zalmeria.kaleidoscope_cavescookery.block.GrottoceratopsPreparationBlock;
import com.zalmeria.kaleidoscope_cavescookery.blockentity.GrottoceratopsItemHandler;
import com.zalmeria.kaleidoscope_cavescookery.blockentity.GrottoceratopsPreparationBlockEntity;

import net.minecraft.core.BlockPos;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

public final class ModCapabilities {
    private ModCapabilities() {
    }

    public static void register(RegisterCapabilitiesEvent event) {
        event.registerBlockEntity(
            Capabilities.ItemHandler.BLOCK,
            ModBlockEntities.VOLCANIC_STOVE.get(),
            (blockEntity, side) -> blockEntity.getItemHandler(side));

        // Every part of the multiblock exposes the handler of its center block entity
        event.registerBlock(
            Capabilities.ItemHandler.BLOCK,
            (level, pos, state, blockEntity, side) -> {
                // The center is computed from this part's position and block state.
                BlockPos center = GrottoceratopsPreparationBlock.centerPos(pos, state);
                // If the center is not loaded, the query returns no handler instead of reading the
                // unloaded position.
                if (!level.isLoaded(center)) {
                    return null;
                }
                // A new handler is built for each query, and it is returned only if the center
                // holds the expected block entity.
                return level.getBlockEntity(center) instanceof GrottoceratopsPreparationBlockEntity
                    ? new GrottoceratopsItemHandler(level, center) : null;
            },
            ModBlocks.RAW_GROTTOCERATOPS.get(),
            ModBlocks.STUFFED_GROTTOCERATOPS.get());
    }
}
