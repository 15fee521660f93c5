/*
 * A block entity for a grill with four quadrant slots, each running its own grilling recipe
 * through a cook, flip, ready and burn cycle. Players start cooking through startCooking and flip
 * or collect through handleTool, while automation uses StoveItemHandler; both routes go through
 * canStartCooking and beginCooking. serverTick counts every active slot's timers down and swaps
 * the stored stack to the result or burnt result as the status changes. Each slot's state lives in
 * a SlotState beside the ItemStackHandler at the same index; both are saved to NBT and pushed to
 * clients by sync for the render getters. A non-air block above the stove halts ticking and blocks
 * new cooking.
 */
package com.zalmeria.kaleidoscope_cavescookery.blockentity;

import com.github.ysbbbbbb.kaleidoscopecookery.init.tag.TagMod;
import com.zalmeria.kaleidoscope_cavescookery.crafting.StovePlacement;
import com.zalmeria.kaleidoscope_cavescookery.crafting.VolcanicGrillingRecipe;
import com.zalmeria.kaleidoscope_cavescookery.init.ModBlockEntities;
import com.zalmeria.kaleidoscope_cavescookery.init.ModRecipeTypes;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.jetbrains.annotations.Nullable;

public final class VolcanicStoveBlockEntity extends BlockEntity {
    public static final int SLOT_COUNT = 4;
    /**
     * Status codes stored in SlotState.status; load clamps saved values into the EMPTY to BURNT
     * range, so these values must stay contiguous.
     */
    public static final int EMPTY = 0;
    public static final int COOKING = 1;
    public static final int WAITING_FLIP = 2;
    public static final int READY = 3;
    public static final int BURNT = 4;
    /**
     * A READY slot lasts READY_BURN_TICKS (200 + 400 = 600) ticks before burning: 200 grace ticks
     * with no darkening, then 400 ticks over which getReadyDarkeningProgress climbs from 0 to 1.
     */
    public static final int READY_GRACE_TICKS = 200;
    public static final int READY_DARKEN_TICKS = 400;
    public static final int READY_BURN_TICKS = READY_GRACE_TICKS + READY_DARKEN_TICKS;

    /**
     * Each slot smokes once per 25 ticks, on its own phase within that interval.
     */
    private static final int SMOKE_INTERVAL_TICKS = 25;
    private static final String INVENTORY_TAG = "Inventory";
    private static final String SLOTS_TAG = "CookingSlots";
    private static final String RESULT_TAG = "Result";
    private static final String BURNT_RESULT_TAG = "BurntResult";
    private static final String STATUS_TAG = "Status";
    private static final String CURRENT_TICK_TAG = "CurrentTick";
    private static final String COOK_TIME_TAG = "CookTimePerSide";
    private static final String REQUIRED_FLIPS_TAG = "RequiredFlips";
    private static final String FLIP_WINDOW_TAG = "FlipWindow";
    private static final String FLIPS_TAG = "Flips";
    private static final String RENDER_SEED_TAG = "RenderSeed";
    private static final String FLIP_ANIMATION_ID_TAG = "FlipAnimationId";
    private static final String READY_BURN_TICK_TAG = "ReadyBurnTick";
    private static final String PLACEMENT_TAG = "Placement";
    private static final String RENDER_MODEL_TAG = "RenderModel";

    /**
     * Holds the stack shown in each quadrant: the single raw input while cooking, then the result
     * or burnt result once finished.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(SLOT_COUNT);
    /**
     * Three views of the same inventory: the null side can insert and extract, UP can only insert,
     * and NORTH stands in for every other side and can only extract.
     */
    private final IItemHandler allSidesItemHandler = new StoveItemHandler(null);
    private final IItemHandler topItemHandler = new StoveItemHandler(Direction.UP);
    private final IItemHandler sideItemHandler = new StoveItemHandler(Direction.NORTH);
    /**
     * Indexed in step with the inventory slots; slot i of one always describes slot i of the
     * other.
     */
    private final SlotState[] slots = {new SlotState(), new SlotState(), new SlotState(), new SlotState()};

    /**
     * Client-side counter for animations only; it is never saved or synced.
     */
    private int animationTime;

