/*
 * Gives a custom blockstate generator the provider, id and block it works on, plus whether the
 * block has an item. simpleBlock always writes a blockstate. simpleBlockItem writes an item model
 * only when hasItem is true, so a generator can call both without checking for an item itself.
 */
package com.zalmeria.kaleidoscope_cavescookery.registration;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.client.model.generators.ModelFile;

/**
 * Context passed to custom blockstate data generators.
 */
public final class BlockDataContext<B extends Block> {
    private final BlockStateProvider provider;
    private final ResourceLocation id;
    private final B block;
    private final boolean hasItem;

    BlockDataContext(BlockStateProvider provider, ResourceLocation id, B block, boolean hasItem) {
        this.provider = Objects.requireNonNull(provider, "provider");
        this.id = Objects.requireNonNull(id, "id");
        this.block = Objects.requireNonNull(block, "block");
        this.hasItem = hasItem;
    }

    public BlockStateProvider provider() {
        return provider;
    }

    public ResourceLocation id() {
        return id;
    }

    public B block() {
        return block;
    }

    public boolean hasItem() {
        return hasItem;
    }

    public void simpleBlock(ModelFile model) {
        provider.simpleBlock(block, model);
    }

    /**
     * Does nothing for blocks without an item.
     */
    public void simpleBlockItem(ModelFile model) {
        if (hasItem) {
            provider.simpleBlockItem(block, model);
        }
    }
}
