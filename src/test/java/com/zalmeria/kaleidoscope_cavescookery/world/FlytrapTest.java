/*
 * Checks secretion stored on flytraps, counted per block position in a chunk attachment and
 * mirrored to the client level. An atavism or volcanic grilled caterpillar is expected to store
 * four bottles, and the cookery caterpillar one. A flytrap holding secretion stays closed and
 * refuses a second caterpillar. Each glass bottle draws one secretion item until the count hits 0
 * and the flytrap reopens. A broken and replaced flytrap starts at 0, and counts survive a chunk
 * save and reload.
 */
package com.zalmeria.kaleidoscope_cavescookery.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.alexmodguy.alexscaves.server.block.ACBlockRegistry;
import com.github.alexmodguy.alexscaves.server.block.FlytrapBlock;
import com.mojang.authlib.GameProfile;
import com.zalmeria.kaleidoscope_cavescookery.init.ModAttachments;
import com.zalmeria.kaleidoscope_cavescookery.init.ModItems;
import com.zalmeria.kaleidoscope_cavescookery.util.FlytrapSecretionStorage;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

import standin.Launcher;

class FlytrapTest {
    /**
     * Shared level; each test places its flytraps at its own x along z 15000.
     */
    private static final ServerLevel LEVEL = Launcher.boot(true).server().overworld();

    private static ServerPlayer keeper() {
        ServerPlayer player = new ServerPlayer(LEVEL.getServer(), LEVEL, new GameProfile(UUID.randomUUID(), "keeper"), ClientInformation.createDefault());
        LEVEL.addFreshEntity(player);
        return player;
    }

    private static BlockPos flytrap(int x) {
        BlockPos pos = new BlockPos(x, 64, 15000);
        LEVEL.setBlockAndUpdate(pos, ACBlockRegistry.FLYTRAP.get().defaultBlockState());
        return pos;
    }

    /**
     * The passed stack is put in hand, so its count shows what the click consumed.
     */
    private static InteractionResult click(ServerPlayer player, BlockPos pos, ItemStack held) {
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        return player.gameMode.useItemOn(player, LEVEL, held, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    private static boolean open(BlockPos pos) {
        return LEVEL.getBlockState(pos).getValue(FlytrapBlock.OPEN);
    }

    @Test
    void atavismCaterpillarFillsFourBottlesOfSecretion() {
        ServerPlayer player = keeper();
        BlockPos pos = flytrap(15000);
        ItemStack caterpillars = new ItemStack(ModItems.ATAVISM_CATERPILLAR.get(), 2);
        // Feeding closes the flytrap and takes one caterpillar of two.
        assertEquals(InteractionResult.CONSUME, click(player, pos, caterpillars));
        assertFalse(open(pos));
        assertEquals(1, caterpillars.getCount());
        assertEquals(4, FlytrapSecretionStorage.get(LEVEL, pos));
        // The client level sees the same count of 4.
        assertEquals(4, FlytrapSecretionStorage.get(Minecraft.getInstance().level, pos));

        // A second caterpillar while 4 remain is refused, so count and store stay as they were.
        click(player, pos, caterpillars);
        assertEquals(1, caterpillars.getCount());
        assertEquals(4, FlytrapSecretionStorage.get(LEVEL, pos));

        ItemStack bottles = new ItemStack(Items.GLASS_BOTTLE, 5);
        // Each bottle draws one: 4 becomes 3, 2, 1, 0, and the flytrap stays closed until it
        // reaches 0.
        for (int left = 3; left >= 0; left--) {
            click(player, pos, bottles);
            assertEquals(left, FlytrapSecretionStorage.get(LEVEL, pos));
            assertEquals(left, FlytrapSecretionStorage.get(Minecraft.getInstance().level, pos));
            assertEquals(left == 0, open(pos));
        }
        assertEquals(4, player.getInventory().items.stream().filter(s -> s.is(ModItems.FLYTRAP_SECRETION.get())).mapToInt(ItemStack::getCount).sum());
        // With nothing stored, a fifth bottle is not used, so 5 less 4 leaves 1.
        click(player, pos, bottles);
        assertEquals(1, bottles.getCount());
    }

    @Test
    void aBrokenFlytrapTakesItsSecretionAlong() {
        ServerPlayer player = keeper();
        BlockPos pos = flytrap(15200);
        click(player, pos, new ItemStack(ModItems.VOLCANIC_GRILLED_CATERPILLAR.get()));
        player.gameMode.destroyBlock(pos);
        // A new flytrap in the same spot starts at 0 and accepts a caterpillar again.
        flytrap(15200);
        assertEquals(0, FlytrapSecretionStorage.get(Minecraft.getInstance().level, pos));
        assertEquals(InteractionResult.CONSUME, click(player, pos, new ItemStack(ModItems.ATAVISM_CATERPILLAR.get())));
    }

    @Test
    void otherCaterpillarStoresOneBottleThatSurvivesChunkSave() {
        ServerPlayer player = keeper();
        BlockPos pos = flytrap(15100);
        // X 15100 and 15101 are both in chunk 943, so one attachment holds both counts.
        BlockPos neighbour = flytrap(15101);
        click(player, pos, new ItemStack(com.github.ysbbbbbb.kaleidoscopecookery.init.ModItems.CATERPILLAR.get()));
        click(player, neighbour, new ItemStack(ModItems.VOLCANIC_GRILLED_CATERPILLAR.get()));
        assertEquals(1, FlytrapSecretionStorage.get(LEVEL, pos));

        // A fresh chunk reading the live chunk's serialized attachments stands for a save and
        // reload.
        LevelChunk loaded = new LevelChunk(LEVEL, new ChunkPos(pos));
        loaded.readAttachmentsFromNBT(LEVEL.registryAccess(), LEVEL.getChunkAt(pos).serializeAttachments(LEVEL.registryAccess()));
        assertEquals(1, loaded.getExistingDataOrNull(ModAttachments.FLYTRAP_SECRETIONS.get()).get(pos));
        // The volcanic grilled caterpillar is expected to store 4, and the cookery caterpillar 1.
        assertEquals(4, loaded.getExistingDataOrNull(ModAttachments.FLYTRAP_SECRETIONS.get()).get(neighbour));
    }
}
