/*
 * Drives chopping boards, bone cleavers, the meat tenderizer and a dispenser in a booted server's
 * overworld, acting as one shared ServerPlayer. use sends a right-click on a block's top face
 * through the player's game mode, as a real click would. Each test works at its own x coordinate
 * so that dropped, which sums item counts within one block of a spot, never sees another test's
 * drops. Break chances are written into ModConfig's server spec before cleaver hits and unloaded
 * in finally, so a failing assertion does not leave them set for later tests.
 */
package com.zalmeria.kaleidoscope_cavescookery.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.alexmodguy.alexscaves.server.block.ACBlockRegistry;
import com.github.alexmodguy.alexscaves.server.block.DinosaurChopBlock;
import com.github.alexmodguy.alexscaves.server.block.ThinBoneBlock;
import com.github.alexmodguy.alexscaves.server.item.ACItemRegistry;
import com.github.ysbbbbbb.kaleidoscopecookery.blockentity.kitchen.ChoppingBoardBlockEntity;
import com.github.ysbbbbbb.kaleidoscopecookery.init.ModEnchantments;
import com.mojang.authlib.GameProfile;
import com.zalmeria.kaleidoscope_cavescookery.blockentity.PewenChoppingBoardBlockEntity;
import com.zalmeria.kaleidoscope_cavescookery.config.ModConfig;
import com.zalmeria.kaleidoscope_cavescookery.init.ModBlocks;
import com.zalmeria.kaleidoscope_cavescookery.init.ModItems;
import com.zalmeria.kaleidoscope_cavescookery.util.CookingConversionUtil;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class ChoppingBoardTest {
    /**
     * Shared by every test in the class and created once when the class loads.
     */
    private static final ServerLevel LEVEL = Launcher.boot(true).server().overworld();
    /**
     * Persists across tests, so per-test state such as inventory and sneaking is reset in
     * emptyInventory rather than by making a new player.
     */
    private static final ServerPlayer PLAYER = new ServerPlayer(LEVEL.getServer(), LEVEL, new GameProfile(UUID.randomUUID(), "Cook"), ClientInformation.createDefault());

    static {
        LEVEL.addFreshEntity(PLAYER);
        // With slot 8 selected, the stack that use puts in the main hand sits in the last hotbar
        // slot, away from the first slots where returned items tend to go; held still sums every
        // slot, slot 8 included.
        PLAYER.getInventory().selected = 8;
    }

    @BeforeEach
    void emptyInventory() {
        // Clears only the main item list, the same list that held reads; armor and offhand are
        // left as they are.
        PLAYER.getInventory().items.replaceAll(s -> ItemStack.EMPTY);
        // Without this, sneaking set by one test would carry into the next and change how an
        // empty-hand click on a board behaves.
        PLAYER.setShiftKeyDown(false);
    }

    /**
     * Puts the given stack itself in the hand, so any count or damage change made by the click
     * shows on the caller's stack afterwards. For example, steaks goes from 2 to 1, and the
     * cleaver reaches damage 4 after four clicks.
     */
    private static boolean use(BlockPos pos, ItemStack held) {
        PLAYER.setItemInHand(InteractionHand.MAIN_HAND, held);
        return PLAYER.gameMode.useItemOn(PLAYER, LEVEL, held, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false)).consumesAction();
    }

    /**
     * Reuses the same stack for each click and fails on the first click that does not consume the
     * action.
     */
    private static void use(BlockPos pos, ItemStack held, int times) {
        for (int i = 0; i < times; i++) assertTrue(use(pos, held));
    }

    /**
     * Placing the block creates its block entity, and the cast fails if the block placed has no
     * chopping board entity.
     */
    private static ChoppingBoardBlockEntity board(BlockPos pos, Block block) {
        LEVEL.setBlockAndUpdate(pos, block.defaultBlockState());
        return (ChoppingBoardBlockEntity) LEVEL.getBlockEntity(pos);
    }

    private static int dropped(BlockPos pos, ItemLike item) {
        // Searches the block's box grown by one in each direction and sums stack counts, not
        // entities, so two entities of 2 and 1 give 3.
        return LEVEL.getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(1)).stream().filter(e -> e.getItem().is(item.asItem())).mapToInt(e -> e.getItem().getCount()).sum();
    }

    private static int held(ItemLike item) {
        return PLAYER.getInventory().items.stream().filter(s -> s.is(item.asItem())).mapToInt(ItemStack::getCount).sum();
    }

    /**
     * Values go in as strings keyed by config path. Tests pass "0" to keep boards whole and "1" to
     * make the matching cleaver break the board on that hit, as
     * fragileBoardBreaksAtTheConfiguredChance shows.
     */
    private static void breakChances(String limestone, String extinction) {
        ModConfig.SERVER_SPEC.acceptValues(Map.of("chopping_board.limestoneCleaverBoardBreakChance", limestone, "chopping_board.extinctionCleaverBoardBreakChance", extinction));
    }

    private static ItemStack quickKnife(int level) {
        ItemStack tenderizer = new ItemStack(ModItems.CYCAD_MEAT_TENDERIZER.get());
        // Enchantments are looked up as holders through the level's registry access; the int is
        // the enchantment level.
        tenderizer.enchant(LEVEL.registryAccess().registryOrThrow(Registries.ENCHANTMENT).getHolderOrThrow(ModEnchantments.QUICK_KNIFE), level);
        return tenderizer;
    }

    @Test
    void pewenBoardTenderizesDinosaurSteak() {
        BlockPos pos = new BlockPos(1000, 64, 0);
        ChoppingBoardBlockEntity board = board(pos, ModBlocks.PEWEN_CHOPPING_BOARD.get());
        ItemStack steaks = new ItemStack(ModItems.RAW_DINOSAUR_STEAK.get(), 2);
        // Placing a stack of two steaks puts one on the board and leaves one in the hand.
        assertTrue(use(pos, steaks));
        assertEquals(1, steaks.getCount());
        use(pos, new ItemStack(ModItems.CYCAD_MEAT_TENDERIZER.get()), 3);
        // Reads the client level's copy of the same block entity to check that the server's cut
        // count and model id were synced to it.
        PewenChoppingBoardBlockEntity client = (PewenChoppingBoardBlockEntity) Minecraft.getInstance().level.getBlockEntity(pos);
        assertEquals(3, client.getCurrentCutCount());
        assertEquals(board.getModelId(), client.getModelId());
        // The fourth stroke completes the tenderizing, and its outputs fall as item entities near
        // the board instead of going to the inventory.
        assertTrue(use(pos, new ItemStack(ModItems.CYCAD_MEAT_TENDERIZER.get())));
        assertEquals(3, dropped(pos, ModItems.MINCED_DINOSAUR_MEAT.get()));
        assertEquals(1, dropped(pos, Items.BONE_MEAL));
        assertTrue(board.getCurrentCutStack().isEmpty());
        // the client's board forgets the tenderizing model once the server's is done
        assertEquals(null, client.getModelId());
        assertFalse(client.isTenderizing());
    }

    @Test
    void pewenBoardHitsByQuickKnifeAndGivesBackUnhitInput() {
        BlockPos pos = new BlockPos(1100, 64, 0);
        ChoppingBoardBlockEntity board = board(pos, ModBlocks.PEWEN_CHOPPING_BOARD.get());
        use(pos, new ItemStack(ACItemRegistry.TRILOCARIS_TAIL.get()), 1);
        // One click with Quick Knife level 1 brings the cut count to 2 here.
        use(pos, quickKnife(1), 1);
        assertEquals(2, board.getCurrentCutCount());
        PLAYER.setShiftKeyDown(true);
        // Once the input has been hit, a sneaking empty-hand click is not consumed, and the partly
        // cut input stays on the board.
        assertFalse(use(pos, ItemStack.EMPTY));
        PLAYER.setShiftKeyDown(false);
        // A level-3 click finishes the cut, and the two raw meats drop beside the board.
        use(pos, quickKnife(3), 1);
        assertEquals(2, dropped(pos, ModItems.RAW_TRILOCARIS_MEAT.get()));
        use(pos, new ItemStack(ACItemRegistry.COOKED_TRILOCARIS_TAIL.get()), 1);
        PLAYER.setShiftKeyDown(true);
        // The cooked tail has not been hit, so a sneaking empty-hand click hands it back to the
        // inventory and empties the board.
        assertTrue(use(pos, ItemStack.EMPTY));
        assertEquals(1, held(ACItemRegistry.COOKED_TRILOCARIS_TAIL.get()));
        assertTrue(board.getCurrentCutStack().isEmpty());
    }

    @Test
    void pewenBoardFallsBackToKcChopping() {
        BlockPos pos = new BlockPos(1200, 64, 0);
        ChoppingBoardBlockEntity board = board(pos, ModBlocks.PEWEN_CHOPPING_BOARD.get());
        use(pos, new ItemStack(Items.CHICKEN), 1);
        // A chance of 0 keeps the board intact through all four limestone hits.
        breakChances("0", "0");
        try {
            use(pos, new ItemStack(ModItems.LIMESTONE_BONE_CLEAVER.get()), 4);
        } finally {
            ModConfig.SERVER_SPEC.unload();
        }
        // The three cut meats stay on the board until this empty-hand click moves them into the
        // inventory.
        assertTrue(use(pos, ItemStack.EMPTY));
        assertEquals(3, held(com.github.ysbbbbbb.kaleidoscopecookery.init.ModItems.RAW_CUT_SMALL_MEATS.get()));
        assertTrue(board.getCurrentCutStack().isEmpty());
    }

    @Test
    void pewenBoardDropsItsInput() {
        BlockPos pos = new BlockPos(1300, 64, 0);
        board(pos, ModBlocks.PEWEN_CHOPPING_BOARD.get());
        use(pos, new ItemStack(ModItems.RAW_DINOSAUR_STEAK.get()), 1);
        use(pos, new ItemStack(ModItems.CYCAD_MEAT_TENDERIZER.get()), 1);
        // Breaking the board mid-tenderizing drops the still-whole steak alongside the board's own
        // item.
        PLAYER.gameMode.destroyBlock(pos);
        assertEquals(1, dropped(pos, ModItems.RAW_DINOSAUR_STEAK.get()));
        assertEquals(1, dropped(pos, ModBlocks.PEWEN_CHOPPING_BOARD.get().asItem()));
    }

    @Test
    void extinctionCleaverCooksTheCutOnAKcBoard() {
        BlockPos pos = new BlockPos(1400, 64, 0);
        ChoppingBoardBlockEntity board = board(pos, com.github.ysbbbbbb.kaleidoscopecookery.init.ModBlocks.CHOPPING_BOARD.get());
        breakChances("0", "0");
        try {
            use(pos, new ItemStack(Items.CHICKEN), 1);
            use(pos, new ItemStack(ModItems.LIMESTONE_BONE_CLEAVER.get()), 1);
            // One limestone hit cuts the chicken but does not set the cooking flag in the board's
            // persistent data.
            assertFalse(board.getPersistentData().getBoolean(ChoppingBoardEvents.COOKING_PROCESSED_KEY));
            // Three extinction hits set the flag, switch the model to cooked chicken, and play the
            // sound and particles at the block centre x of 1400.5.
            use(pos, new ItemStack(ModItems.EXTINCTION_BONE_CLEAVER.get()), 3);
        } finally {
            ModConfig.SERVER_SPEC.unload();
        }
        assertTrue(board.getPersistentData().getBoolean(ChoppingBoardEvents.COOKING_PROCESSED_KEY));
        assertEquals("kaleidoscope_cookery:cooked_chicken", board.getModelId().toString());
        assertTrue(LEVEL.getRecordedSounds().stream().anyMatch(s -> s.sound() == SoundEvents.FIRE_EXTINGUISH && s.x() == 1400.5));
        assertTrue(LEVEL.getRecordedParticles().stream().anyMatch(p -> p.x() == 1400.5 && p.count() == 3));
        assertTrue(use(pos, ItemStack.EMPTY));
        assertEquals(3, held(com.github.ysbbbbbb.kaleidoscopecookery.init.ModItems.COOKED_CUT_SMALL_MEATS.get()));
        // Taking the cut clears the flag, so the next input on this board starts uncooked.
        assertFalse(board.getPersistentData().getBoolean(ChoppingBoardEvents.COOKING_PROCESSED_KEY));
    }

    @Test
    void cookingLeavesNonFood() {
        // Results keep input order. The two bone meal pass through unchanged at index 0, and the
        // chicken becomes cooked chicken at index 1. allFoodResultsConverted is true because the
        // one food entry converted, even though the bone meal did not.
        CookingConversionUtil.ConversionResult mixed = CookingConversionUtil.convert(LEVEL, List.of(new ItemStack(Items.BONE_MEAL, 2), new ItemStack(Items.CHICKEN)));
        assertEquals(Items.BONE_MEAL, mixed.results().get(0).getItem());
        assertEquals(2, mixed.results().get(0).getCount());
        assertEquals(Items.COOKED_CHICKEN, mixed.results().get(1).getItem());
        assertTrue(mixed.allFoodResultsConverted());
    }

    @Test
    void fragileBoardBreaksAtTheConfiguredChance() {
        BlockPos pos = new BlockPos(1600, 64, 0);
        Block kcBoard = com.github.ysbbbbbb.kaleidoscopecookery.init.ModBlocks.CHOPPING_BOARD.get();
        board(pos, kcBoard);
        try {
            // With the limestone chance at 1, the first limestone hit breaks the board and the
            // uncut chicken drops whole.
            breakChances("1", "0");
            use(pos, new ItemStack(Items.CHICKEN), 1);
            use(pos, new ItemStack(ModItems.LIMESTONE_BONE_CLEAVER.get()), 1);
            assertTrue(LEVEL.getBlockState(pos).isAir());
            assertEquals(1, dropped(pos, Items.CHICKEN));

            // Reuses the now-empty spot, and board() puts a fresh board there.
            ChoppingBoardBlockEntity board = board(pos, kcBoard);
            use(pos, new ItemStack(Items.CHICKEN), 1);
            use(pos, new ItemStack(ModItems.EXTINCTION_BONE_CLEAVER.get()), 3);
            assertEquals(3, board.getCurrentCutCount());
            // Extinction hits left the board alone at chance 0. Raising only that chance to 1
            // breaks it on the next extinction hit, and the three cooked cuts drop.
            breakChances("0", "1");
            use(pos, new ItemStack(ModItems.EXTINCTION_BONE_CLEAVER.get()), 1);
            assertTrue(LEVEL.getBlockState(pos).isAir());
            assertEquals(3, dropped(pos, com.github.ysbbbbbb.kaleidoscopecookery.init.ModItems.COOKED_CUT_SMALL_MEATS.get()));
        } finally {
            ModConfig.SERVER_SPEC.unload();
        }
    }

    @Test
    void boneCleaverCarvesDinosaurChops() {
        BlockPos pos = new BlockPos(1700, 64, 0);
        ItemStack cleaver = new ItemStack(ModItems.LIMESTONE_BONE_CLEAVER.get());
        // The chop faces east and starts at 0 bites.
        LEVEL.setBlockAndUpdate(pos, ACBlockRegistry.DINOSAUR_CHOP.get().defaultBlockState().setValue(DinosaurChopBlock.FACING, Direction.EAST));
        assertEquals(0, LEVEL.getBlockState(pos).getValue(DinosaurChopBlock.BITES));
        // Each of the four clicks gives one raw steak to the inventory and costs the cleaver one
        // durability.
        use(pos, cleaver, 4);
        assertEquals(4, held(ModItems.RAW_DINOSAUR_STEAK.get()));
        assertEquals(4, cleaver.getDamageValue());
        // The block left after the carving has an AXIS of X, following the chop's east facing.
        assertEquals(Direction.Axis.X, LEVEL.getBlockState(pos).getValue(ThinBoneBlock.AXIS));
        LEVEL.setBlockAndUpdate(pos, ACBlockRegistry.COOKED_DINOSAUR_CHOP.get().defaultBlockState());
        use(pos, cleaver, 1);
        assertEquals(1, held(ModItems.DINOSAUR_STEAK.get()));
        LEVEL.setBlockAndUpdate(pos, ModBlocks.VOLCANIC_GRILLED_DINOSAUR_CHOP.get().defaultBlockState());
        use(pos, cleaver, 1);
        assertEquals(1, held(ModItems.VOLCANIC_GRILLED_DINOSAUR_STEAK.get()));
    }

    @Test
    void dispenserCleaverCutsTheBoardInFront() {
        BlockPos pos = new BlockPos(1800, 64, 0);
        ChoppingBoardBlockEntity board = board(pos, com.github.ysbbbbbb.kaleidoscopecookery.init.ModBlocks.CHOPPING_BOARD.get());
        use(pos, new ItemStack(Items.CHICKEN), 1);
        Item cleaver = ModItems.LIMESTONE_BONE_CLEAVER.get();
        breakChances("0", "0");
        try {
            // The BlockSource is built from a dispenser state one block west facing east, with no
            // dispenser placed in the world. The cleaver's registered dispense behaviour then acts
            // on the board in front and gives one cut.
            DispenserBlock.DISPENSER_REGISTRY.get(cleaver).dispense(new BlockSource(LEVEL, pos.relative(Direction.WEST),
                    Blocks.DISPENSER.defaultBlockState().setValue(BlockStateProperties.FACING, Direction.EAST)), new ItemStack(cleaver));
        } finally {
            ModConfig.SERVER_SPEC.unload();
        }
        assertEquals(1, board.getCurrentCutCount());
    }
}
