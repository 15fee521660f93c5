/*
 * Hooks the chopping board's cut events to give two bone cleavers extra behaviour. With the
 * extinction cleaver, the modify stage converts the cut results through CookingConversionUtil once
 * per board, may swap the board's displayed model, and queues the board for smoke-and-hiss
 * feedback. The post stage plays that feedback and then, for either cleaver, may break a fragile
 * board and drop what was on it. A persistent-data flag blocks repeated conversion until the reset
 * event clears it, along with any queued feedback.
 */
package com.zalmeria.kaleidoscope_cavescookery.event;

import com.bmt.kaleidoscope_lib.api.event.ChoppingBoardEvent;
import com.github.ysbbbbbb.kaleidoscopecookery.blockentity.kitchen.ChoppingBoardBlockEntity;
import com.zalmeria.kaleidoscope_cavescookery.config.ModConfig;
import com.zalmeria.kaleidoscope_cavescookery.init.ModItems;
import com.zalmeria.kaleidoscope_cavescookery.init.tag.ModBlockTags;
import com.zalmeria.kaleidoscope_cavescookery.util.ChoppingBoardModelResolver;
import com.zalmeria.kaleidoscope_cavescookery.util.CookingConversionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;

import org.jetbrains.annotations.Nullable;

@EventBusSubscriber(modid = "kaleidoscope_cavescookery")
public final class ChoppingBoardEvents {
    /**
     * Lives in the board's persistent data, so the once-only conversion flag stays with the block
     * entity until a reset removes it.
     */
    public static final String COOKING_PROCESSED_KEY = "kaleidoscope_cavescookery:cooking_processed";
    /**
     * Links a modify call to the post call of the same cut; the weak keys let a board that is
     * unloaded before a post or reset be collected instead of held.
     */
    private static final Set<ChoppingBoardBlockEntity> PENDING_COOKING_FEEDBACK =
            Collections.newSetFromMap(new WeakHashMap<>());

    private ChoppingBoardEvents() {}

    @SubscribeEvent
    public static void modifyCut(ChoppingBoardEvent.Modify event) {
        ChoppingBoardBlockEntity board = event.getBlockEntity();
        Level level = board.getLevel();
        ItemStack cutterItem = event.getCutterItem();
        // Other cutters, client-side calls and boards already flagged leave the results untouched.
        if (!(level instanceof ServerLevel)
                || !cutterItem.is(ModItems.EXTINCTION_BONE_CLEAVER.get())
                || hasCookingProcessed(board)) {
            return;
        }

        CookingConversionUtil.ConversionResult conversion = CookingConversionUtil.convert(level, event.getResults());
        event.setResults(conversion.results());
        // Flagged even when nothing changed, so later cuts of the same item are not run through
        // conversion again.
        board.getPersistentData().putBoolean(COOKING_PROCESSED_KEY, true);

        // The model is swapped only when every food result was converted, so a partly converted
        // cut keeps its normal look; an empty resolve also leaves the model as it is.
        if (conversion.changed() && conversion.allFoodResultsConverted()) {
            ChoppingBoardModelResolver.resolve(
                    level,
                    board.getCurrentCutStack(),
                    conversion.results(),
                    event.getModelId(),
                    board.getMaxCutCount()).ifPresent(event::setModelId);
        }

        if (conversion.changed()) {
            PENDING_COOKING_FEEDBACK.add(board);
        }
    }

    @SubscribeEvent
    public static void postCut(ChoppingBoardEvent.Post event) {
        ChoppingBoardBlockEntity board = event.getBlockEntity();
        // Removed before the side check so an entry never outlives its cut, whichever side fires
        // the event.
        boolean cookingFeedback = PENDING_COOKING_FEEDBACK.remove(board);
        Level level = board.getLevel();
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }
        if (cookingFeedback) {
            BlockPos pos = board.getBlockPos();
            double x = pos.getX() + 0.5;
            double y = pos.getY() + 0.35;
            double z = pos.getZ() + 0.5;
            serverLevel.sendParticles(ParticleTypes.CLOUD, x, y, z, 7, 0.18, 0.08, 0.18, 0.01);
            serverLevel.sendParticles(ParticleTypes.SMOKE, x, y, z, 3, 0.12, 0.05, 0.12, 0.01);
            level.playSound(null, pos, SoundEvents.FIRE_EXTINGUISH, SoundSource.BLOCKS, 0.3f, 1.35f);
        }
        // Runs after the feedback, so the particles and sound still play at the board's position
        // if it breaks.
        tryBreakBoard(board, serverLevel, event.getUser(), event.getCutterItem(), event.getResults());
    }

    @SubscribeEvent
    public static void reset(ChoppingBoardEvent.Reset event) {
        ChoppingBoardBlockEntity board = event.getBlockEntity();
        if (board.getLevel() instanceof ServerLevel) {
            board.getPersistentData().remove(COOKING_PROCESSED_KEY);
            PENDING_COOKING_FEEDBACK.remove(board);
        }
    }

    private static boolean hasCookingProcessed(ChoppingBoardBlockEntity board) {
        return board.getPersistentData().getBoolean(COOKING_PROCESSED_KEY);
    }

    private static void tryBreakBoard(
            ChoppingBoardBlockEntity board,
            ServerLevel level,
            @Nullable LivingEntity user,
            ItemStack cutterItem,
            List<ItemStack> results) {
        // Only the two bone cleavers can break a board.
        if (!cutterItem.is(ModItems.LIMESTONE_BONE_CLEAVER.get())
                && !cutterItem.is(ModItems.EXTINCTION_BONE_CLEAVER.get())) {
            return;
        }

        BlockPos pos = board.getBlockPos();
        // The block must carry the fragile tag and still hold this very block entity, so a board
        // that has been replaced in the meantime is left alone.
        if (!level.getBlockState(pos).is(ModBlockTags.FRAGILE_CHOPPING_BOARDS)
                || level.getBlockEntity(pos) != board) {
            return;
        }

        double chance = cutterItem.is(ModItems.LIMESTONE_BONE_CLEAVER.get())
                ? ModConfig.limestoneCleaverBoardBreakChance()
                : ModConfig.extinctionCleaverBoardBreakChance();
        // nextDouble is in [0, 1), so a chance of 0.25 breaks about a quarter of the time, 1.0 or
        // more always breaks, and 0 or less never does.
        if (chance <= 0.0 || level.random.nextDouble() >= chance) {
            return;
        }

        List<ItemStack> drops = new ArrayList<>();
        // When this cut finished the item, copies of the non-empty results are dropped; otherwise
        // a single item from the stack still being cut is returned.
        if (board.getCurrentCutCount() >= board.getMaxCutCount()) {
            for (ItemStack result : results) {
                if (!result.isEmpty()) {
                    drops.add(result.copy());
                }
            }
        } else if (!board.getCurrentCutStack().isEmpty()) {
            drops.add(board.getCurrentCutStack().copyWithCount(1));
        }

        // Passing false means the board drops nothing of its own, and the saved items are popped
        // only if the block was actually removed.
        if (level.destroyBlock(pos, false, user, 3)) {
            for (ItemStack drop : drops) {
                ChoppingBoardBlockEntity.popResource(level, pos, drop);
            }
        }
    }
}
