// Stand-in for KC's ModBlocks.
package com.github.ysbbbbbb.kaleidoscopecookery.init;

import com.github.ysbbbbbb.kaleidoscopecookery.KaleidoscopeCookery;
import com.github.ysbbbbbb.kaleidoscopecookery.block.kitchen.*;
import com.github.ysbbbbbb.kaleidoscopecookery.blockentity.kitchen.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.block.entity.*;
import net.neoforged.neoforge.registries.*;

public class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(KaleidoscopeCookery.MOD_ID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, KaleidoscopeCookery.MOD_ID);
    public static final DeferredBlock<PotBlock> POT = BLOCKS.register("pot", PotBlock::new);
    public static final DeferredBlock<ChoppingBoardBlock> CHOPPING_BOARD = BLOCKS.register("chopping_board", ChoppingBoardBlock::new);
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<PotBlockEntity>> POT_BE = BLOCK_ENTITIES.register("pot",
            () -> BlockEntityType.Builder.of(PotBlockEntity::new, POT.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ChoppingBoardBlockEntity>> CHOPPING_BOARD_BE = BLOCK_ENTITIES.register("chopping_board",
            () -> BlockEntityType.Builder.of(ChoppingBoardBlockEntity::new, CHOPPING_BOARD.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BlockEntity>> CHAIR_BE = BLOCK_ENTITIES.register("chair",
            () -> BlockEntityType.Builder.<BlockEntity>of((pos, state) -> new BlockEntity(ModBlocks.CHAIR_BE.get(), pos, state) {}).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<BlockEntity>> TABLE_BE = BLOCK_ENTITIES.register("table",
            () -> BlockEntityType.Builder.<BlockEntity>of((pos, state) -> new BlockEntity(ModBlocks.TABLE_BE.get(), pos, state) {}).build(null));
}
