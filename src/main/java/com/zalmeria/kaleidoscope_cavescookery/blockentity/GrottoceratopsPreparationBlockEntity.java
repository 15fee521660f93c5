/*
 * Holds the ingredient counters and cooking progress of a multi-block grottoceratops dish whose
 * block entity sits at the structure's center. Ingredients arrive by hand through tryAddIngredient
 * or from automation through insertFromAutomation. Both cap each counter at its required amount
 * and end in finishIngredientChange, which either syncs clients or, once all five counters are
 * full, rebuilds every part as the stuffed block and resets state on the entity found there
 * afterward. serverTick then counts cook ticks only while the structure is whole and the 3 by 5
 * stove surface below is ready, and marks every part cooked when cookTime is reached. takeOut and
 * collect clear the structure and hand out the raw, stuffed or roasted result.
 */
package com.zalmeria.kaleidoscope_cavescookery.blockentity;

import com.github.alexmodguy.alexscaves.server.block.ACBlockRegistry;
import com.github.ysbbbbbb.kaleidoscopecookery.api.item.IHasContainer;
import com.zalmeria.kaleidoscope_cavescookery.block.GrottoceratopsPreparationBlock;
import com.zalmeria.kaleidoscope_cavescookery.config.ModConfig;
import com.zalmeria.kaleidoscope_cavescookery.init.ModBlockEntities;
import com.zalmeria.kaleidoscope_cavescookery.init.ModBlocks;
import com.zalmeria.kaleidoscope_cavescookery.init.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemHandlerHelper;

import org.jetbrains.annotations.Nullable;

public final class GrottoceratopsPreparationBlockEntity extends BlockEntity {
    /**
     * Amounts that make the dish filled; each is also the counter's cap in addIngredient and the
     * slot limit reported to automation.
     */
    public static final int STAR_REQUIRED = 2;
    public static final int STEAK_REQUIRED = 4;
    public static final int SALAD_REQUIRED = 2;
    public static final int PUMPKIN_REQUIRED = 2;
    public static final int TOMATO_REQUIRED = 4;
    /**
     * Slots map to ingredient kinds by enum order: 0 star, 1 steak, 2 salad, 3 pumpkin, 4 tomato.
     */
    public static final int INGREDIENT_SLOT_COUNT = 5;
    private static final String STAR_TAG = "Star";
    private static final String STEAK_TAG = "Steak";
    private static final String SALAD_TAG = "Salad";
    private static final String PUMPKIN_TAG = "Pumpkin";
    private static final String TOMATO_TAG = "Tomato";
    private static final String COOK_TICK_TAG = "CookTick";
    private static final String COOK_TIME_TAG = "CookTime";
    private static final String STOVE_SURFACE_TAG = "StoveSurfaceComplete";

    private int star;
    private int steak;
    private int salad;
    private int pumpkin;
    private int tomato;
    /**
     * Counts up while the dish is filled, uncooked and on a complete stove surface; a broken
     * surface pauses it without a reset, so cooking resumes where it stopped.
     */
    private int cookTick;
    /**
     * Copy of the configured cook time, refreshed by serverTick and never below 1.
     */
    private int cookTime;
    /**
     * Result of the last stove check in serverTick, saved so clients can show it;
     * replaceWithFilled sets it back to false.
     */
    private boolean stoveSurfaceComplete;

    public GrottoceratopsPreparationBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.GROTTOCERATOPS_PREPARATION.get(), pos, state);
    }

    /**
     * With filled true the counters jump straight to their required amounts; with false they keep
     * their current values, which are zero on a fresh entity. Cook time is floored at 1, so a zero
     * or negative config value still gives a reachable target.
     */
    public void initializeForPlacement(boolean filled) {
        this.cookTime = Math.max(1, ModConfig.grottoceratopsCookTime());
        if (filled) {
            this.star = STAR_REQUIRED;
            this.steak = STEAK_REQUIRED;
            this.salad = SALAD_REQUIRED;
            this.pumpkin = PUMPKIN_REQUIRED;
            this.tomato = TOMATO_REQUIRED;
        }
        this.setChanged();
    }

    public boolean isFilled() {
        return this.star >= STAR_REQUIRED
                && this.steak >= STEAK_REQUIRED
                && this.salad >= SALAD_REQUIRED
                && this.pumpkin >= PUMPKIN_REQUIRED
                && this.tomato >= TOMATO_REQUIRED;
    }

    /**
     * Read from the COOKED property of the center block rather than from a field, so only
     * setCooked, which rewrites the blocks, changes it.
     */
    public boolean isCooked() {
        return this.getBlockState().getValue(GrottoceratopsPreparationBlock.COOKED);
    }

    public int getStarCount() {
        return this.star;
    }

    public int getSteakCount() {
        return this.steak;
    }

    public int getSaladCount() {
        return this.salad;
    }

    public int getPumpkinCount() {
        return this.pumpkin;
    }

    public int getTomatoCount() {
        return this.tomato;
    }

    public int getCookTick() {
        return this.cookTick;
    }

    public int getCookTime() {
        // Floored at 1, so callers never see a zero duration even if the stored value is zero.
        return Math.max(1, this.cookTime);
    }

    public boolean isStoveSurfaceComplete() {
        return this.stoveSurfaceComplete;
    }

    @Nullable
    public Item getIngredientItem(int slot) {
        IngredientKind kind = kindForSlot(slot);
        return kind == null ? null : itemForKind(kind);
    }

    public int getIngredientCount(int slot) {
        IngredientKind kind = kindForSlot(slot);
        return kind == null ? 0 : this.countForKind(kind);
    }

    public int getIngredientRequired(int slot) {
        IngredientKind kind = kindForSlot(slot);
        return kind == null ? 0 : requiredForKind(kind);
    }

    /**
     * Builds a new stack from the counter on each call; for example, slot 1 with steak at 3 gives
     * 3 grilled steaks. Changing the returned stack does not change the counter.
     */
    public ItemStack getIngredientStack(int slot) {
        Item item = this.getIngredientItem(slot);
        int count = this.getIngredientCount(slot);
        return item == null || count <= 0 ? ItemStack.EMPTY : new ItemStack(item, count);
    }

    /**
     * Runs only on the server and only while every part of the structure is present and
     * consistent. A filled or cooked dish refuses everything. A single full counter still passes
     * here; insertFromAutomation then accepts zero items for it.
     */
    public boolean canAcceptAutomation(int slot, ItemStack stack) {
        Item item = this.getIngredientItem(slot);
        return this.level != null
                && !this.level.isClientSide
                && this.hasCompleteStructure(this.level)
                && item != null
                && !stack.isEmpty()
                && stack.is(item)
                && !this.isCooked()
                && !this.isFilled();
    }

    public ItemStack insertFromAutomation(int slot, ItemStack stack, boolean simulate) {
        IngredientKind kind = kindForSlot(slot);
        Level currentLevel = this.level;
        if (kind == null || currentLevel == null || currentLevel.isClientSide || !this.canAcceptAutomation(slot, stack)) {
            return stack;
        }

        // Example: steak at 3 of 4 and an incoming stack of 5 give remaining 1 and accepted 1, and
        // a stack of 4 is handed back.
        int remaining = Math.max(0, requiredForKind(kind) - this.countForKind(kind));
        int accepted = Math.min(stack.getCount(), remaining);
        if (accepted <= 0) {
            return stack;
        }
        // A simulated insert returns the same remainder as a real one but changes no counter,
        // plays no sound and drops no container.
        if (simulate) {
            return accepted == stack.getCount() ? ItemStack.EMPTY : stack.copyWithCount(stack.getCount() - accepted);
        }

        this.addIngredient(kind, accepted);
        // Salad inserted by automation drops its smooth limestone container.
        if (kind == IngredientKind.SALAD) {
            Block.popResource(currentLevel, this.worldPosition, new ItemStack(ACBlockRegistry.SMOOTH_LIMESTONE.get().asItem(), accepted));
        }
        currentLevel.playSound(null, this.worldPosition, SoundEvents.WOOD_PLACE, SoundSource.BLOCKS, 0.8F,
                1.1F + currentLevel.random.nextFloat() * 0.15F);
        // This call may rebuild the structure and move state to the block entity found at the
        // center afterward, so nothing on this instance is changed after it.
        this.finishIngredientChange(currentLevel);
        return accepted == stack.getCount() ? ItemStack.EMPTY : stack.copyWithCount(stack.getCount() - accepted);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state,
            GrottoceratopsPreparationBlockEntity entity) {
        // Nothing happens until the dish is filled, and a cooked dish stops ticking for good.
        if (level.isClientSide || !entity.isFilled() || entity.isCooked()) {
            return;
        }

        boolean stateChanged = false;
        // Cook time follows config changes while cooking; because the check uses >=, a lowered
        // value can finish an in-progress dish on the next counted tick.
        int configuredCookTime = Math.max(1, ModConfig.grottoceratopsCookTime());
        if (entity.cookTime != configuredCookTime) {
            entity.cookTime = configuredCookTime;
            stateChanged = true;
        }

        boolean surfaceComplete = entity.hasCompleteStoveSurface(level);
        if (entity.stoveSurfaceComplete != surfaceComplete) {
            entity.stoveSurfaceComplete = surfaceComplete;
            stateChanged = true;
        }
        // A broken structure or stove surface pauses cooking without resetting cookTick, but a
        // changed surface flag is still synced so clients see it.
        if (!entity.hasCompleteStructure(level) || !surfaceComplete) {
            if (stateChanged) {
                entity.syncClient(level);
            }
            return;
        }

        entity.cookTick++;
        if (entity.cookTick >= entity.getCookTime()) {
            entity.setCooked(level);
        } else if (stateChanged || entity.cookTick % 20 == 0) {
            entity.syncClient(level);
        }
    }

    /**
     * On the client this returns true for any recognised ingredient on an uncooked dish, and only
     * the server checks fullness and changes the counter. Each call adds one item; creative
     * players keep the item and receive no container.
     */
    public boolean tryAddIngredient(Level level, Player player, ItemStack held) {
        Ingredient entry = this.ingredientFor(held);
        if (entry == null || this.isCooked()) {
            return false;
        }
        if (level.isClientSide) {
            return true;
        }
        if (entry.full() || entry.count() >= entry.required()) {
            return false;
        }

        entry.increment();
        if (!player.getAbilities().instabuild) {
            held.shrink(1);
            // The container comes from the held item's IHasContainer and is given only to players
            // who are not in creative mode.
            if (entry.container() != null) {
                ItemHandlerHelper.giveItemToPlayer(player, entry.container().getDefaultInstance());
            }
        }
        level.playSound(null, this.worldPosition, SoundEvents.WOOD_PLACE, SoundSource.BLOCKS, 0.8F,
                1.1F + level.random.nextFloat() * 0.15F);
        this.finishIngredientChange(level);
        return true;
    }

    /**
     * Both paths mark the change and update clients; on the filled path, that happens on the
     * rebuilt entity.
     */
    private void finishIngredientChange(Level level) {
        if (this.isFilled()) {
            this.replaceWithFilled(level);
        } else {
            this.syncClient(level);
        }
    }

    /**
     * A cooked dish returns true on both sides and changes nothing here, since it leaves only
     * through collect. A filled dish comes back as one stuffed body; otherwise the player gets a
     * raw body plus each counted ingredient except salads.
     */
    public boolean takeOut(Level level, Player player) {
        if (this.isCooked() || level.isClientSide) {
            return this.isCooked();
        }

        ItemStack body = new ItemStack(this.isFilled() ? ModBlocks.STUFFED_GROTTOCERATOPS.asItem()
                : ModBlocks.RAW_GROTTOCERATOPS.asItem());
        // The counters stay readable on this object after clearStructure, so the refund below
        // still sees them.
        GrottoceratopsPreparationBlock.clearStructure(level, this.worldPosition,
                this.getBlockState().getValue(GrottoceratopsPreparationBlock.FACING), player, false);
        ItemHandlerHelper.giveItemToPlayer(player, body);
        if (!this.isFilled()) {
            List<ItemStack> ingredients = new ArrayList<>();
            this.appendIngredientDrops(ingredients);
            ingredients.forEach(stack -> ItemHandlerHelper.giveItemToPlayer(player, stack));
        }
        return true;
    }

    /**
     * Needs a cooked dish and smooth limestone in hand. On success one limestone is used unless
     * the player is in creative, and the whole structure becomes one roasted item, which drops at
     * the center if the inventory is full.
     */
    public boolean collect(Level level, Player player, ItemStack held) {
        if (!this.isCooked() || !held.is(ACBlockRegistry.SMOOTH_LIMESTONE.get().asItem())) {
            return false;
        }
        if (level.isClientSide) {
            return true;
        }

        if (!player.getAbilities().instabuild) {
            held.shrink(1);
        }
        ItemStack result = new ItemStack(ModBlocks.VOLCANIC_ROASTED_GROTTOCERATOPS.asItem());
        GrottoceratopsPreparationBlock.clearStructure(level, this.worldPosition,
                this.getBlockState().getValue(GrottoceratopsPreparationBlock.FACING), player, false);
        if (!player.getInventory().add(result)) {
            Block.popResource(level, this.worldPosition, result);
        }
        level.playSound(null, this.worldPosition, SoundEvents.ITEM_PICKUP, SoundSource.BLOCKS, 0.8F, 1.0F);
        return true;
    }

    /**
     * Appends one stack for each non-zero counter; for example, star 1, steak 0 and tomato 3 add a
     * tree star stack of 1 and a tomato stack of 3.
     */
    public void appendIngredientDrops(List<ItemStack> drops) {
        add(drops, ACBlockRegistry.TREE_STAR.get().asItem(), this.star);
        add(drops, ModItems.VOLCANO_GRILLED_STEAK.get(), this.steak);
        // Salads are not given back: their smooth limestone containers were handed out when they went in.
        add(drops, Items.PUMPKIN, this.pumpkin);
        add(drops, com.github.ysbbbbbb.kaleidoscopecookery.init.ModItems.TOMATO.get(), this.tomato);
    }

    private static void add(List<ItemStack> drops, Item item, int count) {
        if (count > 0) {
            drops.add(new ItemStack(item, count));
        }
    }

    /**
     * Clears every part with no player, then places the stuffed block at each part's offset with
     * the same facing, uncooked. The center entity is looked up again afterward, because the block
     * changes can put a new one there, and its counters are set to full with cook progress reset.
     */
    private void replaceWithFilled(Level level) {
        Direction facing = this.getBlockState().getValue(GrottoceratopsPreparationBlock.FACING);
        GrottoceratopsPreparationBlock.clearStructure(level, this.worldPosition, facing, null, false);
        for (GrottoceratopsPreparationBlock.Part part : GrottoceratopsPreparationBlock.Part.values()) {
            BlockPos partPos = GrottoceratopsPreparationBlock.offset(this.worldPosition, facing, part);
            BlockState target = ModBlocks.STUFFED_GROTTOCERATOPS.get().defaultBlockState()
                    .setValue(GrottoceratopsPreparationBlock.FACING, facing)
                    .setValue(GrottoceratopsPreparationBlock.PART, part)
                    .setValue(GrottoceratopsPreparationBlock.COOKED, false);
            level.setBlock(partPos, target, Block.UPDATE_ALL);
        }
        GrottoceratopsPreparationBlock.invalidateStructureCapabilities(level, this.worldPosition, facing);
        if (level.getBlockEntity(this.worldPosition) instanceof GrottoceratopsPreparationBlockEntity entity) {
            entity.star = STAR_REQUIRED;
            entity.steak = STEAK_REQUIRED;
            entity.salad = SALAD_REQUIRED;
            entity.pumpkin = PUMPKIN_REQUIRED;
            entity.tomato = TOMATO_REQUIRED;
            entity.cookTick = 0;
            entity.cookTime = Math.max(1, ModConfig.grottoceratopsCookTime());
            entity.stoveSurfaceComplete = false;
            entity.syncClient(level);
        }
    }

    /**
     * Sets COOKED on each part that still holds a preparation block and skips any that are gone.
     * cookTick is left as it is, and ticking stops because isCooked now reads true.
     */
    private void setCooked(Level level) {
        Direction facing = this.getBlockState().getValue(GrottoceratopsPreparationBlock.FACING);
        for (GrottoceratopsPreparationBlock.Part part : GrottoceratopsPreparationBlock.Part.values()) {
            BlockPos partPos = GrottoceratopsPreparationBlock.offset(this.worldPosition, facing, part);
            BlockState current = level.getBlockState(partPos);
            if (current.getBlock() instanceof GrottoceratopsPreparationBlock) {
                level.setBlock(partPos, current.setValue(GrottoceratopsPreparationBlock.COOKED, true), Block.UPDATE_ALL);
            }
        }
        GrottoceratopsPreparationBlock.invalidateStructureCapabilities(level, this.worldPosition, facing);
        level.playSound(null, this.worldPosition, SoundEvents.FIRE_EXTINGUISH, SoundSource.BLOCKS, 0.8F, 0.7F);
        this.syncClient(level);
    }

    /**
     * Checks the 3 by 5 area one block below the center: 3 across, and 5 along the axis that
     * rotate maps for the facing. A single unloaded, missing or unavailable stove fails the whole
     * check.
     */
    private boolean hasCompleteStoveSurface(Level level) {
        Direction facing = this.getBlockState().getValue(GrottoceratopsPreparationBlock.FACING);
        for (int x = -1; x <= 1; x++) {
            for (int z = -2; z <= 2; z++) {
                int[] offset = rotate(x, z, facing);
                BlockPos stovePos = this.worldPosition.offset(offset[0], -1, offset[1]);
                if (!level.isLoaded(stovePos)
                        || !level.getBlockState(stovePos).is(ModBlocks.VOLCANIC_STOVE.get())
                        || !(level.getBlockEntity(stovePos) instanceof VolcanicStoveBlockEntity stove)
                        || !stove.isAvailableForLargeDish()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Every part must be loaded and be this same block, with matching facing, part and cooked
     * value. An unloaded part counts as incomplete, so cooking and automation wait rather than act
     * on part of a structure.
     */
    private boolean hasCompleteStructure(Level level) {
        Direction facing = this.getBlockState().getValue(GrottoceratopsPreparationBlock.FACING);
        Block block = this.getBlockState().getBlock();
        for (GrottoceratopsPreparationBlock.Part part : GrottoceratopsPreparationBlock.Part.values()) {
            BlockPos partPos = GrottoceratopsPreparationBlock.offset(this.worldPosition, facing, part);
            if (!level.isLoaded(partPos)) {
                return false;
            }
            BlockState partState = level.getBlockState(partPos);
            if (partState.getBlock() != block
                    || partState.getValue(GrottoceratopsPreparationBlock.FACING) != facing
                    || partState.getValue(GrottoceratopsPreparationBlock.PART) != part
                    || partState.getValue(GrottoceratopsPreparationBlock.COOKED) != this.isCooked()) {
                return false;
            }
        }
        return true;
    }

    // Rotates an (x, z) offset from the default orientation to the given facing.
    private static int[] rotate(int x, int z, Direction facing) {
        return switch (facing) {
            // For example, facing EAST turns (1, -2) into (2, 1).
            case EAST -> new int[]{-z, x};
            case SOUTH -> new int[]{-x, -z};
            case WEST -> new int[]{z, -x};
            // NORTH, and any facing not listed above, uses the offset unchanged.
            default -> new int[]{x, z};
        };
    }

    @Nullable
    private Ingredient ingredientFor(ItemStack stack) {
        // Returns a snapshot of the matching kind's counter. Its count does not follow later
        // changes, but increment writes through to this entity.
        for (IngredientKind kind : IngredientKind.values()) {
            if (stack.is(itemForKind(kind))) {
                Item container = stack.getItem() instanceof IHasContainer has
                        ? has.getContainerItem()
                        : null;
                return new Ingredient(kind, requiredForKind(kind), this.countForKind(kind), container);
            }
        }
        return null;
    }

    private enum IngredientKind {
        STAR,
        STEAK,
        SALAD,
        PUMPKIN,
        TOMATO
    }

    @Nullable
    private static IngredientKind kindForSlot(int slot) {
        // Slots out of range, including negative ones, give null, which callers turn into an empty
        // stack, a zero or a refusal.
        return slot >= 0 && slot < IngredientKind.values().length ? IngredientKind.values()[slot] : null;
    }

    private static Item itemForKind(IngredientKind kind) {
        return switch (kind) {
            case STAR -> ACBlockRegistry.TREE_STAR.get().asItem();
            case STEAK -> ModItems.VOLCANO_GRILLED_STEAK.get();
            case SALAD -> ModBlocks.TOMATO_SERENE_SALAD.asItem();
            case PUMPKIN -> Items.PUMPKIN;
            case TOMATO -> com.github.ysbbbbbb.kaleidoscopecookery.init.ModItems.TOMATO.get();
        };
    }

    private static int requiredForKind(IngredientKind kind) {
        return switch (kind) {
            case STAR -> STAR_REQUIRED;
            case STEAK -> STEAK_REQUIRED;
            case SALAD -> SALAD_REQUIRED;
            case PUMPKIN -> PUMPKIN_REQUIRED;
            case TOMATO -> TOMATO_REQUIRED;
        };
    }

    private int countForKind(IngredientKind kind) {
        return switch (kind) {
            case STAR -> this.star;
            case STEAK -> this.steak;
            case SALAD -> this.salad;
            case PUMPKIN -> this.pumpkin;
            case TOMATO -> this.tomato;
        };
    }

    private void addIngredient(IngredientKind kind, int amount) {
        // Negative amounts count as zero and each counter is capped at its requirement; for
        // example, tomato 3 plus 5 stays at 4.
        int count = Math.max(0, amount);
        switch (kind) {
            case STAR -> this.star = Math.min(STAR_REQUIRED, this.star + count);
            case STEAK -> this.steak = Math.min(STEAK_REQUIRED, this.steak + count);
            case SALAD -> this.salad = Math.min(SALAD_REQUIRED, this.salad + count);
            case PUMPKIN -> this.pumpkin = Math.min(PUMPKIN_REQUIRED, this.pumpkin + count);
            case TOMATO -> this.tomato = Math.min(TOMATO_REQUIRED, this.tomato + count);
        }
    }

    /**
     * An inner class, so increment can update the owning entity's counter directly.
     */
    private final class Ingredient {
        private final IngredientKind kind;
        private final int required;
        private final int current;

        @Nullable
        private final Item container;

        private Ingredient(IngredientKind kind, int required, int current, @Nullable Item container) {
            this.kind = kind;
            this.required = required;
            this.current = current;
            this.container = container;
        }

        private int count() {
            return this.current;
        }

        private boolean full() {
            return this.current >= this.required;
        }

        private void increment() {
            GrottoceratopsPreparationBlockEntity.this.addIngredient(this.kind, 1);
        }

        @Nullable
        private Item container() {
            return this.container;
        }

        private int required() {
            return this.required;
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt(STAR_TAG, this.star);
        tag.putInt(STEAK_TAG, this.steak);
        tag.putInt(SALAD_TAG, this.salad);
        tag.putInt(PUMPKIN_TAG, this.pumpkin);
        tag.putInt(TOMATO_TAG, this.tomato);
        tag.putInt(COOK_TICK_TAG, this.cookTick);
        tag.putInt(COOK_TIME_TAG, this.cookTime);
        tag.putBoolean(STOVE_SURFACE_TAG, this.stoveSurfaceComplete);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Missing tags read as 0 and negative values are clamped to 0; a missing or non-positive
        // cook time falls back to the config value, floored at 1.
        this.star = Math.max(0, tag.getInt(STAR_TAG));
        this.steak = Math.max(0, tag.getInt(STEAK_TAG));
        this.salad = Math.max(0, tag.getInt(SALAD_TAG));
        this.pumpkin = Math.max(0, tag.getInt(PUMPKIN_TAG));
        this.tomato = Math.max(0, tag.getInt(TOMATO_TAG));
        this.cookTick = Math.max(0, tag.getInt(COOK_TICK_TAG));
        int loadedCookTime = tag.getInt(COOK_TIME_TAG);
        this.cookTime = loadedCookTime > 0 ? loadedCookTime : Math.max(1, ModConfig.grottoceratopsCookTime());
        this.stoveSurfaceComplete = tag.getBoolean(STOVE_SURFACE_TAG);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Sends the full saved data in the initial chunk update, so clients see the counters and
        // progress at once.
        return this.saveWithoutMetadata(registries);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    /**
     * Marks the entity for saving and sends a block update to clients, whose packet from
     * getUpdatePacket carries the getUpdateTag data.
     */
    private void syncClient(Level level) {
        this.setChanged();
        level.sendBlockUpdated(this.worldPosition, this.getBlockState(), this.getBlockState(), Block.UPDATE_CLIENTS);
    }
}
