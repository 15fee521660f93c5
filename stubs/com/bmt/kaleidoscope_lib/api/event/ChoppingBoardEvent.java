// Stand-in for kaleidoscope_lib's ChoppingBoardEvent.
package com.bmt.kaleidoscope_lib.api.event;

import com.github.ysbbbbbb.kaleidoscopecookery.blockentity.kitchen.ChoppingBoardBlockEntity;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public abstract class ChoppingBoardEvent extends Event {
    private final ChoppingBoardBlockEntity blockEntity;
    private final LivingEntity user;
    private final ItemStack cutterItem;
    protected List<ItemStack> results;

    protected ChoppingBoardEvent(ChoppingBoardBlockEntity blockEntity, LivingEntity user, ItemStack cutterItem, List<ItemStack> results) {
        this.blockEntity = blockEntity;
        this.user = user;
        this.cutterItem = cutterItem;
        this.results = results;
    }

    public ChoppingBoardBlockEntity getBlockEntity() { return blockEntity; }
    public LivingEntity getUser() { return user; }
    public ItemStack getCutterItem() { return cutterItem; }
    public List<ItemStack> getResults() { return results; }

    public static class Modify extends ChoppingBoardEvent {
        private ResourceLocation modelId;

        public Modify(ChoppingBoardBlockEntity blockEntity, LivingEntity user, ItemStack cutterItem, List<ItemStack> results, ResourceLocation modelId) {
            super(blockEntity, user, cutterItem, new ArrayList<>(results));
            this.modelId = modelId;
        }

        public void setResults(List<ItemStack> results) { this.results = new ArrayList<>(results); }
        public ResourceLocation getModelId() { return modelId; }
        public void setModelId(ResourceLocation modelId) { this.modelId = modelId; }
    }

    public static class Post extends ChoppingBoardEvent {
        public Post(ChoppingBoardBlockEntity blockEntity, LivingEntity user, ItemStack cutterItem, List<ItemStack> results) {
            super(blockEntity, user, cutterItem, List.copyOf(results));
        }
    }

    public static class Reset extends ChoppingBoardEvent {
        public Reset(ChoppingBoardBlockEntity blockEntity) { super(blockEntity, null, ItemStack.EMPTY, List.of()); }
    }
}
