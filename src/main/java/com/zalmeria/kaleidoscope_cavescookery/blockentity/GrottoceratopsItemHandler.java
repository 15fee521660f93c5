/*
 * Exposes the grottoceratops preparation's five ingredient counters to automation as an
 * insert-only item handler. It keeps only a level and the center position, and each call looks up
 * the block entity there again, so it never holds an old reference. When the position is unloaded
 * or holds another block entity, it reports empty slots and a limit of zero, rejects every stack,
 * and returns inserts unchanged.
 */
package com.zalmeria.kaleidoscope_cavescookery.blockentity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.items.IItemHandler;

import org.jetbrains.annotations.Nullable;

public final class GrottoceratopsItemHandler implements IItemHandler {
    private final Level level;
    private final BlockPos center;

    public GrottoceratopsItemHandler(Level level, BlockPos center) {
        this.level = level;
        // Stored as an immutable position, so a mutable position passed in by the caller cannot
        // later move the handler's target.
        this.center = center.immutable();
    }

    @Override
    public int getSlots() {
        return GrottoceratopsPreparationBlockEntity.INGREDIENT_SLOT_COUNT;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        GrottoceratopsPreparationBlockEntity preparation = this.entity();
        return preparation == null ? ItemStack.EMPTY : preparation.getIngredientStack(slot);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        GrottoceratopsPreparationBlockEntity preparation = this.entity();
        return preparation == null ? stack : preparation.insertFromAutomation(slot, stack, simulate);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        // Ingredients can only go in; automation can never pull them back out.
        return ItemStack.EMPTY;
    }

    @Override
    public int getSlotLimit(int slot) {
        GrottoceratopsPreparationBlockEntity preparation = this.entity();
        return preparation == null ? 0 : preparation.getIngredientRequired(slot);
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        GrottoceratopsPreparationBlockEntity preparation = this.entity();
        return preparation != null && preparation.canAcceptAutomation(slot, stack);
    }

    @Nullable
    private GrottoceratopsPreparationBlockEntity entity() {
        // Checked before the block entity lookup, so an unloaded center answers as if no
        // preparation were there.
        if (!this.level.isLoaded(this.center)) {
            return null;
        }
        BlockEntity entity = this.level.getBlockEntity(this.center);
        return entity instanceof GrottoceratopsPreparationBlockEntity preparation ? preparation : null;
    }
}
