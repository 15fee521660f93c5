/*
 * Adds two steps to the chopping board's onCutItem, one on each side of its refresh() call. Before
 * refresh, on the server and with the extinction cleaver, it converts the board's results once via
 * CookingConversionUtil. It may re-resolve the model and records whether feedback is owed. After
 * refresh, it plays particles and a sound for that conversion, then may break a fragile board cut
 * with either bone cleaver. The once-per-contents flag is cleared in resetBoardData and kept in
 * the block entity's NBT, so a reload does not convert the same results again.
 */
package com.zalmeria.kaleidoscope_cavescookery.mixin;

import com.github.ysbbbbbb.kaleidoscopecookery.blockentity.kitchen.ChoppingBoardBlockEntity;
import com.zalmeria.kaleidoscope_cavescookery.config.ModConfig;
import com.zalmeria.kaleidoscope_cavescookery.init.ModItems;
import com.zalmeria.kaleidoscope_cavescookery.init.tag.ModBlockTags;
import com.zalmeria.kaleidoscope_cavescookery.util.ChoppingBoardModelResolver;
import com.zalmeria.kaleidoscope_cavescookery.util.CookingConversionUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ChoppingBoardBlockEntity.class)
public abstract class ChoppingBoardBlockEntityMixin {
    /**
     * NBT key under which the processed flag is saved and loaded.
     */
    @Unique
    private static final String KCC_COOKING_PROCESSED = "KaleidoscopeCavesCookeryCookingProcessed";

    @Shadow(remap = false)
    private List<ItemStack> results;

    @Shadow(remap = false)
    private ResourceLocation modelId;

    /**
     * True once the current contents have been through conversion; blocks any repeat until
     * resetBoardData runs.
     */
    @Unique
    private boolean kcc$cookingProcessed;

    /**
     * Carries the result of the pre-refresh step to the post-refresh step within the same
     * onCutItem call.
     */
    @Unique
    private boolean kcc$pendingCookingFeedback;

    @Inject(
            method = "onCutItem",
            at = @At(value = "INVOKE", target = "Lcom/github/ysbbbbbb/kaleidoscopecookery/blockentity/kitchen/ChoppingBoardBlockEntity;refresh()V", remap = false),
            remap = false
    )
    private void kcc$convertResults(Level level, LivingEntity user, ItemStack cutterItem,
                                    CallbackInfoReturnable<Boolean> cir) {
        // Conversion runs only server-side, only once per board contents, and only for the
        // extinction cleaver.
        if (level.f_46443_
                || kcc$cookingProcessed
                || !cutterItem.m_150930_((Item) ModItems.EXTINCTION_BONE_CLEAVER.get())) {
            return;
        }

        CookingConversionUtil.ConversionResult conversion = CookingConversionUtil.convert(level, this.results);
        this.results = conversion.results();
        // Set even when nothing converted, so later cuts on the same contents never retry.
        this.kcc$cookingProcessed = true;

        // The model is re-resolved only when every food result was converted; an empty Optional
        // from the resolver keeps the old modelId.
        if (conversion.changed() && conversion.allFoodResultsConverted()) {
            ChoppingBoardBlockEntity board = (ChoppingBoardBlockEntity) (Object) this;
            ChoppingBoardModelResolver.resolve(
                    level,
                    board.getCurrentCutStack(),
                    this.results,
                    this.modelId,
                    board.getMaxCutCount()
            ).ifPresent(resolvedModel -> this.modelId = resolvedModel);
        }

        // Feedback is owed only when the conversion changed the results.
        this.kcc$pendingCookingFeedback = conversion.changed();
    }

