// Stand-in for KC's PotBlockEntity.
package com.github.ysbbbbbb.kaleidoscopecookery.blockentity.kitchen;

import com.github.ysbbbbbb.kaleidoscopecookery.block.kitchen.PotBlock;
import com.github.ysbbbbbb.kaleidoscopecookery.crafting.recipe.PotRecipe;
import com.github.ysbbbbbb.kaleidoscopecookery.init.*;
import com.github.ysbbbbbb.kaleidoscopecookery.init.tag.*;
import com.github.ysbbbbbb.kaleidoscopecookery.util.ItemUtils;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class PotBlockEntity extends BlockEntity {
    public static final int PUT_INGREDIENT = 0, NEED_STIR_FRY = 1, FINISHED = 2;
    private final List<ItemStack> inputs = new ArrayList<>();
    private int stirFryCount, finishedTicks;
    private ItemStack result = ItemStack.EMPTY;

    public PotBlockEntity(BlockPos pos, BlockState state) { super(ModBlocks.POT_BE.get(), pos, state); }

    public boolean hasHeatSource(Level level) {
        BlockState below = level.getBlockState(worldPosition.below());
        return below.is(TagMod.HEAT_SOURCE_BLOCKS_WITHOUT_LIT) || below.is(TagCommon.FD_HEAT_SOURCES);
    }

    public int getStatus() { return !result.isEmpty() ? FINISHED : inputs.isEmpty() ? PUT_INGREDIENT : NEED_STIR_FRY; }
    public List<ItemStack> getInputs() { return List.copyOf(inputs); }
    public ItemStack getResult() { return result; }

    private void setOil(Level level, boolean hasOil, boolean showOil) {
        level.setBlock(worldPosition, getBlockState().setValue(PotBlock.HAS_OIL, hasOil).setValue(PotBlock.SHOW_OIL, showOil), Block.UPDATE_ALL);
    }

    public boolean onPlaceOil(Level level, LivingEntity user, ItemStack oil) {
        if (getBlockState().getValue(PotBlock.HAS_OIL) || getStatus() == FINISHED || !oil.is(TagMod.OIL)) return false;
        if (!level.isClientSide) {
            setOil(level, true, true);
            oil.shrink(1);
        }
        return true;
    }

    public boolean addIngredient(Level level, LivingEntity user, ItemStack stack) {
        if (stack.isEmpty() || !getBlockState().getValue(PotBlock.HAS_OIL) || !hasHeatSource(level) || getStatus() == FINISHED || inputs.size() >= 9) return false;
        if (!level.isClientSide) {
            inputs.add(stack.split(1));
            stirFryCount = 0;
            refresh();
        }
        return true;
    }

    public boolean onShovelHit(Level level, LivingEntity user, ItemStack shovel) {
        if (inputs.isEmpty() || getStatus() == FINISHED || !hasHeatSource(level)) return false;
        if (!level.isClientSide) {
            stirFryCount++;
            RecipeInput input = CraftingInput.of(inputs.size(), 1, inputs);
            Optional<RecipeHolder<PotRecipe>> recipe = level.getRecipeManager().getRecipeFor(ModRecipes.POT_RECIPE, input, level);
            if (stirFryCount >= recipe.map(r -> r.value().stirFryCount()).orElse(3)) {
                result = recipe.map(r -> r.value().assemble(input, level.registryAccess())).orElseGet(() -> new ItemStack(ModItems.SUSPICIOUS_STIR_FRY.get()));
                inputs.clear();
                stirFryCount = finishedTicks = 0;
            }
            refresh();
        }
        return true;
    }

    public boolean takeOutProduct(Level level, LivingEntity user, ItemStack held) {
        if (getStatus() != FINISHED) return false;
        if (!level.isClientSide) {
            ItemUtils.getItemToLivingEntity(user, result.copy());
            result = ItemStack.EMPTY;
            setOil(level, false, false);
            refresh();
        }
        return true;
    }

    public void tick(Level level) {
        if (!level.isClientSide && getStatus() == FINISHED && hasHeatSource(level) && ++finishedTicks >= 2400 && !result.is(ModItems.SUSPICIOUS_STIR_FRY.get())) {
            result = new ItemStack(ModItems.SUSPICIOUS_STIR_FRY.get(), result.getCount());
            refresh();
        }
    }

    // As KC: the contents are saved and sent to the client in the update tag.
    @Override
    protected void saveAdditional(net.minecraft.nbt.CompoundTag tag, HolderLookup.Provider registries) {
        net.minecraft.nbt.ListTag list = new net.minecraft.nbt.ListTag();
        inputs.forEach(stack -> list.add(stack.save(registries)));
        tag.put("Inputs", list);
        tag.put("Result", result.saveOptional(registries));
        tag.putInt("StirFryCount", stirFryCount);
    }

    @Override
    protected void loadAdditional(net.minecraft.nbt.CompoundTag tag, HolderLookup.Provider registries) {
        inputs.clear();
        tag.getList("Inputs", net.minecraft.nbt.Tag.TAG_COMPOUND).forEach(t -> ItemStack.parse(registries, t).ifPresent(inputs::add));
        result = ItemStack.parseOptional(registries, tag.getCompound("Result"));
        stirFryCount = tag.getInt("StirFryCount");
    }

    @Override
    public net.minecraft.nbt.CompoundTag getUpdateTag(HolderLookup.Provider registries) { return saveWithoutMetadata(registries); }
    @Override
    public net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket getUpdatePacket() { return net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket.create(this); }

    public void refresh() {
        setChanged();
        if (level != null) level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
    }
}
