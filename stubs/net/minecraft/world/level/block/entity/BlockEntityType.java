// Stand-in for Minecraft's BlockEntityType: only what the mod calls.
package net.minecraft.world.level.block.entity;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import com.mojang.datafixers.types.Type;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
    private final BlockEntitySupplier<? extends T> factory;
    // Mutable as in NeoForge, so BlockEntityTypeAddBlocksEvent can add blocks.
    private final Set<Block> validBlocks;

    /**
     * The dataType argument is ignored here, while Minecraft stores it on the type.
     */
    public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks, Type<?> dataType) {
        this.factory = factory;
        this.validBlocks = new LinkedHashSet<>(validBlocks);
    }

    public T create(BlockPos pos, BlockState state) { return factory.create(pos, state); }
    public boolean isValid(BlockState state) { return validBlocks.contains(state.getBlock()); }
    /** NeoForge: the blocks this type is valid for (mutable; BlockEntityTypeAddBlocksEvent adds to it). */
    public Set<Block> getValidBlocks() { return validBlocks; }

    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T create(BlockPos pos, BlockState state);
    }

    public static final class Builder<T extends BlockEntity> {
        private final BlockEntitySupplier<? extends T> factory;
        private final Block[] validBlocks;

        private Builder(BlockEntitySupplier<? extends T> factory, Block[] validBlocks) {
            this.factory = factory;
            this.validBlocks = validBlocks;
        }

        public static <T extends BlockEntity> Builder<T> of(BlockEntitySupplier<? extends T> factory, Block... validBlocks) { return new Builder<>(factory, validBlocks); }
        public BlockEntityType<T> build(Type<?> dataType) { return new BlockEntityType<>(factory, new LinkedHashSet<>(List.of(validBlocks)), dataType); }
    }
}