    @Inject(
            method = "onCutItem",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/github/ysbbbbbb/kaleidoscopecookery/blockentity/kitchen/ChoppingBoardBlockEntity;refresh()V",
                    shift = At.Shift.AFTER,
                    remap = false
            ),
            remap = false
    )
    private void kcc$playCookingFeedback(Level level, LivingEntity user, ItemStack cutterItem,
                                         CallbackInfoReturnable<Boolean> cir) {
        // Read then reset right away, so one conversion produces feedback once and later cuts do
        // not replay it.
        boolean cookingFeedback = this.kcc$pendingCookingFeedback;
        this.kcc$pendingCookingFeedback = false;

        if (cookingFeedback && level instanceof ServerLevel serverLevel) {
            ChoppingBoardBlockEntity board = (ChoppingBoardBlockEntity) (Object) this;
            BlockPos pos = board.m_58899_();
            // Spawns 7 particles centred on the block, 0.35 above its base, spread 0.18 sideways
            // and 0.08 vertically.
            serverLevel.m_8767_(
                    ParticleTypes.f_123796_,
                    pos.m_123341_() + 0.5D,
                    pos.m_123342_() + 0.35D,
                    pos.m_123343_() + 0.5D,
                    7,
                    0.18D,
                    0.08D,
                    0.18D,
                    0.01D
            );
            serverLevel.m_8767_(
                    ParticleTypes.f_123762_,
                    pos.m_123341_() + 0.5D,
                    pos.m_123342_() + 0.35D,
                    pos.m_123343_() + 0.5D,
                    3,
                    0.12D,
                    0.05D,
                    0.12D,
                    0.01D
            );
            level.m_5594_(
                    null,
                    pos,
                    SoundEvents.f_11937_,
                    SoundSource.BLOCKS,
                    0.3F,
                    1.35F
            );
        }

        // The break attempt runs after every cut that reaches this point, whether or not feedback
        // played.
        this.kcc$tryBreakBoard(level, user, cutterItem);
    }

    @Unique
    private void kcc$tryBreakBoard(Level level, LivingEntity user, ItemStack cutterItem) {
        // Only the limestone and extinction cleavers can break a board, and only on the server.
        if (level.f_46443_
                || (!cutterItem.m_150930_((Item) ModItems.LIMESTONE_BONE_CLEAVER.get())
                && !cutterItem.m_150930_((Item) ModItems.EXTINCTION_BONE_CLEAVER.get()))) {
            return;
        }

        ChoppingBoardBlockEntity board = (ChoppingBoardBlockEntity) (Object) this;
        BlockPos pos = board.m_58899_();
        // The block must carry the fragile-board tag and still hold this very block entity, so a
        // replaced or removed board is left alone.
        if (!level.m_8055_(pos).m_204336_(ModBlockTags.FRAGILE_CHOPPING_BOARDS)
                || level.m_7702_(pos) != board) {
            return;
        }

        // The earlier guard leaves only the two cleavers, so anything that is not limestone here
        // is the extinction cleaver.
        double chance = cutterItem.m_150930_((Item) ModItems.LIMESTONE_BONE_CLEAVER.get())
                ? ModConfig.limestoneCleaverBoardBreakChance()
                : ModConfig.extinctionCleaverBoardBreakChance();
        // The roll is in [0, 1) and breaks the board only when below chance. For example, with
        // chance 0.25 a roll of 0.1 breaks it and 0.3 does not. A chance of 0 or less never breaks
        // it, and 1 or more always does.
        if (chance <= 0.0D || level.f_46441_.m_188500_() >= chance) {
            return;
        }

        // Finished boards drop their results, unfinished ones drop the item being cut
        List<ItemStack> drops = new ArrayList<>();
        if (board.getCurrentCutCount() >= board.getMaxCutCount()) {
            for (ItemStack result : this.results) {
                if (!result.m_41619_()) {
                    // Copies are dropped, so the spawned items do not share stacks with the
                    // board's results list.
                    drops.add(result.m_41777_());
                }
            }
        } else if (!board.getCurrentCutStack().m_41619_()) {
            // Only a single item of the stack being cut is dropped, whatever its count.
            drops.add(board.getCurrentCutStack().m_255036_(1));
        }

        // The board is removed without its own block drop. The collected items pop out only if the
        // block was actually destroyed.
        if (level.m_7740_(pos, false, user, 3)) {
            for (ItemStack drop : drops) {
                ChoppingBoardBlockEntity.popResource(level, pos, drop);
            }
        }
    }

    @Inject(method = "resetBoardData", at = @At(value = "HEAD", remap = false), remap = false)
    private void kcc$resetCookingProcessed(CallbackInfo ci) {
        // Clearing both flags lets the next contents placed on the board be converted and give
        // feedback again.
        this.kcc$cookingProcessed = false;
        this.kcc$pendingCookingFeedback = false;
    }

    @Inject(method = "saveAdditional", at = @At("TAIL"))
    private void kcc$saveCookingProcessed(CompoundTag tag, CallbackInfo ci) {
        tag.m_128379_(KCC_COOKING_PROCESSED, this.kcc$cookingProcessed);
    }

    @Inject(method = "load", at = @At("TAIL"))
    private void kcc$loadCookingProcessed(CompoundTag tag, CallbackInfo ci) {
        // A board saved without this key reads back as false and so can still be converted.
        this.kcc$cookingProcessed = tag.m_128471_(KCC_COOKING_PROCESSED);
    }
}
