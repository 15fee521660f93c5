/*
 * Drives the grottoceratops dish through real player clicks and server ticks on a booted server. A
 * raw body is placed over a floor, stuffed with fixed ingredient counts and roasted on volcanic
 * stoves. The roasted dish is then eaten bite by bite, carved with a cleaver and cleared. Each
 * test works at its own far-off x coordinate so the structures do not meet. The first test
 * shortens the cook time through the config and unloads it afterwards so other tests see defaults.
 */
package com.zalmeria.kaleidoscope_cavescookery.block;

import static com.zalmeria.kaleidoscope_cavescookery.block.GrottoceratopsPreparationBlock.COOKED;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.alexmodguy.alexscaves.server.block.ACBlockRegistry;
import com.github.alexmodguy.alexscaves.server.item.ACItemRegistry;
import com.mojang.authlib.GameProfile;
import com.zalmeria.kaleidoscope_cavescookery.block.food.VolcanicRoastedGrottoceratopsBlock;
import com.zalmeria.kaleidoscope_cavescookery.blockentity.GrottoceratopsPreparationBlockEntity;
import com.zalmeria.kaleidoscope_cavescookery.config.ModConfig;
import com.zalmeria.kaleidoscope_cavescookery.init.ModBlocks;
import com.zalmeria.kaleidoscope_cavescookery.init.ModItems;
import com.zalmeria.kaleidoscope_cavescookery.lang.ModLang;

import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;

import org.junit.jupiter.api.Test;

import standin.Launcher;

class GrottoceratopsTest {
    private static final Launcher.Booted GAME = Launcher.boot(false);
    private static final ServerLevel LEVEL = GAME.server().overworld();

    // Facing west the player places the dish facing east: 5 blocks along x, 3 along z.
    private static ServerPlayer player(BlockPos c) {
        // A fresh player with a random id for each call, added to the level so its clicks and
        // inventory work.
        ServerPlayer p = new ServerPlayer(GAME.server(), LEVEL, new GameProfile(UUID.randomUUID(), "cook"), ClientInformation.createDefault());
        p.moveTo(c.getX() + 0.5, c.getY() + 2, c.getZ() + 3.5, 90, 0);
        LEVEL.addFreshEntity(p);
        return p;
    }

