/*
 * Checks the mod's plants and extra loot in one shared level. Ancient fern spores planted on
 * farmland are expected to grow as a crop and drop a fiddlehead and spores when ripe. Strung ferns
 * hang only downward from a ceiling, shed half their fiddleheads to shears, and fall when the
 * ceiling goes. A straw hat worn in primordial caves adds a caterpillar or spore to certain plant
 * drops. The ambersol barbecue gives off sunlight particles on the client.
 */
package com.zalmeria.kaleidoscope_cavescookery.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.alexmodguy.alexscaves.server.block.ACBlockRegistry;
import com.github.alexmodguy.alexscaves.server.level.biome.ACBiomeRegistry;
import com.mojang.authlib.GameProfile;
import com.zalmeria.kaleidoscope_cavescookery.block.StrungFernsBlock;
import com.zalmeria.kaleidoscope_cavescookery.init.ModBlocks;
import com.zalmeria.kaleidoscope_cavescookery.init.ModItems;
import com.zalmeria.kaleidoscope_cavescookery.init.ModParticles;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.IntSupplier;
import java.util.stream.IntStream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

import standin.Launcher;

class PlantsAndLootTest {
    private static final ServerLevel LEVEL = Launcher.boot(true).server().overworld();

    private static ServerPlayer player() {
        ServerPlayer player = new ServerPlayer(LEVEL.getServer(), LEVEL, new GameProfile(UUID.randomUUID(), "gardener"), ClientInformation.createDefault());
        LEVEL.addFreshEntity(player);
        return player;
    }

