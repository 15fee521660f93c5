/*
 * Adds a meat-tenderizing mode to the parent chopping board. An item that matches a tenderizing
 * recipe is held on the board and struck with the cycad tenderizer until a hit count is reached,
 * and then the recipe's results drop. While that mode is active, placing, cutting, taking out,
 * feedback and the model and progress getters all answer from the tenderizing fields; otherwise
 * they defer to the parent. The mode counts as active only while a model id, an input and results
 * are all present. resetTenderizing clears it, and it is saved under its own compound tag.
 */
package com.zalmeria.kaleidoscope_cavescookery.blockentity;

import com.github.ysbbbbbb.kaleidoscopecookery.blockentity.kitchen.ChoppingBoardBlockEntity;
import com.github.ysbbbbbb.kaleidoscopecookery.init.ModEnchantments;
import com.zalmeria.kaleidoscope_cavescookery.crafting.MeatTenderizingRecipe;
import com.zalmeria.kaleidoscope_cavescookery.init.ModBlockEntities;
import com.zalmeria.kaleidoscope_cavescookery.init.ModItems;
import com.zalmeria.kaleidoscope_cavescookery.init.ModRecipeTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemHandlerHelper;

import org.jetbrains.annotations.Nullable;

public final class PewenChoppingBoardBlockEntity extends ChoppingBoardBlockEntity {
    private static final String TENDERIZING_TAG = "PewenTenderizing";
    private static final String MODEL_ID_TAG = "ModelId";
    private static final String INPUT_TAG = "Input";
    private static final String RESULTS_TAG = "Results";
    private static final String HITS_TAG = "Hits";
    private static final String REQUIRED_HITS_TAG = "RequiredHits";

    @Nullable
    private ResourceLocation tenderizingModelId;
    private ItemStack tenderizingInput = ItemStack.EMPTY;
    /**
     * Holds copies of the recipe's result stacks, so the board's state stays apart from the
     * recipe's own stacks.
     */
    private List<ItemStack> tenderizingResults = List.of();
    /**
     * Kept between 0 and tenderizingRequiredHits by onCutItem.
     */
    private int tenderizingHits;
    private int tenderizingRequiredHits;

    public PewenChoppingBoardBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    @Override 
    public BlockEntityType<?> getType() {
        return ModBlockEntities.PEWEN_CHOPPING_BOARD.get();
    }

