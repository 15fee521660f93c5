/*
 * Checks cave murals from both ends. Charcoal on smooth limestone is expected to paint one of
 * three murals at random, using one charcoal each in survival. Paper on a mural is expected to
 * hand the player a recipe item recording that mural's recipe, using a sheet only in survival.
 * When the recipe is absent, it should refuse with an on-screen message and keep the paper.
 */
package com.zalmeria.kaleidoscope_cavescookery.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.alexmodguy.alexscaves.server.block.ACBlockRegistry;
import com.github.ysbbbbbb.kaleidoscopecookery.init.ModItems;
import com.github.ysbbbbbb.kaleidoscopecookery.item.RecipeItem;
import com.mojang.authlib.GameProfile;
import com.zalmeria.kaleidoscope_cavescookery.KaleidoscopeCavesCookery;
import com.zalmeria.kaleidoscope_cavescookery.init.ModBlocks;
import com.zalmeria.kaleidoscope_cavescookery.lang.ModLang;

import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

import standin.Launcher;

class CaveMuralTest {
    /**
     * One level is shared by both tests, which use separate positions.
     */
    private static final ServerLevel LEVEL = Launcher.boot(false).server().overworld();

    private static ServerPlayer player(ItemStack held) {
        ServerPlayer player = new ServerPlayer(LEVEL.getServer(), LEVEL, new GameProfile(UUID.randomUUID(), "painter"), ClientInformation.createDefault());
        LEVEL.addFreshEntity(player);
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        return player;
    }

    private static InteractionResult click(ServerPlayer player, BlockPos pos) {
        // The NORTH hit face becomes the painting's FACING in SmoothLimestoneBlock.useItemOn.
        return player.gameMode.useItemOn(player, LEVEL, player.getMainHandItem(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(pos), Direction.NORTH, pos, false));
    }

    private static RecipeItem.RecipeRecord recorded(ServerPlayer player) {
        // Takes the first recipe item anywhere in the main inventory and reads its recorded recipe
        // component; orElseThrow fails the test if none was given.
        return player.getInventory().items.stream().filter(s -> s.is(ModItems.RECIPE_ITEM.get()))
                .findFirst().orElseThrow().get(ModItems.RECIPE_RECORD.get());
    }

    @Test
    void charcoalPaintsEachMuralAndPaperCopiesItsRecipe() {
        BlockPos pos = new BlockPos(14000, 64, 0);
        ServerPlayer player = player(new ItemStack(Items.CHARCOAL, 64));
        var painted = new HashSet<Block>();
        // Sixty paintings, each on freshly reset limestone, give the random choice enough tries to
        // produce all three murals.
        for (int i = 0; i < 60; i++) {
            LEVEL.setBlockAndUpdate(pos, ACBlockRegistry.SMOOTH_LIMESTONE.get().defaultBlockState());
            click(player, pos);
            painted.add(LEVEL.getBlockState(pos).getBlock());
        }
        assertTrue(painted.containsAll(List.of(ModBlocks.AMBER_DINOSAUR_MURAL.get(), ModBlocks.DINOSAUR_PARK_MURAL.get(), ModBlocks.JUDGMENT_STEW_MURAL.get())));
        // 64 charcoal less one per painting leaves 4.
        assertEquals(4, player.getMainHandItem().getCount());

        LEVEL.setBlockAndUpdate(pos, ModBlocks.JUDGMENT_STEW_MURAL.get().defaultBlockState());
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.PAPER, 2));
        assertEquals(InteractionResult.CONSUME, click(player, pos));
        // The stew mural is expected to point at this stockpot recipe.
        var stew = LEVEL.getRecipeManager().byKey(KaleidoscopeCavesCookery.asResource("stockpot/judgment_dinosaur_stew")).orElseThrow().value();
        RecipeItem.RecipeRecord record = recorded(player);
        assertEquals(RecipeItem.STOCKPOT, record.type());
        assertTrue(ItemStack.matches(stew.getResultItem(LEVEL.registryAccess()), record.output()));
        // Empty ingredient slots are not counted, so the record holds only the real inputs.
        assertEquals(stew.getIngredients().stream().filter(i -> !i.isEmpty()).count(), record.input().size());
        // Two sheets less the one used in survival.
        assertEquals(1, player.getMainHandItem().getCount());
    }

    @Test
    void potMuralInCreativeKeepsPaperAndUnknownRecipeRefuses() {
        BlockPos pos = new BlockPos(14100, 64, 0);
        LEVEL.setBlockAndUpdate(pos, ModBlocks.AMBER_DINOSAUR_MURAL.get().defaultBlockState());
        ServerPlayer creative = player(new ItemStack(Items.PAPER));
        creative.gameMode.changeGameModeForPlayer(GameType.CREATIVE);
        click(creative, pos);
        assertEquals(RecipeItem.POT, recorded(creative).type());
        // In creative the single sheet is not used up.
        assertEquals(1, creative.getMainHandItem().getCount());

        RecipeManager recipes = LEVEL.getRecipeManager();
        // A copy of every recipe, restored in finally so later tests in the shared level still
        // find the steak recipe.
        List<RecipeHolder<?>> all = List.copyOf(recipes.getRecipes());
        // Drops the recipe the amber mural records, matching by path alone.
        recipes.replaceRecipes(all.stream().filter(h -> !h.id().getPath().equals("pot/amber_tomahawk_dinosaur_steak")).toList());
        try {
            ServerPlayer player = player(new ItemStack(Items.PAPER));
            assertEquals(InteractionResult.PASS, click(player, pos));
            // The refusal shows CAVE_MURAL_RECIPE_UNAVAILABLE with its flag true, and neither
            // paper nor mural changes.
            assertEquals(List.of(new ServerPlayer.DisplayedMessage(ModLang.CAVE_MURAL_RECIPE_UNAVAILABLE.component(), true)), player.getDisplayedMessages());
            assertEquals(1, player.getMainHandItem().getCount());
            assertEquals(ModBlocks.AMBER_DINOSAUR_MURAL.get(), LEVEL.getBlockState(pos).getBlock());
        } finally {
            recipes.replaceRecipes(all);
        }
    }
}
