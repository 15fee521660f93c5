// Stand-in for NeoForge's BlockEntityTypeAddBlocksEvent: only what the mod calls.
package net.neoforged.neoforge.event;

import java.util.Objects;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityTypeAddBlocksEvent extends net.neoforged.bus.api.Event implements net.neoforged.fml.event.IModBusEvent {
    public BlockEntityTypeAddBlocksEvent() {
    }

    public void modify(BlockEntityType<?> blockEntityType, Block... blocksToAdd) {
        Objects.requireNonNull(blockEntityType);
        for (Block block : blocksToAdd) {
            blockEntityType.getValidBlocks().add(Objects.requireNonNull(block));
        }
    }
}