    private static void click(ServerPlayer player, BlockPos pos, Direction face, ItemStack held) {
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        player.gameMode.useItemOn(player, LEVEL, held, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false));
    }

    /**
     * Sums dropped counts per item over the 3x3x3 box around pos, then discards the entities so a
     * later call never counts the same drops twice.
     */
    private static Map<Item, Integer> dropsAround(BlockPos pos) {
        Map<Item, Integer> drops = new HashMap<>();
        for (ItemEntity item : LEVEL.getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(1))) {
            drops.merge(item.getItem().getItem(), item.getItem().getCount(), Integer::sum);
            item.discard();
        }
        return drops;
    }

    private static Map<Item, Integer> breakAs(ServerPlayer player, BlockPos pos) {
        player.gameMode.destroyBlock(pos);
        return dropsAround(pos);
    }

    @Test
    void sporesGrowIntoAncientFernThatDropsFiddleheadAndSpores() {
        ServerPlayer player = player();
        BlockPos farmland = new BlockPos(16000, 63, 0), crop = farmland.above();
        ItemStack spores = new ItemStack(ModItems.ANCIENT_FERN_SPORE.get(), 16);
        // Sixteen farmland blocks in a row, each planted with one spore from the stack of 16.
        for (int x = 0; x < 16; x++) {
            LEVEL.setBlockAndUpdate(farmland.offset(x, 0, 0), Blocks.FARMLAND.defaultBlockState());
            click(player, farmland.offset(x, 0, 0), Direction.UP, spores);
        }
        // Breaking the fresh crop at offset 0 returns just its spore.
        assertEquals(Map.of(ModItems.ANCIENT_FERN_SPORE.get(), 1), breakAs(player, crop));
        IntSupplier grown = () -> IntStream.range(1, 16).map(x -> LEVEL.getBlockState(crop.offset(x, 0, 0)).getValue(CropBlock.AGE)).sum();
        // Ticks until any of the other 15 crops ages, giving up after 5000 ticks.
        for (int t = 0; t < 5000 && grown.getAsInt() == 0; t++) LEVEL.getServer().tickServer(() -> true);
        assertTrue(grown.getAsInt() > 0);

        ItemStack boneMeal = new ItemStack(Items.BONE_MEAL, 8);
        // Eight bone meal uses are expected to bring this crop to the top age of 7.
        for (int i = 0; i < 8; i++) click(player, crop.offset(2, 0, 0), Direction.UP, boneMeal);
        assertEquals(7, LEVEL.getBlockState(crop.offset(2, 0, 0)).getValue(CropBlock.AGE));
        Map<Item, Integer> drops = breakAs(player, crop.offset(2, 0, 0));
        // A ripe crop gives one fiddlehead and at least one spore.
        assertEquals(1, drops.get(ACBlockRegistry.FIDDLEHEAD.get().asItem()));
        assertTrue(drops.get(ModItems.ANCIENT_FERN_SPORE.get()) >= 1);
    }

    @Test
    void strungFernsHangAndShearedOnesDropHalf() {
        ServerPlayer player = player();
        BlockPos ceiling = new BlockPos(16100, 70, 0), upper = ceiling.below(), lower = upper.below();
        LEVEL.setBlockAndUpdate(ceiling, Blocks.STONE.defaultBlockState());
        ItemStack ferns = new ItemStack(ModBlocks.STRUNG_FERNS.get(), 2);
        // Clicking the ceiling's underside hangs a fern at upper. Clicking upper's underside
        // extends the strand to lower, so upper stops being the head.
        click(player, ceiling, Direction.DOWN, ferns);
        click(player, upper, Direction.DOWN, ferns);
        assertEquals(false, LEVEL.getBlockState(upper).getValue(StrungFernsBlock.IS_HEAD));

        ItemStack shears = new ItemStack(Items.SHEARS);
        click(player, lower, Direction.NORTH, shears);
        // The second shear costs no durability, so damage stays 1.
        click(player, lower, Direction.NORTH, shears);
        assertEquals(1, shears.getDamageValue());
        Item fiddlehead = ACBlockRegistry.FIDDLEHEAD.get().asItem();
        // Shearing drops 3 fiddleheads and breaking the sheared head drops 3 more, while the
        // unsheared upper gives 6: half of it each time.
        assertEquals(Map.of(fiddlehead, 3), dropsAround(lower));
        assertEquals(Map.of(fiddlehead, 3), breakAs(player, lower));
        // With lower gone, upper is the head again.
        assertEquals(true, LEVEL.getBlockState(upper).getValue(StrungFernsBlock.IS_HEAD));
        assertEquals(Map.of(fiddlehead, 6), breakAs(player, upper));

        // nothing to hang from on a floor; a broken ceiling takes the strand down
        BlockPos floor = ceiling.offset(3, 0, 0);
        LEVEL.setBlockAndUpdate(floor, Blocks.STONE.defaultBlockState());
        // The floor's top face takes no fern, leaving air above it.
        click(player, floor, Direction.UP, ferns = new ItemStack(ModBlocks.STRUNG_FERNS.get()));
        assertTrue(LEVEL.getBlockState(floor.above()).isAir());
        click(player, ceiling, Direction.DOWN, ferns);
        breakAs(player, ceiling);
        assertTrue(LEVEL.getBlockState(upper).isAir());
    }

    @Test
    void strawHatInPrimordialCavesAddsCaterpillarsAndSpores() {
        ServerPlayer player = player();
        BlockPos caves = new BlockPos(16200, 64, 0), plains = new BlockPos(16300, 64, 0);
        // Only the caves position gets the primordial caves biome; the other position is left as
        // it was.
        LEVEL.setBiome(caves, Holder.Reference.createStandAlone(null, ACBiomeRegistry.PRIMORDIAL_CAVES));
        Item caterpillar = ModItems.ATAVISM_CATERPILLAR.get(), spore = ModItems.ANCIENT_FERN_SPORE.get();
        Block[] plants = {ACBlockRegistry.CURLY_FERN.get(), ACBlockRegistry.FIDDLEHEAD.get(), Blocks.SHORT_GRASS};
        // Runs every plant without the hat and then with it, both in the caves and at the other
        // position.
        for (int hat = 0; hat < 2; hat++) {
            player.setItemSlot(EquipmentSlot.HEAD, hat == 1 ? new ItemStack(com.github.ysbbbbbb.kaleidoscopecookery.init.ModItems.STRAW_HAT.get()) : ItemStack.EMPTY);
            for (BlockPos base : new BlockPos[]{caves, plains}) {
                for (int i = 0; i < plants.length; i++) {
                    BlockPos pos = base.offset(i * 3, 0, 0);
                    LEVEL.setBlockAndUpdate(pos, plants[i].defaultBlockState());
                    Map<Item, Integer> drops = breakAs(player, pos);
                    // Bonus drops are expected only with the hat in the caves. Comparing base with
                    // == works because base is one of the two array elements.
                    boolean added = hat == 1 && base == caves;
                    // Curly fern and fiddlehead should add one caterpillar and short grass one
                    // spore; null means the item was not dropped at all.
                    assertEquals(added ? 1 : null, drops.get(i < 2 ? caterpillar : spore), plants[i] + " " + hat + base);
                    assertEquals(null, drops.get(i < 2 ? spore : caterpillar));
                }
            }
        }
    }

    @Test
    void ambersolBbqGivesOffSunlight() {
        var client = Minecraft.getInstance().level;
        BlockPos pos = new BlockPos(16400, 64, 0);
        var dish = ModBlocks.AMBERSOL_BBQ.get().defaultBlockState();
        client.setBlockAndUpdate(pos, dish);
        // Thirty animateTick calls with the client's random give the particle emission enough
        // tries.
        for (int i = 0; i < 30; i++) dish.getBlock().animateTick(dish, client, pos, client.random);
        // Passes when any recorded sunlight particle lies inside the dish's block box.
        assertTrue(client.getRecordedParticles().stream().anyMatch(p -> p.particle() == ModParticles.SUNLIGHT_SHINY.get() && new AABB(pos).contains(new Vec3(p.x(), p.y(), p.z()))));
    }
}
