/*
 * Tests the volcanic stove through real clicks, server ticks, item handlers, saving and breaking.
 * Its top is split into four quarters, each a slot with its own status and countdown. The clicked
 * point on the top face picks the slot: (0.2, 0.2) is slot 0, (0.8, 0.2) slot 1 and (0.8, 0.8)
 * slot 3. Beef cooks 200 ticks per side with a shovel flip between. A missed flip or an
 * uncollected result burns. Raw chicken cooks 240 ticks on slot 0 and occupies the whole top.
 * JUnit makes a new instance per test, so each test gets a fresh player.
 */
package com.zalmeria.kaleidoscope_cavescookery.blockentity;

import static com.zalmeria.kaleidoscope_cavescookery.blockentity.VolcanicStoveBlockEntity.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import com.zalmeria.kaleidoscope_cavescookery.init.ModBlocks;
import com.zalmeria.kaleidoscope_cavescookery.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;

import org.junit.jupiter.api.Test;

import standin.Launcher;

class VolcanicStoveTest {
    private static final MinecraftServer server = Launcher.boot(false).server();
    private static final ServerLevel level = server.overworld();
    private static final Item STEAK = ModItems.VOLCANO_GRILLED_STEAK.get();
    private final ServerPlayer player = new ServerPlayer(server, level, new GameProfile(UUID.randomUUID(), "cook"), ClientInformation.createDefault());

