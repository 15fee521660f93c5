/*
 * Checks the mod's placeable dishes, tea and food items in a booted server's overworld. Dishes are
 * placed from their items and eaten bite by bite with falling comparator output, then broken into
 * their container drops. Multi-block platters are kept in step, dishes are eaten as items, and
 * they are fed to mobs. Each scenario makes its own ServerPlayer with player, clicks through the
 * game mode with click, places items on stone with place, and collects dropped item entities with
 * drops. Spots lie far from the origin and spaced apart so one scenario's drops stay out of
 * another's search box.
 */
package com.zalmeria.kaleidoscope_cavescookery.food;

import static org.junit.jupiter.api.Assertions.*;
import com.github.alexmodguy.alexscaves.server.block.ACBlockRegistry;
import com.github.alexmodguy.alexscaves.server.item.ACItemRegistry;
import com.github.alexmodguy.alexscaves.server.potion.ACEffectRegistry;
import com.github.ysbbbbbb.kaleidoscopecookery.block.drink.TeacupBlock;
import com.github.ysbbbbbb.kaleidoscopecookery.block.food.FoodBiteBlock;
import com.github.ysbbbbbb.kaleidoscopecookery.item.TeacupItem;
import com.mojang.authlib.GameProfile;
import com.zalmeria.kaleidoscope_cavescookery.init.ModBlocks;
import com.zalmeria.kaleidoscope_cavescookery.init.ModItems;
import com.zalmeria.kaleidoscope_cavescookery.item.ContainerFoodBlockItem;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import standin.Launcher;

class FoodTest {
    static final ServerLevel LEVEL = Launcher.boot(false).server().overworld();

    /**
     * Each call adds a new player to the level; only foodItemsGiveTheirFoodEffectsAndContainer
     * discards the players it makes.
     */
    static ServerPlayer player() {
        ServerPlayer p = new ServerPlayer(LEVEL.getServer(), LEVEL, new GameProfile(UUID.randomUUID(), "p"), ClientInformation.createDefault());
        LEVEL.addFreshEntity(p);
        return p;
    }