    /**
     * Puts the stack in the main hand and right-clicks the top face at the block's centre; the
     * stack object itself is used, so tests read its count afterwards.
     */
    private static void click(ServerPlayer p, BlockPos pos, ItemStack stack) {
        p.setItemInHand(InteractionHand.MAIN_HAND, stack);
        p.gameMode.useItemOn(p, LEVEL, stack, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    /**
     * Sums the counts of that item over the main inventory only.
     */
    private static int count(ServerPlayer p, ItemLike item) {
        return p.getInventory().items.stream().filter(s -> s.is(item.asItem())).mapToInt(ItemStack::getCount).sum();
    }

    private static void floor(BlockPos c, Block block) {
        // Lays a 5 × 3 floor one block below the anchor, matching the lower layer's footprint.
        for (int x = -2; x <= 2; x++) for (int z = -1; z <= 1; z++) LEVEL.setBlockAndUpdate(c.offset(x, -1, z), block.defaultBlockState());
    }

    // The 3x5 lower layer and the upper body (middle rows and both ends of the spine) all hold the block.
    private static void assertStructure(BlockPos c, Block block, boolean cooked) {
        for (int x = -2; x <= 2; x++) for (int z = -1; z <= 1; z++) {
            assertTrue(LEVEL.getBlockState(c.offset(x, 0, z)).is(block));
            assertEquals(cooked, LEVEL.getBlockState(c.offset(x, 0, z)).getValue(COOKED));
            // The upper layer holds the whole middle row plus the inner three blocks of the outer
            // rows: 5 + 3 + 3 = 11 blocks, with the four corners empty.
            assertEquals(z == 0 || Math.abs(x) < 2, LEVEL.getBlockState(c.offset(x, 1, z)).is(block));
        }
    }

    private static void assertGone(BlockPos c) {
        for (int x = -2; x <= 2; x++) for (int z = -1; z <= 1; z++) for (int y = 0; y < 2; y++) assertTrue(LEVEL.getBlockState(c.offset(x, y, z)).isAir());
    }

    private static void tick(int n) {
        // Runs one full server tick each time; the always-true supplier means a tick is never cut
        // short.
        for (int i = 0; i < n; i++) GAME.server().tickServer(() -> true);
    }

    @Test
    void rawGrottoceratopsIsStuffedRoastedOnStovesAndTakenOut() {
        // Cook time becomes 7 ticks so the roast can be seen to finish between tick 6 and tick 7.
        ModConfig.SERVER_SPEC.acceptValues(Map.of("chopping_board.grottoceratopsCookTime", "7"));
        try {
            BlockPos c = new BlockPos(3000, 70, 0);
            ServerPlayer p = player(c);
            floor(c, ModBlocks.VOLCANIC_STOVE.get());
            // Clicking the top of the floor block below the anchor places the raw body with the
            // anchor at c.
            click(p, c.below(), new ItemStack(ModBlocks.RAW_GROTTOCERATOPS.asItem()));
            assertStructure(c, ModBlocks.RAW_GROTTOCERATOPS.get(), false);
            assertInstanceOf(GrottoceratopsPreparationBlockEntity.class, LEVEL.getBlockEntity(c));

            // Ingredients fed in by hand with how many of each are taken; each stack of 8 ends at
            // 8 minus that count.
            Item[] items = {ACBlockRegistry.TREE_STAR.get().asItem(), ModItems.VOLCANO_GRILLED_STEAK.get(), ModBlocks.TOMATO_SERENE_SALAD.asItem(),
                    Items.PUMPKIN, com.github.ysbbbbbb.kaleidoscopecookery.init.ModItems.TOMATO.get()};
            int[] needed = {2, 4, 2, 2, 3};
            for (int i = 0; i < items.length; i++) {
                ItemStack stack = new ItemStack(items[i], 8);
                for (int n = 0; n < needed[i]; n++) click(p, c.offset(2, 0, 1), stack);
                assertEquals(8 - needed[i], stack.getCount());
            }
            // Two smooth limestone came back, one for each of the two salads taken.
            assertEquals(2, count(p, ACBlockRegistry.SMOOTH_LIMESTONE.get()));
            // The upper layer's item handler, asked without a side.
            IItemHandler handler = LEVEL.getCapability(Capabilities.ItemHandler.BLOCK, c.offset(-1, 1, 0), null);
            ItemStack beef = new ItemStack(Items.BEEF);
            // Beef is no ingredient, so the very same stack comes back untouched.
            assertSame(beef, handler.insertItem(4, beef, false));
            // Of three more tomatoes offered to slot 4, one is taken and two come back; that one
            // completes the filling and the body turns stuffed.
            assertEquals(2, handler.insertItem(4, new ItemStack(items[4], 3), false).getCount());
            assertStructure(c, ModBlocks.STUFFED_GROTTOCERATOPS.get(), false);

            tick(6);
            assertFalse(LEVEL.getBlockState(c).getValue(COOKED));
            tick(1);
            assertStructure(c, ModBlocks.STUFFED_GROTTOCERATOPS.get(), true);
            // A sneaking click with an empty hand leaves the cooked body in place.
            p.setShiftKeyDown(true);
            click(p, c.offset(0, 1, -1), ItemStack.EMPTY);
            p.setShiftKeyDown(false);
            assertStructure(c, ModBlocks.STUFFED_GROTTOCERATOPS.get(), true);
            // Clicking with smooth limestone takes the roast out: one roasted dish in the
            // inventory and every block of the structure gone.
            click(p, c.offset(0, 1, -1), new ItemStack(ACBlockRegistry.SMOOTH_LIMESTONE.get()));
            assertEquals(1, count(p, ModBlocks.VOLCANIC_ROASTED_GROTTOCERATOPS.get()));
            assertGone(c);
        } finally {
            // Unloading restores the default cook time even when an assertion fails.
            ModConfig.SERVER_SPEC.unload();
        }
    }

    @Test
    void preparationRefusesBadPlacesItemsAndFloorsAndGivesBackWhenSneaking() {
        BlockPos c = new BlockPos(3100, 70, 0);
        ServerPlayer p = player(c);
        floor(c, Blocks.STONE);
        // A stone block where the upper spine's east end would go makes the placement fail, and
        // the raw item is not used.
        LEVEL.setBlockAndUpdate(c.offset(2, 1, 0), Blocks.STONE.defaultBlockState());
        ItemStack raw = new ItemStack(ModBlocks.RAW_GROTTOCERATOPS.asItem());
        click(p, c.below(), raw);
        assertTrue(LEVEL.getBlockState(c).isAir());
        assertEquals(1, raw.getCount());
        LEVEL.setBlockAndUpdate(c.offset(2, 1, 0), Blocks.AIR.defaultBlockState());

        // With the spot cleared, the same stack now places the body.
        click(p, c.below(), raw);
        ItemStack beef = new ItemStack(Items.BEEF, 4);
        // Beef is refused; the four stars clicked three times lose only two, so no more than two
        // are taken.
        click(p, c, beef);
        ItemStack stars = new ItemStack(ACBlockRegistry.TREE_STAR.get(), 4);
        for (int i = 0; i < 3; i++) click(p, c, stars);
        click(p, c, new ItemStack(ModBlocks.TOMATO_SERENE_SALAD.asItem(), 2));
        assertEquals(4, beef.getCount());
        assertEquals(2, stars.getCount());
        // A sneaking click with an empty hand on a lower corner takes the whole body apart and
        // gives back the body and the taken stars.
        p.setShiftKeyDown(true);
        click(p, c.offset(-2, 0, 1), ItemStack.EMPTY);
        p.setShiftKeyDown(false);
        assertGone(c);
        assertEquals(1, count(p, ModBlocks.RAW_GROTTOCERATOPS.get()));
        assertEquals(2, count(p, ACBlockRegistry.TREE_STAR.get()));
        // the salad gave its smooth limestone when it went in, so it does not come back whole
        assertEquals(0, count(p, ModBlocks.TOMATO_SERENE_SALAD.get()));
        assertEquals(1, count(p, ACBlockRegistry.SMOOTH_LIMESTONE.get()));

        // A stuffed body over a floor with one stove missing never cooks.
        BlockPos d = new BlockPos(3200, 70, 0);
        floor(d, ModBlocks.VOLCANIC_STOVE.get());
        // One stove of the floor is swapped for stone, so the body sits on an incomplete set of
        // stoves.
        LEVEL.setBlockAndUpdate(d.offset(2, -1, 1), Blocks.STONE.defaultBlockState());
        click(p, d.below(), new ItemStack(ModBlocks.STUFFED_GROTTOCERATOPS.asItem()));
        assertStructure(d, ModBlocks.STUFFED_GROTTOCERATOPS.get(), false);
        // One tick more than the configured cook time still leaves it uncooked.
        tick(ModConfig.grottoceratopsCookTime() + 1);
        assertStructure(d, ModBlocks.STUFFED_GROTTOCERATOPS.get(), false);
    }

    @Test
    void roastedGrottoceratopsIsEatenCarvedAndCleared() {
        BlockPos c = new BlockPos(3300, 70, 0);
        ServerPlayer p = player(c);
        // The roasted dish stands on plain stone; it needs no stoves.
        floor(c, Blocks.STONE);
        Block dish = ModBlocks.VOLCANIC_ROASTED_GROTTOCERATOPS.get();
        VolcanicRoastedGrottoceratopsBlock block = ModBlocks.VOLCANIC_ROASTED_GROTTOCERATOPS.get();
        click(p, c.below(), new ItemStack(dish));
        assertTrue(LEVEL.getBlockState(c.offset(2, 1, 0)).is(dish));
        assertTrue(LEVEL.getBlockState(c.offset(-2, 1, 0)).is(dish));
        ItemStack cleaver = new ItemStack(ModItems.LIMESTONE_BONE_CLEAVER.get());
        // Twelve bites, each with the food level emptied first so the player can eat. Bites 3 to 6
        // need the cleaver: an empty hand at bite 3 and the cleaver at bite 0 are both refused and
        // leave the bite count unchanged. The west spine end goes once the count reaches 8, the
        // east end at 12.
        for (int bite = 0; bite < 12; bite++) {
            p.getFoodData().setFoodLevel(0);
            if (bite == 0 || bite == 3) {
                click(p, c.offset(1, 1, 0), bite == 0 ? cleaver : ItemStack.EMPTY);
                assertEquals(bite, LEVEL.getBlockState(c).getValue(block.getBites()));
            }
            click(p, c.offset(1, 1, 0), bite >= 3 && bite < 7 ? cleaver : ItemStack.EMPTY);
            assertEquals(bite + 1, LEVEL.getBlockState(c).getValue(block.getBites()));
            assertEquals(bite >= 7, LEVEL.getBlockState(c.offset(-2, 1, 0)).isAir());
            assertEquals(bite >= 11, LEVEL.getBlockState(c.offset(2, 1, 0)).isAir());
        }
        // The last message seen is the action-bar notice from the refused empty-hand click at bite
        // 3.
        var message = p.getDisplayedMessages().getLast();
        assertTrue(message.actionBar());
        assertEquals(ModLang.GROTTOCERATOPS_CLEAVER_REQUIRED.enUs(), message.message().getString());
        // Four carved bites give four hams and four points of cleaver wear.
        assertEquals(4, count(p, ModItems.GROTTOCERATOPS_HAM.get()));
        assertEquals(4, cleaver.getDamageValue());
        assertEquals(1, count(p, ACItemRegistry.PRIMORDIAL_HELMET.get()));

        // A click on the lower layer of the finished dish clears it and hands back its bones.
        click(p, c.offset(-1, 0, 1), ItemStack.EMPTY);
        assertEquals(2, count(p, ACBlockRegistry.BONE_RIBS.get()));
        assertEquals(1, count(p, ACBlockRegistry.THIN_BONE.get()));
        assertGone(c);
    }
}
