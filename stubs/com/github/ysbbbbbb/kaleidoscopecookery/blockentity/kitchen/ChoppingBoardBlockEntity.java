// Stand-in for KC's ChoppingBoardBlockEntity.
package com.github.ysbbbbbb.kaleidoscopecookery.blockentity.kitchen;

import com.bmt.kaleidoscope_lib.api.event.ChoppingBoardEvent;
import com.github.ysbbbbbb.kaleidoscopecookery.crafting.recipe.ChoppingBoardRecipe;
import com.github.ysbbbbbb.kaleidoscopecookery.init.*;
import com.github.ysbbbbbb.kaleidoscopecookery.init.tag.*;
import com.github.ysbbbbbb.kaleidoscopecookery.util.ItemUtils;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.common.*;

public class ChoppingBoardBlockEntity extends BlockEntity {
    private ItemStack currentCutStack = ItemStack.EMPTY;
    private List<ItemStack> results = new ArrayList<>();
    private int currentCutCount, maxCutCount;
    private ResourceLocation modelId;

    public ChoppingBoardBlockEntity(BlockPos pos, BlockState state) { super(ModBlocks.CHOPPING_BOARD_BE.get(), pos, state); }
    public static void popResource(Level level, BlockPos pos, ItemStack stack) { Block.popResource(level, pos, stack); }

    public boolean onPutItem(Level level, LivingEntity user, ItemStack putOnItem) {
        if (putOnItem.isEmpty() || !currentCutStack.isEmpty()) return false;
        Optional<RecipeHolder<ChoppingBoardRecipe>> recipe = level.getRecipeManager().getRecipeFor(ModRecipes.CHOPPING_BOARD_RECIPE, new SingleRecipeInput(putOnItem), level);
        if (recipe.isEmpty()) return false;
        if (!level.isClientSide) {
            ChoppingBoardRecipe value = recipe.get().value();
            currentCutStack = putOnItem.split(1);
            results = new ArrayList<>(value.getResults().stream().map(ItemStack::copy).toList());
            maxCutCount = value.getCutCount();
            currentCutCount = 0;
            modelId = value.getModelId();
            refresh();
        }
        return true;
    }

    public boolean onCutItem(Level level, LivingEntity user, ItemStack cutterItem) {
        if (currentCutStack.isEmpty() || currentCutCount >= maxCutCount
                || !cutterItem.is(TagMod.KITCHEN_KNIFE) && !cutterItem.is(TagCommon.KNIVES) && !cutterItem.is(TagCommon.FD_KNIVES)) return false;
        if (level.isClientSide) return true;
        ChoppingBoardEvent.Modify modify = NeoForge.EVENT_BUS.post(new ChoppingBoardEvent.Modify(this, user, cutterItem, results, modelId));
        results = new ArrayList<>(modify.getResults());
        modelId = modify.getModelId();
        currentCutCount++;
        if (user != null && user.getMainHandItem() == cutterItem) cutterItem.hurtAndBreak(1, user, EquipmentSlot.MAINHAND);
        playParticlesSound();
        refresh();
        NeoForge.EVENT_BUS.post(new ChoppingBoardEvent.Post(this, user, cutterItem, results));
        return true;
    }

    public boolean onTakeOut(Level level, LivingEntity user) {
        boolean finished = currentCutCount >= maxCutCount;
        if (currentCutStack.isEmpty() || !finished && currentCutCount > 0) return false;
        if (!level.isClientSide) {
            for (ItemStack stack : finished ? results : List.of(currentCutStack)) ItemUtils.getItemToLivingEntity(user, stack.copy());
            resetBoardData();
        }
        return true;
    }

    public void resetBoardData() {
        currentCutStack = ItemStack.EMPTY;
        results = new ArrayList<>();
        currentCutCount = maxCutCount = 0;
        modelId = null;
        refresh();
        NeoForge.EVENT_BUS.post(new ChoppingBoardEvent.Reset(this));
    }

    public void playParticlesSound() { level.playSound(null, worldPosition, SoundEvents.WOOD_HIT, SoundSource.BLOCKS, 1.0F, 0.9F + level.random.nextFloat() * 0.2F); }

    public void refresh() {
        setChanged();
        if (level != null) level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
    }

    public CompoundTag getUpdateTag(HolderLookup.Provider registries) { return saveWithoutMetadata(registries); }
    public net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket getUpdatePacket() { return net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket.create(this); }

    public ResourceLocation getModelId() { return modelId; }
    public int getMaxCutCount() { return maxCutCount; }
    public int getCurrentCutCount() { return currentCutCount; }
    public ItemStack getCurrentCutStack() { return currentCutStack; }
}