    /**
     * Returns the whole InteractionResult so tests can tell PASS from a result that consumed the
     * action.
     */
    static InteractionResult click(ServerPlayer p, BlockPos pos, ItemStack held) {
        p.setItemInHand(InteractionHand.MAIN_HAND, held);
        return p.gameMode.useItemOn(p, LEVEL, held, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    /**
     * Sets stone below with flag 3, which updates neighbours and sends the change to clients. It
     * then clicks the stone's top face with the item so it places at pos, and returns whatever
     * state ends up there for the caller to check.
     */
    static BlockState place(ServerPlayer p, Item item, BlockPos pos) {
        LEVEL.setBlock(pos.below(), Blocks.STONE.defaultBlockState(), 3);
        click(p, pos.below(), new ItemStack(item));
        return LEVEL.getBlockState(pos);
    }

    /**
     * The box grown by 3 covers a whole 3x3 platter. Found entities are discarded, so a later call
     * sees only new drops. Each stack is expanded into one entry per item, so a stack of 3 sticks
     * gives three STICK entries.
     */
    static List<Item> drops(BlockPos pos) {
        List<ItemEntity> items = LEVEL.getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(3));
        items.forEach(ItemEntity::discard);
        return items.stream().flatMap(e -> java.util.Collections.nCopies(e.getItem().getCount(), e.getItem().getItem()).stream()).toList();
    }

    // a dish of the mod's own bite block with an extra drop, and the kebabs on Kaleidoscope Cookery's 1x2 block with their sticks
    @Test
    void dishesArePlacedFromTheirItemsAndEatenBiteByBite() {
        // x steps by 10 per dish, giving each dish, the 1x2 kebabs included, its own spot.
        int x = -70000;
        for (var dish : List.of(ModBlocks.AMBERSOL_BBQ, ModBlocks.VOLCANIC_KEBABS)) {
            ServerPlayer p = player();
            BlockPos pos = new BlockPos(x += 10, 64, -70000);
            FoodBiteBlock block = (FoodBiteBlock) place(p, dish.asItem(), pos).getBlock();
            assertSame(dish.get(), block);
            List<FoodProperties.PossibleEffect> effects = new ItemStack(dish.asItem()).getFoodProperties(p).effects();
            // Starts above the comparator maximum of 15. The first bite then only has to give a
            // lower value, and each later bite must lower the output again.
            int signal = 16;
            for (int bite = 1; bite <= block.getMaxBites(); bite++) {
                // Emptying the food level before each bite lets the player eat, and the positive
                // level afterwards shows that the bite fed.
                p.getFoodData().setFoodLevel(0);
                assertTrue(click(p, pos, ItemStack.EMPTY).consumesAction());
                assertEquals(bite, LEVEL.getBlockState(pos).getValue(block.getBites()));
                assertTrue(p.getFoodData().getFoodLevel() > 0);
                int now = LEVEL.getBlockState(pos).getAnalogOutputSignal(LEVEL, pos);
                assertTrue(now < signal, dish.getId() + " comparator " + now);
                signal = now;
            }
            assertEquals(0, signal);
            for (FoodProperties.PossibleEffect e : effects) assertTrue(p.hasEffect(e.effect().getEffect()), dish.getId() + " " + e.effect());
            // Clears anything dropped so far, so only the final click's drops are compared.
            drops(pos);
            click(p, pos, ItemStack.EMPTY);
            // The click after the last bite removes the dish; for the kebabs, the second half to
            // the east goes too.
            assertTrue(LEVEL.getBlockState(pos).isAir() && LEVEL.getBlockState(pos.relative(Direction.EAST)).isAir());
            List<Item> expected = block == ModBlocks.VOLCANIC_KEBABS.get() ? List.of(ACBlockRegistry.SMOOTH_LIMESTONE.get().asItem(), Items.STICK, Items.STICK, Items.STICK)
                    : List.of(ACBlockRegistry.AMBERSOL.get().asItem(), ACBlockRegistry.SMOOTH_LIMESTONE.get().asItem());
            // Actual drops are sorted by toString, and each expected list is written in that
            // sorted order.
            assertEquals(expected, drops(pos).stream().sorted(java.util.Comparator.comparing(Item::toString)).toList());
        }
        ServerPlayer p = player();
        BlockPos pos = new BlockPos(x + 10, 64, -70000);
        TeacupBlock cup = ModBlocks.LUX_TEA.get();
        assertSame(cup, place(p, cup.asItem(), pos).getBlock());
        // One click drinks the tea, bringing the count to 0 and giving the cup item's first
        // effect; the next click removes the cup.
        assertTrue(click(p, pos, ItemStack.EMPTY).consumesAction());
        assertEquals(0, LEVEL.getBlockState(pos).getValue(cup.getTeaCountProperty()));
        MobEffectInstance effect = ((TeacupItem) cup.asItem()).getEffects().get(0).getFirst().get();
        assertTrue(p.hasEffect(effect.getEffect()));
        click(p, pos, ItemStack.EMPTY);
        assertTrue(LEVEL.getBlockState(pos).isAir());
    }

    @Test
    void platterStaysInStepFullPlayersCannotEatAndSaladCuresStun() {
        ServerPlayer p = player();
        BlockPos center = new BlockPos(-70000, 64, -70100);
        FoodBiteBlock platter = (FoodBiteBlock) place(p, ModBlocks.VOLCANIC_GRILLED_MEAT_PLATTER.asItem(), center).getBlock();
        // A new player's food is full, so the platter is not eaten and the click passes.
        assertEquals(InteractionResult.PASS, click(p, center, ItemStack.EMPTY));
        assertEquals(0, LEVEL.getBlockState(center).getValue(platter.getBites()));
        for (int bite = 1; bite <= 8; bite++) {
            p.getFoodData().setFoodLevel(0);
            // bite % 3 - 1 and bite / 3 - 1 pick a different cell each time: bite 1 is (0,-1),
            // bite 4 is the centre and bite 8 is (1,1). All nine cells must then show the same
            // bite count.
            assertTrue(click(p, center.offset(bite % 3 - 1, 0, bite / 3 - 1), ItemStack.EMPTY).consumesAction());
            for (int dx = -1; dx <= 1; dx++) for (int dz = -1; dz <= 1; dz++)
                assertEquals(bite, LEVEL.getBlockState(center.offset(dx, 0, dz)).getValue(platter.getBites()));
        }
        drops(center);
        // Clicking a corner after eight bites clears all nine cells and drops one smooth
        // limestone.
        click(p, center.offset(1, 0, 1), ItemStack.EMPTY);
        for (int dx = -1; dx <= 1; dx++) for (int dz = -1; dz <= 1; dz++) assertTrue(LEVEL.getBlockState(center.offset(dx, 0, dz)).isAir());
        assertEquals(List.of(ACBlockRegistry.SMOOTH_LIMESTONE.get().asItem()), drops(center));

        // an explosion takes the center's drops, then the block clears the rest without dropping the center again
        BlockPos blown = new BlockPos(-70000, 64, -70200);
        BlockState whole = place(p, ModBlocks.VOLCANIC_GRILLED_MEAT_PLATTER.asItem(), blown);
        // Drops the whole platter's loot at the centre with no entity and an empty tool, as an
        // explosion would.
        Block.dropResources(whole, LEVEL, blown, null, null, ItemStack.EMPTY);
        // The exploded block then clears the 3x3 without dropping the centre again, so exactly one
        // platter item is found.
        platter.onBlockExploded(whole, LEVEL, blown, new Explosion());
        for (int dx = -1; dx <= 1; dx++) for (int dz = -1; dz <= 1; dz++) assertTrue(LEVEL.getBlockState(blown.offset(dx, 0, dz)).isAir());
        assertEquals(List.of(platter.asItem()), drops(blown));

        BlockPos salad = new BlockPos(-70000, 64, -70300);
        place(p, ModBlocks.TOMATO_SERENE_SALAD.asItem(), salad);
        p.addEffect(new MobEffectInstance(ACEffectRegistry.STUNNED, 200));
        // At full food the salad cannot be eaten, so the stun stays; at level 10 the salad is
        // eaten and the stun is cured.
        p.getFoodData().setFoodLevel(20);
        click(p, salad, ItemStack.EMPTY);
        assertTrue(p.hasEffect(ACEffectRegistry.STUNNED));
        p.getFoodData().setFoodLevel(10);
        click(p, salad, ItemStack.EMPTY);
        assertFalse(p.hasEffect(ACEffectRegistry.STUNNED));
    }

    // a dish eaten as an item gives its container back, in the hand or beside the rest of the stack; other foods turn into what they name
    @Test
    void foodItemsGiveTheirFoodEffectsAndContainer() {
        List<ItemStack> eaten = List.of(new ItemStack(ModBlocks.AMBERSOL_BBQ.asItem()), new ItemStack(ModBlocks.AMBERSOL_BBQ.asItem(), 2), new ItemStack(ModItems.GROTTOCERATOPS_HAM.get()));
        // Matches eaten by index: the container or leftover expected after eating each stack.
        List<Item> left = List.of(ACBlockRegistry.SMOOTH_LIMESTONE.get().asItem(), ACBlockRegistry.SMOOTH_LIMESTONE.get().asItem(), ACItemRegistry.HEAVY_BONE.get());
        for (int i = 0; i < eaten.size(); i++) {
            ItemStack stack = eaten.get(i);
            Item item = stack.getItem();
            int n = stack.getCount();
            FoodProperties food = stack.getFoodProperties(null);
            ServerPlayer p = player();
            p.getFoodData().setFoodLevel(0);
            p.setItemInHand(InteractionHand.MAIN_HAND, stack);
            assertTrue(p.gameMode.useItem(p, LEVEL, stack, InteractionHand.MAIN_HAND).consumesAction());
            // Ticks the server for the eat duration so the started use finishes and the food is
            // applied.
            for (int t = 0; t < food.eatDurationTicks(); t++) LEVEL.getServer().tickServer(() -> true);
            assertEquals(food.nutrition(), p.getFoodData().getFoodLevel());
            for (FoodProperties.PossibleEffect e : food.effects()) assertTrue(p.hasEffect(e.effect().getEffect()), item + " " + e.effect());
            // A single item is replaced in the hand by its container. With two, one stays in the
            // hand, so the container goes to slot 1, next to the player's default selected slot 0.
            assertEquals(left.get(i), (n == 1 ? p.getMainHandItem() : p.getInventory().items.get(1)).getItem());
            assertEquals(n - 1, p.getMainHandItem().is(item) ? p.getMainHandItem().getCount() : 0);
            p.discard();
        }
    }

    @Test
    void onlyFeedableDishesFeedMobsThatAreNotHuntingThePlayer() {
        ServerPlayer p = player();
        for (Item dish : List.of(ModBlocks.SEETHING_STEW_BUCKET.asItem(), ModBlocks.TOMATO_SERENE_SALAD.asItem())) {
            Creeper mob = EntityType.CREEPER.create(LEVEL);
            LEVEL.addFreshEntity(mob);
            mob.setHealth(5);
            p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(dish, 2));
            // Each dish, held as a stack of 2, heals the creeper from 5 by its nutrition and
            // applies its effects. One is left in the hand and the container goes to slot 1.
            assertTrue(p.interactOn(mob, InteractionHand.MAIN_HAND).consumesAction(), dish.toString());
            FoodProperties food = new ItemStack(dish).getFoodProperties(mob);
            assertEquals(5 + food.nutrition(), mob.getHealth(), 1e-4);
            for (FoodProperties.PossibleEffect e : food.effects()) assertTrue(mob.hasEffect(e.effect().getEffect()), dish + " " + e.effect());
            assertEquals(1, p.getMainHandItem().getCount());
            // set returns the old stack and empties slot 1 for the next dish.
            assertEquals(((ContainerFoodBlockItem) dish).getContainerItem(), p.getInventory().items.set(1, ItemStack.EMPTY).getItem());
            // Once the creeper targets the player, feeding passes and its health stays where it
            // was.
            mob.setTarget(p);
            p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(dish));
            assertEquals(InteractionResult.PASS, p.interactOn(mob, InteractionHand.MAIN_HAND));
            assertEquals(5 + food.nutrition(), mob.getHealth(), 1e-4);
        }
        // Bone soup is not a feedable dish: the click passes, health stays at 5 and the stack is
        // untouched.
        Creeper mob = EntityType.CREEPER.create(LEVEL);
        mob.setHealth(5);
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModBlocks.DINOSAUR_BONE_SOUP.asItem()));
        assertEquals(InteractionResult.PASS, p.interactOn(mob, InteractionHand.MAIN_HAND));
        assertEquals(5, mob.getHealth());
        assertEquals(1, p.getMainHandItem().getCount());
    }
}