    @Override
    public boolean onPutItem(Level level, @Nullable LivingEntity user, ItemStack putOnItem) {
        // While tenderizing, nothing else can be placed on the board.
        if (this.isTenderizingActive()) {
            return false;
        } else if (!this.isTenderizingActive() && super.getCurrentCutStack().isEmpty() && super.getModelId() == null) {
            Optional<RecipeHolder<MeatTenderizingRecipe>> recipe = level.getRecipeManager().getRecipeFor(ModRecipeTypes.MEAT_TENDERIZING.get(), new SingleRecipeInput(putOnItem), level);
            // With no matching recipe, the item is placed the plain chopping-board way.
            if (recipe.isEmpty()) return super.onPutItem(level, user, putOnItem);
            MeatTenderizingRecipe value = recipe.get().value();
            this.tenderizingModelId = value.modelId();
            // split(1) takes one item off the held stack, so a hand holding 5 keeps 4.
            this.tenderizingInput = putOnItem.split(1);
            this.tenderizingResults = value.results().stream().map(ItemStack::copy).toList();
            this.tenderizingHits = 0;
            this.tenderizingRequiredHits = value.hitCount();
            this.refresh();
            level.playSound(null, this.worldPosition, SoundEvents.WOOD_PLACE, SoundSource.BLOCKS, 1.0F, 1.2F);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onCutItem(Level level, @Nullable LivingEntity user, ItemStack cutterItem) {
        // Outside tenderizing, cutting behaves exactly as on the parent board.
        if (!this.isTenderizingActive()) {
            return super.onCutItem(level, user, cutterItem);
        } else if (cutterItem.is(ModItems.CYCAD_MEAT_TENDERIZER.get())) {
            // A missing Quick Knife registry entry yields level 0.
            int enchantmentLevel = level.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolder(ModEnchantments.QUICK_KNIFE).map(enchantment -> cutterItem.getEnchantmentLevel(enchantment)).orElse(0);
            enchantmentLevel = Mth.clamp(enchantmentLevel, 0, 2);
            // The clamped level 0, 1 or 2 gives 1, 2 or 4 hits per strike; for example level 3
            // clamps to 2 and adds 4.
            int hitIncrement = 1 << enchantmentLevel;
            // Capped at the required count, so 5 of 6 plus 4 becomes 6, not 9.
            this.tenderizingHits = Math.min(this.tenderizingRequiredHits, this.tenderizingHits + hitIncrement);
            this.playTenderizingFeedback(level);
            if (this.tenderizingHits >= this.tenderizingRequiredHits) {
                // Each result drops as a fresh copy at the board, and the state is then cleared.
                for(ItemStack result : this.tenderizingResults) {
                    popResource(level, this.worldPosition, result.copy());
                }
                this.resetTenderizing();
            } else {
                this.refresh();
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onTakeOut(Level level, LivingEntity user) {
        if (!this.isTenderizingActive()) {
            return super.onTakeOut(level, user);
        } else if (this.tenderizingHits == 0 && !this.tenderizingInput.isEmpty()) {
            if (user instanceof Player player) {
                // Players receive the input through the NeoForge helper; other entities get it
                // popped into the world instead.
                ItemHandlerHelper.giveItemToPlayer(player, this.tenderizingInput);
            } else {
                popResource(level, this.worldPosition, this.tenderizingInput.copy());
            }

            this.resetTenderizing();
            level.playSound(null, this.worldPosition, SoundEvents.ITEM_FRAME_REMOVE_ITEM, SoundSource.BLOCKS, 1.0F, 1.2F + level.random.nextFloat() * 0.2F);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void playParticlesSound() {
        // During tenderizing this runs the crit-and-wood feedback instead of the parent's cutting
        // effects.
        if (this.isTenderizingActive()) {
            this.playTenderizingFeedback(this.level);
        } else {
            super.playParticlesSound();
        }
    }

    @Nullable
    @Override
    public ResourceLocation getModelId() {
        // These four getters report the tenderizing model, hit counts and input in place of the
        // parent's values while the mode is active.
        return this.isTenderizingActive() ? this.tenderizingModelId : super.getModelId();
    }

    @Override
    public int getMaxCutCount() {
        return this.isTenderizingActive() ? this.tenderizingRequiredHits : super.getMaxCutCount();
    }

    @Override
    public int getCurrentCutCount() {
        return this.isTenderizingActive() ? this.tenderizingHits : super.getCurrentCutCount();
    }

    @Override
    public ItemStack getCurrentCutStack() {
        return this.isTenderizingActive() ? this.tenderizingInput : super.getCurrentCutStack();
    }

    private boolean isTenderizingActive() {
        // All three conditions must hold, so a loaded state with an empty results list stays
        // inactive.
        return this.tenderizingModelId != null && !this.tenderizingInput.isEmpty() && !this.tenderizingResults.isEmpty();
    }

    public boolean isTenderizing() {
        return this.isTenderizingActive();
    }

    private void playTenderizingFeedback(Level level) {
        // Particles and sound are produced only on the server level; on the client this does
        // nothing.
        if (level instanceof ServerLevel serverLevel) {
            // Three crit particles spawn at a random X and Z between 0.25 and 0.75 into the block,
            // a quarter block above its base.
            serverLevel.sendParticles(ParticleTypes.CRIT, 
            this.worldPosition.getX() + 0.25D + serverLevel.random.nextDouble() / 2.0D, 
            this.worldPosition.getY() + 0.25D, 
            this.worldPosition.getZ() + 0.25D + serverLevel.random.nextDouble() / 2.0D, 
            3, 0.0D, 0.0D, 0.0D, 0.1D);
            level.playSound(null, this.worldPosition, SoundEvents.WOOD_PLACE, SoundSource.BLOCKS, 1.0F, 1.5F + level.random.nextFloat() * 0.4F);
        }
    }

    /**
     * Clears every tenderizing field, so isTenderizingActive turns false and the parent's
     * behaviour returns.
     */
    private void resetTenderizing() {
        this.tenderizingModelId = null;
        this.tenderizingInput = ItemStack.EMPTY;
        this.tenderizingResults = List.of();
        this.tenderizingHits = 0;
        this.tenderizingRequiredHits = 0;
        this.refresh();
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // Nothing is written while inactive, so loadAdditional finds no tag and leaves the mode
        // off.
        if (!this.isTenderizingActive()) return;
        
        CompoundTag tenderizing = new CompoundTag();
        // The model id is non-null here because the active check above requires it.
        tenderizing.putString(MODEL_ID_TAG, this.tenderizingModelId.toString());
        tenderizing.put(INPUT_TAG, this.tenderizingInput.saveOptional(registries));
        ListTag results = new ListTag();
        for(ItemStack result : this.tenderizingResults) {
            results.add(result.saveOptional(registries));
        }

        tenderizing.put(RESULTS_TAG, results);
        tenderizing.putInt(HITS_TAG, this.tenderizingHits);
        tenderizing.putInt(REQUIRED_HITS_TAG, this.tenderizingRequiredHits);
        tag.put(TENDERIZING_TAG, tenderizing);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // The model id is cleared first, so a load without the tag ends inactive even if the mode
        // was active before.
        this.tenderizingModelId = null;
        if (!tag.contains(TENDERIZING_TAG, Tag.TAG_COMPOUND)) return;

        CompoundTag tenderizing = tag.getCompound(TENDERIZING_TAG);
        // Without both a model id and an input, the mode stays inactive.
        if (!tenderizing.contains(MODEL_ID_TAG) || !tenderizing.contains(INPUT_TAG)) return;

        this.tenderizingModelId = ResourceLocation.parse(tenderizing.getString(MODEL_ID_TAG));
        this.tenderizingInput = ItemStack.parseOptional(registries, tenderizing.getCompound(INPUT_TAG));
        // A missing results list reads as empty, which leaves the mode inactive.
        ListTag results = tenderizing.getList(RESULTS_TAG, Tag.TAG_COMPOUND);
        List<ItemStack> loadedResults = new ArrayList<>();

        for(int index = 0; index < results.size(); ++index) {
            loadedResults.add(ItemStack.parseOptional(registries, results.getCompound(index)));
        }

        this.tenderizingResults = List.copyOf(loadedResults);
        // The hit count is floored at 0 and the required count at 1, so a missing required value
        // reads as 1.
        this.tenderizingHits = Math.max(0, tenderizing.getInt(HITS_TAG));
        this.tenderizingRequiredHits = Math.max(1, tenderizing.getInt(REQUIRED_HITS_TAG));
    }
}
