// Stand-in for NeoForge's BlockEntityTypeAddBlocksEvent: only what the mod calls.
package net.neoforged.neoforge.event;

import java.util.List;
import java.util.Objects;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityTypeAddBlocksEvent extends net.neoforged.bus.api.Event implements net.neoforged.fml.event.IModBusEvent {
    public BlockEntityTypeAddBlocksEvent() {
    }

    public void modify(ResourceKey<BlockEntityType<?>> blockEntityTypeToModify, Block... blocksToAdd) {
        BlockEntityType<?> type = BuiltInRegistries.BLOCK_ENTITY_TYPE.get(blockEntityTypeToModify);
        if (type == null) {
            throw new IllegalArgumentException("Unknown block entity type " + blockEntityTypeToModify);
        }
        modify(type, blocksToAdd);
    }

    public void modify(BlockEntityType<?> blockEntityType, Block... blocksToAdd) {
        Objects.requireNonNull(blockEntityType);
        for (Block block : blocksToAdd) {
            blockEntityType.getValidBlocks().add(Objects.requireNonNull(block));
        }
    }

    public void modify(java.util.function.Predicate<BlockEntityType<?>> filter, Block... blocksToAdd) {
        for (BlockEntityType<?> type : List.copyOf(BuiltInRegistries.BLOCK_ENTITY_TYPE.stream().toList())) {
            if (filter.test(type)) {
                modify(type, blocksToAdd);
            }
        }
    }
}