    // Places a stove with its item on stone, as a player would, and returns it.
    private VolcanicStoveBlockEntity stove(BlockPos pos) {
        // The player is added on every call so its clicks act in the level.
        level.addFreshEntity(player);
        level.setBlockAndUpdate(pos.below(), Blocks.STONE.defaultBlockState());
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModBlocks.VOLCANIC_STOVE.asItem()));
        // Places the stove from an item held by the player, on the stone below.
        click(pos.below(), 0.5, 0.5);
        return (VolcanicStoveBlockEntity) level.getBlockEntity(pos);
    }

    // A right click on the top face at (dx, dz) within the block, with what the player holds.
    private boolean click(BlockPos pos, double dx, double dz) {
        // The hit lies on the top face, offset within the block by (dx, dz), which decides the
        // quarter.
        Vec3 hit = new Vec3(pos.getX() + dx, pos.getY() + 1, pos.getZ() + dz);
        // True only when the click was used, which tests take as accepted or refused.
        return player.gameMode.useItemOn(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND, new BlockHitResult(hit, Direction.UP, pos, false)).consumesAction();
    }

    private boolean click(BlockPos pos, double dx, double dz, ItemStack held) {
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        return click(pos, dx, dz);
    }

    private static ItemStack shovel() {
        return new ItemStack(com.github.ysbbbbbb.kaleidoscopecookery.init.ModItems.KITCHEN_SHOVEL.get());
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tickServer(() -> true);
    }

    @Test
    void beefIsGrilledFlippedAndTakenWithTheShovel() {
        BlockPos pos = new BlockPos(3000, 64, 0);
        VolcanicStoveBlockEntity stove = stove(pos);
        // The second beef is left in the stack, so one click that takes one leaves 1.
        ItemStack beef = new ItemStack(Items.BEEF, 2), shovel = shovel();
        assertTrue(click(pos, 0.2, 0.2, beef));
        assertEquals(1, beef.getCount());
        assertEquals(COOKING, stove.getStatus(0));
        // After 199 ticks the first side is still cooking; the 200th asks for a flip.
        tick(199);
        assertEquals(COOKING, stove.getStatus(0));
        tick(1);
        assertEquals(WAITING_FLIP, stove.getStatus(0));
        // Flipping costs the shovel one point of durability and starts the second side.
        assertTrue(click(pos, 0.2, 0.2, shovel));
        assertEquals(COOKING, stove.getStatus(0));
        assertEquals(1, shovel.getDamageValue());
        tick(200);
        assertEquals(READY, stove.getStatus(0));
        // Any point in the same quarter reaches slot 0, and the shovel collects the steak.
        assertTrue(click(pos, 0.3, 0.4, shovel));
        assertEquals(EMPTY, stove.getStatus(0));
        assertTrue(player.getInventory().contains(new ItemStack(STEAK)));
    }

    @Test
    void missedFlipAndForgottenResultBurnOnTheirOwnClocks() {
        BlockPos pos = new BlockPos(3000, 64, 300);
        VolcanicStoveBlockEntity stove = stove(pos);
        ItemStack beef = new ItemStack(Items.BEEF, 2), shovel = shovel();
        // Slot 0 starts at tick 0 and slot 3 at tick 100. Slot 0 waits to flip from tick 200 and
        // burns at 400. Slot 3 is flipped at 300, is ready at 500 and then burns READY_BURN_TICKS
        // later.
        click(pos, 0.2, 0.2, beef);
        tick(100);
        click(pos, 0.8, 0.8, beef);
        tick(100);
        assertEquals(WAITING_FLIP, stove.getStatus(0));
        assertEquals(COOKING, stove.getStatus(3));
        tick(100);
        click(pos, 0.8, 0.8, shovel);
        tick(99);
        assertEquals(WAITING_FLIP, stove.getStatus(0));
        tick(1);
        assertEquals(BURNT, stove.getStatus(0));
        // A burnt slot shows dark grill instead of the food.
        assertTrue(ItemStack.isSameItem(new ItemStack(ModItems.DARK_GRILL.get()), stove.getRenderStack(0)));
        tick(100);
        assertEquals(READY, stove.getStatus(3));
        tick(READY_BURN_TICKS - 1);
        assertEquals(READY, stove.getStatus(3));
        tick(1);
        assertEquals(BURNT, stove.getStatus(3));
        assertTrue(ItemStack.isSameItem(new ItemStack(ModItems.DARK_GRILL.get()), stove.getRenderStack(3)));
    }

    @Test
    void rawChickenTakesTheWholeTop() {
        BlockPos busy = new BlockPos(3000, 64, 600), pos = new BlockPos(3000, 64, 900);
        VolcanicStoveBlockEntity busyStove = stove(busy);
        ItemStack chicken = new ItemStack(Items.CHICKEN, 2), beef = new ItemStack(Items.BEEF, 2);
        click(busy, 0.8, 0.2, beef);
        // Chicken at (0.2, 0.8) is refused while beef is on the top, and the stack stays at 2.
        assertFalse(click(busy, 0.2, 0.8, chicken));
        assertEquals(2, chicken.getCount());
        assertEquals(EMPTY, busyStove.getStatus(2));

        VolcanicStoveBlockEntity stove = stove(pos);
        assertTrue(click(pos, 0.8, 0.8, chicken));
        assertEquals(COOKING, stove.getStatus(0));
        // With chicken on, more beef is refused, so the beef stack keeps its one item.
        assertFalse(click(pos, 0.8, 0.2, beef));
        assertEquals(1, beef.getCount());
        // Chicken needs no flip and goes straight from cooking to ready after 240 ticks.
        tick(239);
        assertEquals(COOKING, stove.getStatus(0));
        tick(1);
        assertEquals(READY, stove.getStatus(0));
        assertTrue(click(pos, 0.8, 0.8, shovel()));
        assertTrue(player.getInventory().contains(new ItemStack(ModItems.VOLCANIC_LAVA_CHICKEN.get())));
        assertEquals(EMPTY, stove.getStatus(0));
    }

    @Test
    void blockedTopPausesAndWrongItemsAreRefused() {
        BlockPos pos = new BlockPos(3000, 64, 1200);
        VolcanicStoveBlockEntity stove = stove(pos);
        ItemStack stick = new ItemStack(Items.STICK), beef = new ItemStack(Items.BEEF, 2);
        // Sticks and an empty hand are refused without changing the slot or the stack.
        assertFalse(click(pos, 0.2, 0.2, stick));
        assertFalse(click(pos, 0.2, 0.2, ItemStack.EMPTY));
        assertEquals(EMPTY, stove.getStatus(0));
        assertEquals(1, stick.getCount());

        click(pos, 0.2, 0.2, beef);
        tick(50);
        // A block on top pauses cooking and refuses new food.
        level.setBlockAndUpdate(pos.above(), Blocks.STONE.defaultBlockState());
        assertFalse(click(pos, 0.8, 0.8, beef));
        tick(300);
        // getCurrentTick counts down what is left: 200 - 50 = 150, unchanged through 300 blocked
        // ticks.
        assertEquals(150, stove.getCurrentTick(0));
        level.setBlockAndUpdate(pos.above(), Blocks.AIR.defaultBlockState());
        // Once the top is clear, the remaining 150 ticks run out and the flip is due.
        tick(150);
        assertEquals(WAITING_FLIP, stove.getStatus(0));
    }

    @Test
    void itemHandlerInsertsFromTopAndGivesOnlyFinishedFood() {
        BlockPos pos = new BlockPos(3000, 64, 1500);
        VolcanicStoveBlockEntity stove = stove(pos);
        IItemHandler top = level.getCapability(Capabilities.ItemHandler.BLOCK, pos, Direction.UP);
        IItemHandler side = level.getCapability(Capabilities.ItemHandler.BLOCK, pos, Direction.EAST);
        // The side refuses inserts and hands back both items; the top takes one of two into slot
        // 1.
        assertEquals(2, side.insertItem(1, new ItemStack(Items.BEEF, 2), false).getCount());
        assertEquals(1, top.insertItem(1, new ItemStack(Items.BEEF, 2), false).getCount());
        assertEquals(COOKING, stove.getStatus(1));
        // The side gives nothing while food is cooking.
        assertTrue(side.extractItem(1, 1, false).isEmpty());
        tick(200);
        click(pos, 0.8, 0.2, shovel());
        tick(200);
        // Finished food comes out only through the side, and taking it empties the slot.
        assertTrue(top.extractItem(1, 1, false).isEmpty());
        assertTrue(side.extractItem(1, 1, false).is(STEAK));
        assertEquals(EMPTY, stove.getStatus(1));
    }

    @Test
    void stateSurvivesSaveAndBreakingDropsContents() {
        BlockPos pos = new BlockPos(3000, 64, 1800);
        VolcanicStoveBlockEntity stove = stove(pos);
        click(pos, 0.8, 0.8, new ItemStack(Items.PORKCHOP));
        tick(30);
        VolcanicStoveBlockEntity loaded = new VolcanicStoveBlockEntity(pos, stove.getBlockState());
        // A fresh entity loaded from saved data keeps the status, the remaining 200 - 30 = 170
        // ticks and the stack.
        loaded.loadAdditional(stove.saveWithoutMetadata(level.registryAccess()), level.registryAccess());
        assertEquals(COOKING, loaded.getStatus(3));
        assertEquals(170, loaded.getCurrentTick(3));
        assertTrue(loaded.getRenderStack(3).is(Items.PORKCHOP));

        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        // Breaking with an empty hand drops the pork chop within a block of the stove.
        assertTrue(player.gameMode.destroyBlock(pos));
        assertTrue(level.getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(1)).stream().anyMatch(e -> e.getItem().is(Items.PORKCHOP)));
    }
}