    public VolcanicStoveBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.VOLCANIC_STOVE.get(), pos, state);
        for (int i = 0; i < SLOT_COUNT; i++) {
            // Seeds differ per slot and per block position, so empty quadrants still render
            // differently; beginCooking replaces the seed with a random one.
            slots[i].renderSeed = pos.asLong() + i;
        }
    }

    public static void clientTick(Level level, BlockPos pos, BlockState state, VolcanicStoveBlockEntity stove) {
        stove.animationTime++;
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, VolcanicStoveBlockEntity stove) {
        // A blocked top freezes every timer, including the countdown to burning, until the space
        // above is cleared.
        if (level.isClientSide || stove.isSurfaceBlocked(level)) {
            return;
        }

        boolean changed = false;
        boolean anyCooking = false;
        boolean anyActive = false;
        for (int slot = 0; slot < SLOT_COUNT; slot++) {
            SlotState cooking = stove.slots[slot];
            // EMPTY and BURNT slots have no timers; burnt food stays until it is collected.
            if (cooking.status == EMPTY || cooking.status == BURNT) {
                continue;
            }
            anyActive = true;
            // READY slots count as active but not as cooking, so the ambient crackle stops once
            // every dish has finished.
            anyCooking |= cooking.status == COOKING || cooking.status == WAITING_FLIP;
            if (cooking.status == READY) {
                // Starting from 600, the counter reaches 0 after 600 ticks; a READY slot loaded
                // with 0 burns on its first tick.
                if (cooking.readyBurnTick > 0) {
                    cooking.readyBurnTick--;
                    changed = true;
                }
                if (shouldEmitSmoke(level, slot) && level instanceof ServerLevel serverLevel) {
                    // Smoke grows with darkening: progress 0 gives 1 particle, 0.5 gives 1 + (int)
                    // 1.5 = 2, and 1.0 gives 4.
                    int smoke = 1 + (int) (stove.getReadyDarkeningProgress(slot) * 3.0F);
                    stove.sendSmoke(serverLevel, slot, smoke);
                }
                // Checked after the decrement, so the slot burns on the same tick its counter
                // reaches zero.
                if (cooking.readyBurnTick == 0) {
                    cooking.status = BURNT;
                    stove.inventory.setStackInSlot(slot, cooking.burntResult.copy());
                    changed = true;
                    level.playSound(null, pos, SoundEvents.FIRE_EXTINGUISH, SoundSource.BLOCKS, 0.8F, 0.65F);
                }
                continue;
            }

            // currentTick counts the current side's cook time in COOKING and the remaining flip
            // window in WAITING_FLIP.
            if (cooking.currentTick > 0) {
                cooking.currentTick--;
                changed = true;
            }

            if (shouldEmitSmoke(level, slot) && level instanceof ServerLevel serverLevel) {
                // A slot waiting for a flip emits one particle per puff; a slot still cooking
                // emits two.
                stove.sendSmoke(serverLevel, slot, cooking.status == WAITING_FLIP ? 1 : 2);
            }

            if (cooking.currentTick == 0) {
                if (cooking.status == COOKING) {
                    // With requiredFlips 1, the item cooks for cookTimePerSide ticks, then waits
                    // flipWindow ticks; a flip sets flips to 1 and restarts the side timer, and
                    // when that runs out flips equals requiredFlips so the slot becomes READY.
                    // With requiredFlips 0 the first side goes straight to READY.
                    if (cooking.flips < cooking.requiredFlips) {
                        cooking.status = WAITING_FLIP;
                        // With a flip window of 0 the slot burns on the next tick unless it is
                        // flipped in between.
                        cooking.currentTick = cooking.flipWindow;
                        changed = true;
                    } else {
                        cooking.status = READY;
                        cooking.readyBurnTick = READY_BURN_TICKS;
                        stove.inventory.setStackInSlot(slot, cooking.result.copy());
                        changed = true;
                        level.playSound(null, pos, SoundEvents.FIRE_EXTINGUISH, SoundSource.BLOCKS, 0.8F, 0.65F);
                    }
                } else if (cooking.status == WAITING_FLIP) {
                    // Missing the flip window burns the food and replaces the stack with the burnt
                    // result.
                    cooking.status = BURNT;
                    stove.inventory.setStackInSlot(slot, cooking.burntResult.copy());
                    changed = true;
                    level.playSound(null, pos, SoundEvents.FIRE_EXTINGUISH, SoundSource.BLOCKS, 0.8F, 0.65F);
                }
            }
        }

        // Plays the ambient crackle once every 20 ticks while any slot is cooking or waiting for a
        // flip.
        if (anyCooking && level.getGameTime() % 20L == 0L) {
            level.playSound(null, pos, SoundEvents.FIRE_AMBIENT, SoundSource.BLOCKS, 0.35F + level.random.nextFloat() * 0.15F, 0.85F + level.random.nextFloat() * 0.2F);
        }
        // && binds tighter than ||, so this syncs whenever a counter or status changed, and also
        // every 5 ticks while any slot is active.
        if (changed || anyActive && level.getGameTime() % 5L == 0L) {
            stove.sync();
        }
    }

    private static boolean shouldEmitSmoke(Level level, int slot) {
        // Integer division spreads the four slots to phases 0, 6, 12 and 18 within the 25-tick
        // interval.
        int phase = slot * SMOKE_INTERVAL_TICKS / SLOT_COUNT;
        return level.getGameTime() % SMOKE_INTERVAL_TICKS == phase;
    }

    private void sendSmoke(ServerLevel level, int slot, int count) {
        // A full-surface dish smokes from the block centre; single items smoke from their quadrant
        // centre, just above the top face.
        boolean fullSurface = getPlacement(slot) == StovePlacement.FULL_SURFACE;
        level.sendParticles(
                ParticleTypes.SMOKE,
                worldPosition.getX() + (fullSurface ? 0.5 : getSlotX(slot)),
                worldPosition.getY() + 1.05D,
                worldPosition.getZ() + (fullSurface ? 0.5 : getSlotZ(slot)),
                count,
                0.08D,
                0.03D,
                0.08D,
                0.01D
        );
    }

    /**
     * Needs a matching recipe and an open top. A full-surface recipe needs all four quadrants
     * empty. Otherwise the clicked slot must be free, and while a full-surface dish is on, every
     * click resolves to slot 0, which counts as occupied.
     */
    public boolean canStartCooking(Level level, int slot, ItemStack stack) {
        if (!isValidSlot(slot) || stack.isEmpty() || isSurfaceBlocked(level)) {
            return false;
        }
        Optional<RecipeHolder<VolcanicGrillingRecipe>> recipe = findRecipe(level, stack);
        if (recipe.isEmpty()) {
            return false;
        }
        if (recipe.get().value().placement() == StovePlacement.FULL_SURFACE) {
            return isSurfaceEmpty();
        }
        return isSlotAvailable(resolveInteractionSlot(slot));
    }

    /**
     * On the client this only reports whether cooking can start, so the interaction counts as
     * handled; state changes and the item cost happen on the server. One item is taken from the
     * held stack unless the player has instant build.
     */
    public boolean startCooking(Level level, Player player, ItemStack held, int slot) {
        if (!canStartCooking(level, slot, held)) {
            return false;
        }
        if (level.isClientSide) {
            return true;
        }
        // beginCooking repeats the recipe lookup and availability checks before changing any
        // state.
        if (!beginCooking(level, slot, held)) {
            return false;
        }
        if (!player.getAbilities().instabuild) {
            held.shrink(1);
        }
        level.playSound(null, worldPosition, SoundEvents.FIRECHARGE_USE, SoundSource.BLOCKS, 0.35F, 1.25F);
        return true;
    }

    /**
     * Copies one item of source into the target slot without shrinking source; startCooking
     * shrinks the held stack, and insertItem returns the remainder. Full-surface recipes always go
     * to slot 0, which the full-surface checks read.
     */
    private boolean beginCooking(Level level, int slot, ItemStack source) {
        Optional<RecipeHolder<VolcanicGrillingRecipe>> recipe = findRecipe(level, source);
        if (recipe.isEmpty() || !canStartCooking(level, slot, source)) {
            return false;
        }

        VolcanicGrillingRecipe grilling = recipe.get().value();
        int targetSlot = grilling.placement() == StovePlacement.FULL_SURFACE ? 0 : slot;
        SlotState cooking = slots[targetSlot];
        inventory.setStackInSlot(targetSlot, source.copyWithCount(1));
        // Recipe values are copied into the slot, so an in-progress item keeps its timings and
        // outputs from the moment it was placed.
        cooking.result = grilling.result().copy();
        cooking.burntResult = grilling.burntResult().copy();
        cooking.renderSeed = level.random.nextLong();
        // Incremented so clients can tell that a new item or flip replaced the previous one.
        cooking.flipAnimationId++;
        cooking.cookTimePerSide = grilling.cookTimePerSide();
        cooking.requiredFlips = grilling.requiredFlips();
        cooking.flipWindow = grilling.flipWindow();
        cooking.flips = 0;
        cooking.currentTick = cooking.cookTimePerSide;
        cooking.readyBurnTick = 0;
        cooking.status = COOKING;
        cooking.placement = grilling.placement();
        cooking.renderModel = grilling.renderModel();
        sync();
        return true;
    }

    /**
     * Only items tagged as kitchen shovels act on the stove. The client reports success for any
     * non-empty slot. On the server, WAITING_FLIP flips the item and READY or BURNT collects it;
     * in any other status nothing changes but true is still returned.
     */
    public boolean handleTool(Level level, Player player, ItemStack tool, int slot) {
        if (!tool.is(TagMod.KITCHEN_SHOVEL) || !isValidSlot(slot)) {
            return false;
        }

        SlotState cooking = slots[slot];
        if (level.isClientSide) {
            return cooking.status != EMPTY;
        }

        if (cooking.status == WAITING_FLIP) {
            cooking.flips++;
            cooking.flipAnimationId++;
            cooking.status = COOKING;
            // Each flip restarts a full cookTimePerSide countdown for the new side.
            cooking.currentTick = cooking.cookTimePerSide;
            // Each flip costs the shovel one point of durability.
            tool.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
            sync();
            level.playSound(null, worldPosition, SoundEvents.PLAYER_ATTACK_SWEEP, SoundSource.BLOCKS, 0.55F, 1.15F);
            return true;
        }

        if (cooking.status == READY || cooking.status == BURNT) {
            // Copied before resetSlot, which clears the inventory slot.
            ItemStack output = inventory.getStackInSlot(slot).copy();
            resetSlot(slot);
            sync();
            // Output the player's inventory cannot take is dropped at the centre of the quadrant.
            if (!player.getInventory().add(output)) {
                Containers.dropItemStack(level, worldPosition.getX() + getSlotX(slot), worldPosition.getY() + 0.5D, worldPosition.getZ() + getSlotZ(slot), output);
            }
            level.playSound(null, worldPosition, SoundEvents.ITEM_PICKUP, SoundSource.BLOCKS, 0.7F, 1.0F);
            return true;
        }

        return true;
    }

    private Optional<RecipeHolder<VolcanicGrillingRecipe>> findRecipe(Level level, ItemStack stack) {
        // The whole stack is matched as a single recipe input; its count plays no part in which
        // recipe is chosen.
        return level.getRecipeManager().getRecipeFor(ModRecipeTypes.VOLCANIC_GRILLING.get(), new SingleRecipeInput(stack), level);
    }

    private boolean isSurfaceBlocked(Level level) {
        // Any non-air block directly above counts as blocking, whatever its shape.
        return !level.getBlockState(worldPosition.above()).isAir();
    }

    /**
     * Drops every stored stack, raw inputs included, then clears each slot, so calling it again
     * drops nothing more.
     */
    public void dropContents(Level level) {
        for (int i = 0; i < SLOT_COUNT; i++) {
            ItemStack stack = inventory.getStackInSlot(i);
            if (!stack.isEmpty()) {
                Block.popResource(level, worldPosition, stack.copy());
            }
            resetSlot(i);
        }
    }

    private void resetSlot(int slot) {
        inventory.setStackInSlot(slot, ItemStack.EMPTY);
        slots[slot].reset();
    }

    /**
     * Marks the block entity dirty and sends a block update; getUpdateTag supplies the full saved
     * state, so clients receive the timers too.
     */
    private void sync() {
        setChanged();
        if (level != null) {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_CLIENTS);
        }
    }

    public IItemHandler getItemHandler(@Nullable Direction side) {
        if (side == null) {
            return allSidesItemHandler;
        }
        return side == Direction.UP ? topItemHandler : sideItemHandler;
    }

    /**
     * Returns a copy, so render code cannot change the stored stack.
     */
    public ItemStack getRenderStack(int slot) {
        return isValidSlot(slot) ? inventory.getStackInSlot(slot).copy() : ItemStack.EMPTY;
    }

    public StovePlacement getPlacement(int slot) {
        return isValidSlot(slot) ? slots[slot].placement : StovePlacement.SINGLE;
    }

    public @Nullable ResourceLocation getRenderModel(int slot) {
        return isValidSlot(slot) ? slots[slot].renderModel : null;
    }

    public int getAnimationTime() {
        return animationTime;
    }

    public int getStatus(int slot) {
        return isValidSlot(slot) ? slots[slot].status : EMPTY;
    }

    public int getCurrentTick(int slot) {
        return isValidSlot(slot) ? slots[slot].currentTick : 0;
    }

    public int getFlipWindow(int slot) {
        return isValidSlot(slot) ? slots[slot].flipWindow : 0;
    }

    public int getFlips(int slot) {
        return isValidSlot(slot) ? slots[slot].flips : 0;
    }

    public long getRenderSeed(int slot) {
        return isValidSlot(slot) ? slots[slot].renderSeed : 0L;
    }

    public long getFlipAnimationId(int slot) {
        return isValidSlot(slot) ? slots[slot].flipAnimationId : 0L;
    }

    public int getReadyBurnTick(int slot) {
        return isValidSlot(slot) ? slots[slot].readyBurnTick : 0;
    }

    /**
     * For example, readyBurnTick 300 gives elapsed 300 and (300 - 200) / 400 = 0.25; readyBurnTick
     * 500 gives elapsed 100, which is below the grace period and clamps to 0.
     */
    public float getReadyDarkeningProgress(int slot) {
        if (!isValidSlot(slot)) {
            return 0.0F;
        }
        SlotState cooking = slots[slot];
        if (cooking.status == BURNT) {
            return 1.0F;
        }
        if (cooking.status != READY) {
            return 0.0F;
        }
        int elapsed = READY_BURN_TICKS - cooking.readyBurnTick;
        return Math.clamp((elapsed - READY_GRACE_TICKS) / (float) READY_DARKEN_TICKS, 0.0F, 1.0F);
    }

    public boolean isEmpty(int slot) {
        return !isValidSlot(slot) || !isOccupied(slot);
    }

    public boolean isFullSurfaceOccupied() {
        // A full-surface dish is only ever stored in slot 0, so slot 0 alone decides this.
        return slots[0].status != EMPTY && slots[0].placement == StovePlacement.FULL_SURFACE;
    }

    public boolean isSlotAvailable(int slot) {
        return isValidSlot(slot) && !isOccupied(slot);
    }

    public int resolveInteractionSlot(int clickedSlot) {
        // While a full-surface dish is on, every quadrant click is redirected to slot 0.
        return isFullSurfaceOccupied() ? 0 : clickedSlot;
    }

    private boolean isSurfaceEmpty() {
        for (int i = 0; i < SLOT_COUNT; i++) {
            // Checks both status and stack, so a slot holding a stack with no status still counts
            // as occupied.
            if (slots[i].status != EMPTY || !inventory.getStackInSlot(i).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public boolean isAvailableForLargeDish() {
        return isSurfaceEmpty();
    }

    private boolean isOccupied(int slot) {
        // While a full-surface dish is on, every slot reports as occupied.
        return isFullSurfaceOccupied()
                || slots[slot].status != EMPTY
                || !inventory.getStackInSlot(slot).isEmpty();
    }

    /**
     * Bit 0 marks the +X half and bit 1 the +Z half; a hit at local (0.7, 0.2) gives 1 + 0 = slot
     * 1, and one at (0.3, 0.8) gives slot 2.
     */
    public static int getSlotForHit(BlockPos pos, double hitX, double hitZ) {
        double localX = hitX - pos.getX();
        double localZ = hitZ - pos.getZ();
        return (localX >= 0.5D ? 1 : 0) + (localZ >= 0.5D ? 2 : 0);
    }

    /**
     * Gives back the quadrant centre for a slot index by the same bit layout as getSlotForHit.
     */
    public static double getSlotX(int slot) {
        return (slot & 1) == 0 ? 0.25D : 0.75D;
    }

    public static double getSlotZ(int slot) {
        return (slot & 2) == 0 ? 0.25D : 0.75D;
    }

    private boolean isValidSlot(int slot) {
        return slot >= 0 && slot < SLOT_COUNT;
    }

    /**
     * Slot states are written as a list in slot order, so load can pair entry i with inventory
     * slot i.
     */
    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.put(INVENTORY_TAG, inventory.serializeNBT(registries));
        ListTag slotTags = new ListTag();
        for (SlotState slot : slots) {
            slotTags.add(slot.save(registries));
        }
        tag.put(SLOTS_TAG, slotTags);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        inventory.deserializeNBT(registries, tag.getCompound(INVENTORY_TAG));
        // Stored data can leave the handler at a different size; it is restored to four slots,
        // keeping at most the first four saved stacks.
        if (inventory.getSlots() != SLOT_COUNT) {
            ItemStack[] loaded = new ItemStack[Math.min(inventory.getSlots(), SLOT_COUNT)];
            for (int i = 0; i < loaded.length; i++) {
                loaded[i] = inventory.getStackInSlot(i).copy();
            }
            inventory.setSize(SLOT_COUNT);
            for (int i = 0; i < loaded.length; i++) {
                inventory.setStackInSlot(i, loaded[i]);
            }
        }

        // Missing list entries leave their slots reset to empty.
        ListTag slotTags = tag.getList(SLOTS_TAG, Tag.TAG_COMPOUND);
        for (int i = 0; i < SLOT_COUNT; i++) {
            slots[i].reset();
            if (i < slotTags.size()) {
                slots[i].load(slotTags.getCompound(i), registries);
            }
            // A slot whose status says something is cooking but whose stack is empty is cleared,
            // keeping state and inventory in step.
            if (slots[i].status != EMPTY && inventory.getStackInSlot(i).isEmpty()) {
                resetSlot(i);
            }
        }
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return saveWithoutMetadata(registries);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    /**
     * Automation view of the stove: inserting an item starts cooking it rather than storing it,
     * and only finished or burnt output can be extracted, always as the whole stack.
     */
    private final class StoveItemHandler implements IItemHandler {
        @Nullable
        private final Direction side;

        private StoveItemHandler(@Nullable Direction side) {
            this.side = side;
        }

        private boolean canInsert() {
            // Only the null side and the top accept items.
            return side == null || side == Direction.UP;
        }

        private boolean canExtract() {
            // Every side except the top can extract; the null side can do both.
            return side == null || side != Direction.UP;
        }

        @Override
        public int getSlots() {
            return SLOT_COUNT;
        }

        @Override
        public ItemStack getStackInSlot(int slot) {
            return isValidSlot(slot) ? inventory.getStackInSlot(slot).copy() : ItemStack.EMPTY;
        }

        @Override
        public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
            // Redirects to slot 0 while a full-surface dish is on, matching
            // resolveInteractionSlot.
            int targetSlot = isFullSurfaceOccupied() ? 0 : slot;
            if (!canInsert() || !isValidSlot(slot) || level == null || level.isClientSide || !canStartCooking(level, targetSlot, stack)) {
                return stack;
            }

            // Exactly one item is used; inserting 5 returns 4, even when simulating.
            ItemStack remainder = stack.getCount() == 1 ? ItemStack.EMPTY : stack.copyWithCount(stack.getCount() - 1);
            if (!simulate && beginCooking(level, targetSlot, stack)) {
                level.playSound(null, worldPosition, SoundEvents.FIRECHARGE_USE, SoundSource.BLOCKS, 0.35F, 1.25F);
            }
            return remainder;
        }

        @Override
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            // Only READY or BURNT slots give up their stack; cooking food cannot be pulled out.
            if (!canExtract() || !isValidSlot(slot) || amount <= 0 || slots[slot].status != READY && slots[slot].status != BURNT) {
                return ItemStack.EMPTY;
            }
            ItemStack output = inventory.getStackInSlot(slot);
            // No partial extraction: asking for fewer items than the stack holds returns nothing.
            if (output.isEmpty() || output.getCount() > amount) {
                return ItemStack.EMPTY;
            }
            if (simulate) {
                return output.copy();
            }
            resetSlot(slot);
            sync();
            return output.copy();
        }

        @Override
        public int getSlotLimit(int slot) {
            // Each quadrant holds one item; while a full-surface dish is on, slots 1 to 3 report a
            // limit of 0.
            return isValidSlot(slot) && (!isFullSurfaceOccupied() || slot == 0) ? 1 : 0;
        }

        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            // Like insertItem, this asks whether cooking could start, so only items with a
            // grilling recipe are valid.
            return canInsert() && isValidSlot(slot) && level != null && canStartCooking(level, resolveInteractionSlot(slot), stack);
        }
    }

    /**
     * Per-slot recipe values and timers, kept alongside the inventory stack at the same index.
     */
    private static final class SlotState {
        private ItemStack result = ItemStack.EMPTY;
        private ItemStack burntResult = ItemStack.EMPTY;
        private StovePlacement placement = StovePlacement.SINGLE;
        @Nullable
        private ResourceLocation renderModel;
        private int status = EMPTY;
        private int currentTick;
        private int cookTimePerSide;
        private int requiredFlips;
        private int flipWindow;
        private int flips;
        /**
         * renderSeed and flipAnimationId are left alone by reset, so they carry over when a slot
         * is reused.
         */
        private long renderSeed;
        private long flipAnimationId;
        private int readyBurnTick;

        private void reset() {
            this.result = ItemStack.EMPTY;
            this.burntResult = ItemStack.EMPTY;
            this.placement = StovePlacement.SINGLE;
            this.renderModel = null;
            this.status = EMPTY;
            this.currentTick = 0;
            this.cookTimePerSide = 0;
            this.requiredFlips = 0;
            this.flipWindow = 0;
            this.flips = 0;
            this.readyBurnTick = 0;
        }

        private CompoundTag save(HolderLookup.Provider registries) {
            CompoundTag tag = new CompoundTag();
            // Empty stacks and a null model are left out; load reads a missing key back as empty
            // or null.
            if (!result.isEmpty()) {
                tag.put(RESULT_TAG, result.save(registries));
            }
            if (!burntResult.isEmpty()) {
                tag.put(BURNT_RESULT_TAG, burntResult.save(registries));
            }
            tag.putString(PLACEMENT_TAG, placement.serializedName());
            if (renderModel != null) {
                tag.putString(RENDER_MODEL_TAG, renderModel.toString());
            }
            tag.putInt(STATUS_TAG, status);
            tag.putInt(CURRENT_TICK_TAG, currentTick);
            tag.putInt(COOK_TIME_TAG, cookTimePerSide);
            tag.putInt(REQUIRED_FLIPS_TAG, requiredFlips);
            tag.putInt(FLIP_WINDOW_TAG, flipWindow);
            tag.putInt(FLIPS_TAG, flips);
            tag.putLong(RENDER_SEED_TAG, renderSeed);
            tag.putLong(FLIP_ANIMATION_ID_TAG, flipAnimationId);
            tag.putInt(READY_BURN_TICK_TAG, readyBurnTick);
            return tag;
        }

        private void load(CompoundTag tag, HolderLookup.Provider registries) {
            result = tag.contains(RESULT_TAG) ? ItemStack.parseOptional(registries, tag.getCompound(RESULT_TAG)) : ItemStack.EMPTY;
            burntResult = tag.contains(BURNT_RESULT_TAG) ? ItemStack.parseOptional(registries, tag.getCompound(BURNT_RESULT_TAG)) : ItemStack.EMPTY;
            placement = StovePlacement.fromSerializedName(tag.getString(PLACEMENT_TAG));
            renderModel = tag.contains(RENDER_MODEL_TAG) ? ResourceLocation.parse(tag.getString(RENDER_MODEL_TAG)) : null;
            // Bad saved values are brought back into range: status into EMPTY to BURNT, and
            // negative counters up to 0.
            status = Math.clamp(tag.getInt(STATUS_TAG), EMPTY, BURNT);
            currentTick = Math.max(0, tag.getInt(CURRENT_TICK_TAG));
            cookTimePerSide = Math.max(0, tag.getInt(COOK_TIME_TAG));
            requiredFlips = Math.max(0, tag.getInt(REQUIRED_FLIPS_TAG));
            flipWindow = Math.max(0, tag.getInt(FLIP_WINDOW_TAG));
            flips = Math.max(0, tag.getInt(FLIPS_TAG));
            renderSeed = tag.getLong(RENDER_SEED_TAG);
            flipAnimationId = tag.getLong(FLIP_ANIMATION_ID_TAG);
            readyBurnTick = Math.max(0, tag.getInt(READY_BURN_TICK_TAG));
        }
    }
}
