/*
 * Drives the tectonic frying pan in both forms through one shared server world. Placed on plain
 * stone, it is expected to cook a recipe from oil, ingredients and three stir-fries with no heat
 * source. Held, a charged release is expected to do four things: spawn an atlatitan soul whose
 * radius and damage grow with charge, refuse a slam during its cooldown, and send a PanSlamPayload
 * to the slammer and to players tracking it.
 */
package com.zalmeria.kaleidoscope_cavescookery.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.alexmodguy.alexscaves.server.item.ACItemRegistry;
import com.github.ysbbbbbb.kaleidoscopecookery.init.ModItems;
import com.mojang.authlib.GameProfile;
import com.zalmeria.kaleidoscope_cavescookery.blockentity.TectonicFryingPanBlockEntity;
import com.zalmeria.kaleidoscope_cavescookery.entity.AtlatitanSoulEntity;
import com.zalmeria.kaleidoscope_cavescookery.init.ModBlocks;
import com.zalmeria.kaleidoscope_cavescookery.network.PanSlamPayload;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

import standin.Launcher;

class TectonicFryingPanTest {
    /**
     * Shared by both tests, so each works at its own distant coordinates.
     */
    private static final MinecraftServer SERVER = Launcher.boot(true).server();
    private static final ServerLevel LEVEL = SERVER.overworld();

    private static ServerPlayer player(double x, double z) {
        ServerPlayer player = new ServerPlayer(SERVER, LEVEL, new GameProfile(UUID.randomUUID(), "p"), ClientInformation.createDefault());
        player.setPos(x, 65, z);
        LEVEL.addFreshEntity(player);
        return player;
    }

    private static void click(ServerPlayer player, BlockPos pos, Item item) {
        ItemStack stack = new ItemStack(item);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // Hitting the UP face places a block at pos.above(); the stack used is the one set in
        // hand, so anything consumed shows in the player's slot.
        player.gameMode.useItemOn(player, LEVEL, stack, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    private static void ticks(int n) {
        for (int i = 0; i < n; i++) {
            // Lets each call run one full server tick.
            SERVER.tickServer(() -> true);
        }
    }

    // oil, the ingredients, three stir-fries, the given wait, then an empty-hand take
    private static ItemStack cook(ServerPlayer player, BlockPos pan, Item ingredient, int count, int wait) {
        click(player, pan, ModItems.OIL.get());
        for (int i = 0; i < count; i++) {
            click(player, pan, ingredient);
        }
        for (int i = 0; i < 3; i++) {
            click(player, pan, ModItems.KITCHEN_SHOVEL.get());
        }
        ticks(wait);
        // An AIR stack is empty, so this is an empty-handed take.
        click(player, pan, Items.AIR);
        // Slot 0 is the default main-hand slot, and every click overwrites it, so it holds only
        // this take's dish.
        return player.getInventory().items.get(0);
    }

    @Test
    void panCooksPotRecipesWithoutHeat() {
        ServerPlayer player = player(30000, 30000);
        BlockPos stone = new BlockPos(30000, 64, 30000), pan = stone.above();
        LEVEL.setBlock(stone, Blocks.STONE.defaultBlockState(), 3);
        click(player, stone, ModBlocks.TECTONIC_FRYING_PAN.asItem());
        assertTrue(LEVEL.getBlockEntity(pan) instanceof TectonicFryingPanBlockEntity);
        Item meat = com.zalmeria.kaleidoscope_cavescookery.init.ModItems.MINCED_DINOSAUR_MEAT.get();
        ItemStack nuggets = cook(player, pan, meat, 6, 0);
        assertTrue(nuggets.is(ACItemRegistry.DINOSAUR_NUGGET.get()));
        assertEquals(6, nuggets.getCount());
        // a result left 2400 ticks on the pan's own ticker: KC's failed dish
        assertTrue(cook(player, pan, meat, 6, 2400).is(ModItems.SUSPICIOUS_STIR_FRY.get()));
    }

    @Test
    void chargedSlamScalesSoulCoolsDownAndAnimatesClient() {
        ServerPlayer player = player(31000, 31000), tracker = player(31010, 31000);
        player(31200, 31000); // out of tracking range
        Item pan = ModBlocks.TECTONIC_FRYING_PAN.asItem();
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(pan));
        // Same UUID, entity id and held pan as the server player, so the client animation is read
        // for the slamming entity.
        LocalPlayer client = new LocalPlayer(Minecraft.getInstance(), Minecraft.getInstance().level, new GameProfile(player.getUUID(), "p"));
        client.setId(player.getId());
        client.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(pan));
        Minecraft.getInstance().level.addFreshEntity(client);
        PacketDistributor.CLIENT_PLAYER = () -> client;
        PacketDistributor.CLIENT_SERVER_PLAYER = () -> player;
        // Dropped so only this test's packets are checked.
        PacketDistributor.SENT.clear();

        // Nine ticks of charge spawn no soul, and an age of -1 shows no client animation.
        assertEquals(List.of(), slam(player, 9));
        assertEquals(-1.0F, PanSlamAnimation.age(client, InteractionHand.MAIN_HAND, 0));
        // Ten ticks give radius 3.0 and damage 6.0. A Double and a Float are expected because slam
        // reads getDouble and getFloat, and a Double never equals a Float.
        assertEquals(List.of(3.0, 6.0f), slam(player, 10));
        // Sent to the slammer, then to the tracker 10 blocks away, but not to the player 200
        // blocks away.
        assertEquals(List.of(player, tracker), PacketDistributor.SENT.stream().map(PacketDistributor.Sent::target).toList());
        assertTrue(PacketDistributor.SENT.get(0).payload() instanceof PanSlamPayload);
        client.tickCount += 2;
        // Two client ticks after the slam, the age is 2.0.
        assertEquals(2.0F, PanSlamAnimation.age(client, InteractionHand.MAIN_HAND, 0));
        ticks(99);
        assertEquals(List.of(), slam(player, 30)); // last tick of the cooldown
        // Thirty ticks give radius 5.0 and damage 12.0.
        assertEquals(List.of(5.0, 12.0f), slam(player, 30));
        PacketDistributor.CLIENT_PLAYER = null;
    }

    // charges the held pan for the given ticks and releases it; returns the new soul's radius and damage
    private static List<Object> slam(ServerPlayer player, int charge) {
        // Clears old souls so the lookup after release sees only the one this slam spawns.
        LEVEL.getEntitiesOfClass(AtlatitanSoulEntity.class, AABB.ofSize(player.position(), 4, 4, 4)).forEach(e -> e.discard());
        player.gameMode.useItem(player, LEVEL, player.getMainHandItem(), InteractionHand.MAIN_HAND);
        ticks(charge);
        player.releaseUsingItem();
        List<AtlatitanSoulEntity> souls = LEVEL.getEntitiesOfClass(AtlatitanSoulEntity.class, AABB.ofSize(player.position(), 4, 4, 4));
        if (souls.isEmpty()) {
            return List.of();
        }
        // Only the first soul in the box is read, from its saved NBT.
        CompoundTag tag = souls.get(0).saveWithoutId(new CompoundTag());
        return List.of(tag.getDouble("ImpactRadius"), tag.getFloat("ImpactDamage"));
    }
}
