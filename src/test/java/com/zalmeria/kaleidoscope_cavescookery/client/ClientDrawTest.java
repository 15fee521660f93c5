/*
 * Drives the mod's client drawing from real server play and checks what was drawn. `serve` and
 * `use` place blocks and click items as a server player at x=5000, with a separate z for each
 * fixture so that tests sharing the overworld do not overlap. `hud` points a fresh client player's
 * crosshair at a block and renders the GUI. `render` sends a block entity or soul entity through
 * its registered renderer and returns the vertices. Tests change the shared `MC` screen, hit
 * result, gui scale and game time, and the server config. Each test puts these back before it
 * finishes so the others see defaults.
 */
package com.zalmeria.kaleidoscope_cavescookery.client;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.github.alexmodguy.alexscaves.server.block.ACBlockRegistry;
import com.github.ysbbbbbb.kaleidoscopecookery.init.ModItems;
import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.vertex.PoseStack;
import com.zalmeria.kaleidoscope_cavescookery.config.ModConfig;
import com.zalmeria.kaleidoscope_cavescookery.entity.AtlatitanSoulEntity;
import com.zalmeria.kaleidoscope_cavescookery.init.*;
import com.zalmeria.kaleidoscope_cavescookery.item.PanSlamAnimation;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import org.junit.jupiter.api.Test;
import standin.ClientStart;
import standin.Launcher;

// The HUD overlays and the renderers, reading what the client's stand-ins drew.
class ClientDrawTest {
    static final Minecraft MC = Minecraft.getInstance();
    /**
     * Every test in the class shares this one booted server and its overworld; block state placed
     * by one test stays in the level for the others.
     */
    static final MinecraftServer server = Launcher.boot(true).server();
    static final ServerLevel level = server.overworld();
    static final GameProfile PROFILE = new GameProfile(UUID.randomUUID(), "cook");
    /**
     * Created once and not yet in the world; each test that clicks through `serve` first calls
     * `level.addFreshEntity(cook)`.
     */
    static final ServerPlayer cook = new ServerPlayer(server, level, PROFILE, ClientInformation.createDefault());

    // a block used on the server, which sends it to the client
    static BlockPos serve(int z, Block block, ItemLike... clicks) {
        // Fixtures sit at y=64 along x=5000 and differ only in z (0, 30, 60, 90, 200, 230, 260,
        // 290), so each test's blocks stay apart.
        BlockPos pos = new BlockPos(5000, 64, z);
        // A null block keeps whatever is already at the spot, so `serve(30, null, BEEF)` adds beef
        // to the pan placed earlier in the same test.
        if (block != null) level.setBlockAndUpdate(pos, block.defaultBlockState());
        return use(pos, clicks);
    }

    /**
     * Each click puts a fresh one-item stack in the main hand and uses it on the centre of the
     * block's top face. The clicks run in the given order, so ingredient order matters.
     */
    static BlockPos use(BlockPos pos, ItemLike... clicks) {
        for (ItemLike item : clicks) {
            cook.setItemInHand(MAIN_HAND, new ItemStack(item));
            cook.gameMode.useItemOn(cook, level, cook.getMainHandItem(), MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
        }
        return pos;
    }

    // the texts of the HUD (with their colour) with the crosshair on the top face at (d, d)
    static String hud(BlockPos pos, double d) {
        // A new client player per call keeps state from one HUD read out of the next; the hit
        // position's x and z offset `d` chooses which part of the top face the crosshair rests on.
        MC.player = new LocalPlayer(MC, MC.level, PROFILE);
        MC.hitResult = new BlockHitResult(new Vec3(pos.getX() + d, pos.getY() + 1, pos.getZ() + d), Direction.UP, pos, false);
        GuiGraphics g = ClientStart.newGuiGraphics();
        ClientStart.renderGui(g, MC.getTimer());
        // `toHexString` drops leading zeros, so a colour with no alpha byte prints six digits
        // (`ffffff`) while an opaque one prints eight (`ffffffff`). For example, `[Grilling...
        // ffffff]` is one text with its colour.
        return g.drawn().stream().map(x -> x.subject() + " " + Integer.toHexString(x.color())).toList().toString();
    }

    static void tick(int n) {
        for (int i = 0; i < n; i++) server.tickServer(() -> true);
    }

    @Test
    void overlaysShowStoveSlotPanAndPreparation() {
        level.addFreshEntity(cook);
        MC.screen = null;
        BlockPos stove = serve(0, ModBlocks.VOLCANIC_STOVE.get(), Items.BEEF);
        // The same stove gives text only with the crosshair near one corner: 0.8 shows the grill
        // state, 0.2 shows nothing.
        assertEquals("[Grilling... ffffff]", hud(stove, 0.8));
        assertEquals("[]", hud(stove, 0.2));
        // 200 ticks is the 10 seconds per side listed for this recipe by the JEI test, at 20 ticks
        // a second, so the beef now waits for its flip (yellow text).
        tick(200);
        assertEquals("[Flip it with a kitchen shovel! ffff55]", hud(stove, 0.8));
        BlockPos pan = serve(30, ModBlocks.TECTONIC_FRYING_PAN.get(), ModItems.OIL.get());
        // The pot text comes out as an untranslated key split over several drawn entries, so only
        // its start is compared.
        assertTrue(hud(pan, 0.5).startsWith("[tip.kaleidoscope_co ffffff, okery.pot.add_ingre"));
        serve(30, null, Items.BEEF);
        assertTrue(hud(pan, 0.5).startsWith("[tip.kaleidoscope_co ffffff, okery.pot.need_stir"));

        // placed, stuffed and roasted on the server; the client's block entity follows through the sync
        ModConfig.SERVER_SPEC.acceptValues(Map.of("chopping_board.grottoceratopsCookTime", "4"));
        // `finally` unloads the server config, so later tests get the default cook time even if an
        // assertion here fails.
        try {
            // The raw grottoceratops item is used on stone, so the block lands one above;
            // `.above()` is its position.
            BlockPos prep = serve(60, Blocks.STONE, ModBlocks.RAW_GROTTOCERATOPS.get()).above();
            ItemLike star = ACBlockRegistry.TREE_STAR.get(), steak = com.zalmeria.kaleidoscope_cavescookery.init.ModItems.VOLCANO_GRILLED_STEAK.get(), tomato = ModItems.TOMATO.get();
            // After two each of star, steak, salad and pumpkin, the HUD still wants 2 steaks and 4
            // tomatoes. The next `use` supplies exactly those, so the HUD moves on to the floor
            // check.
            use(prep, star, star, steak, steak, ModBlocks.TOMATO_SERENE_SALAD, ModBlocks.TOMATO_SERENE_SALAD, Items.PUMPKIN, Items.PUMPKIN);
            assertEquals("[Still missing: ffffd966, 2 x Volcano Grilled Steak ffffffff, 4 x item.kaleidoscope_cookery.tomato ffffffff]", hud(prep, 0.5));
            use(prep, steak, steak, tomato, tomato, tomato, tomato);
            assertEquals("[Needs a full 3x5 floor of volcanic stoves below to roast. ffffd966]", hud(prep, 0.5));
            // A 5x5 square of stoves one block below covers the 3x5 floor the message asks for,
            // whichever way it is laid out.
            for (int x = -2; x <= 2; x++) for (int z = -2; z <= 2; z++) level.setBlockAndUpdate(prep.offset(x, -1, z), ModBlocks.VOLCANIC_STOVE.get().defaultBlockState());
            tick(1);
            // With the cook time set to 4, one tick is 1/4 = 25%; three more ticks reach 4/4 and
            // the roast is done.
            assertEquals("[Roasting... 25% ffffffff]", hud(prep, 0.5));
            tick(3);
            assertTrue(hud(prep, 0.5).startsWith("[Roasted! Take it out with ff80ff80"));
        } finally {
            ModConfig.SERVER_SPEC.unload();
        }
    }

    @Test
    void missingListPagesWithTimeAndHidesUnderAScreen() {
        // Placed straight on the client level with no server, so the preparation block is empty
        // and lists every ingredient as missing.
        BlockPos prep = new BlockPos(5000, 64, 90);
        MC.level.setBlockAndUpdate(prep, ModBlocks.RAW_GROTTOCERATOPS.get().defaultBlockState());
        // Gui scale 4 leaves less height, so the missing list is split into pages; the scale,
        // screen and game time are set back before the assertions so a failure cannot leak them.
        MC.getWindow().setGuiScale(4);
        MC.screen = null;
        String first = hud(prep, 0.5);
        // Game time 60 is one page period later, turning the list to its second page.
        MC.level.setGameTime(60);
        String second = hud(prep, 0.5);
        // Any open screen, here an empty anonymous one, hides the overlay entirely.
        MC.screen = new net.minecraft.client.gui.screens.Screen(net.minecraft.network.chat.CommonComponents.EMPTY) { };
        String hidden = hud(prep, 0.5);
        MC.screen = null;
        MC.level.setGameTime(0);
        MC.getWindow().setGuiScale(2);
        // 5 rows over 3 pages at this height; the page turns every 60 ticks
        assertTrue(first.matches("\\[Still missing.*tree_star.*Steak ffffffff, 1/3 ffbfbfbf]"));
        assertTrue(second.matches("\\[Still missing.*Salad.*pumpkin ffffffff, 2/3 ffbfbfbf]"));
        assertEquals("[]", hidden);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<MultiBufferSource.Vertex> render(Object thing, float partialTick) {
        // The item renderer's record is cleared per call, so `items` read after a render holds
        // only what that render drew.
        var buffer = MultiBufferSource.immediate(null);
        MC.getItemRenderer().rendered().clear();
        // Block entities choose their renderer by block entity type; anything else is cast to
        // `AtlatitanSoulEntity` and drawn by the soul renderer, so no other entity may be passed
        // here.
        if (thing instanceof net.minecraft.world.level.block.entity.BlockEntity be) ((BlockEntityRenderer) ClientStart.BLOCK_ENTITY_RENDERERS.get(be.getType())).render(be, partialTick, new PoseStack(), buffer, 0xF000F0, 0);
        else ((EntityRenderer) ClientStart.ENTITY_RENDERERS.get(ModEntities.ATLATITAN_SOUL.get())).render((AtlatitanSoulEntity) thing, 0, partialTick, new PoseStack(), buffer, 0xF000F0);
        return buffer.vertices();
    }

    static float alpha(Object particle) {
        // Takes the number after `alpha ` in the particle's text. If there is none, `replaceAll`
        // leaves the whole text and `parseFloat` throws.
        return Float.parseFloat(particle.toString().replaceAll(".*alpha ([0-9.]+).*", "$1"));
    }

    @Test
    void renderersDrawStoveItemsPanBoardAndSoul() {
        level.addFreshEntity(cook);
        var items = MC.getItemRenderer().rendered();
        var stove = MC.level.getBlockEntity(serve(200, ModBlocks.VOLCANIC_STOVE.get(), Items.BEEF));
        // At rest the beef's first vertex sits at y 1.02.
        assertEquals(1.02F, render(stove, 0).get(0).y, 1e-4);
        assertTrue(items.toString().contains("stack=1 beef"));
        tick(200);
        // Using the kitchen shovel starts the flip that the next render, at partial tick 6,
        // catches mid-arc.
        serve(200, null, ModItems.KITCHEN_SHOVEL.get());
        // half way through the flip the beef is up in its arc; a ready steak darkens until it burns
        assertTrue(render(stove, 6).get(0).y > 1.26F);
        tick(600);
        // Red falls from 153 (0.6 × 255) once the steak is done to 102 (0.4 × 255) 100 ticks later
        // as it burns.
        assertEquals(153, render(stove, 0).get(0).red);
        assertTrue(items.toString().contains("kaleidoscope_cavescookery:volcano_grilled_steak#inventory"));
        tick(100);
        assertEquals(102, render(stove, 0).get(0).red);
        // Raw chicken is drawn with its standalone item model rather than the inventory one used
        // for the steak.
        render(MC.level.getBlockEntity(serve(230, ModBlocks.VOLCANIC_STOVE.get(), Items.CHICKEN)), 0);
        assertTrue(items.toString().contains("minecraft:item/chicken#standalone"));
        render(MC.level.getBlockEntity(serve(260, ModBlocks.TECTONIC_FRYING_PAN.get(), ModItems.OIL.get(), Items.BEEF)), 0);
        assertTrue(items.toString().contains("stack=1 beef"));

        // One tenderizer hit on a raw dinosaur steak shows the first stage of the slice model,
        // which is drawn by the block model renderer, not the item renderer.
        render(MC.level.getBlockEntity(serve(290, ModBlocks.PEWEN_CHOPPING_BOARD.get(), com.zalmeria.kaleidoscope_cavescookery.init.ModItems.RAW_DINOSAUR_STEAK.get(),
                com.zalmeria.kaleidoscope_cavescookery.init.ModItems.CYCAD_MEAT_TENDERIZER.get())), 0);
        assertTrue(MC.getBlockRenderer().getModelRenderer().rendered().getLast().toString().contains("cavescookery:chopping_board/dinosaur_meat_slices/1#standalone"));

        // the soul fades in, and its model moves as it rears up for the impact
        var soul = new AtlatitanSoulEntity(ModEntities.ATLATITAN_SOUL.get(), MC.level);
        // At tick 0 the soul draws nothing; at tick 5 the second vertex has alpha 127 (255 halved,
        // rounded down), and at tick 15 it is fully opaque.
        assertEquals(List.of(), render(soul, 0));
        soul.tickCount = 5;
        var at5 = render(soul, 0).get(1);
        soul.tickCount = 15;
        var at15 = render(soul, 0).get(1);
        assertEquals(127, at5.alpha);
        assertEquals(255, at15.alpha);
        assertNotEquals(at5.y, at15.y);
    }

    @Test
    void particlesTickAndFadeHandAndArmPosesApply() {
        // The roar is given an x speed of 0.1; after 8 ticks it is at x 0.57 and already fading,
        // while the shine has risen 0.01 and is still at alpha 1.
        MC.level.addParticle(ModParticles.EARTHSHAKING_ROAR.get(), 0, 64, 0, 0.1, 0, 0);
        MC.level.addParticle(ModParticles.SUNLIGHT_SHINY.get(), 0, 64, 0, 0, 0, 0);
        var particles = MC.particleEngine.particles();
        var roar = particles.get(particles.size() - 2);
        var shiny = particles.getLast();
        for (int i = 0; i < 8; i++) MC.particleEngine.tick();
        // the roar travels and fades from the start; the shine rises and fades at the end of its life
        assertTrue(roar.toString().startsWith("EarthshakingRoarParticle[0.57, 64.00, 0.00]") && alpha(roar) < 0.8F);
        assertTrue(shiny.toString().startsWith("SunlightShinyParticle[0.00, 64.01, 0.00]") && alpha(shiny) == 1);
        float last = 1;
        // Ticks until the engine drops the shine; `last` holds its alpha on its final live tick.
        while (particles.contains(shiny)) {
            last = alpha(shiny);
            MC.particleEngine.tick();
        }
        assertTrue(last < 0.2F);

        LocalPlayer player = new LocalPlayer(MC, MC.level, PROFILE);
        var model = new HumanoidModel<LocalPlayer>(new ModelPart(List.of(), Map.of("head", part(), "right_arm", part(), "left_arm", part())));
        // Holding the roasted grottoceratops raises both arms to -π.
        assertArms(model, player, new ItemStack(ModBlocks.VOLCANIC_ROASTED_GROTTOCERATOPS.asItem()), -Mth.PI);
        ItemStack pan = new ItemStack(ModBlocks.TECTONIC_FRYING_PAN.asItem());
        var extension = IClientItemExtensions.of(pan);
        player.setItemInHand(MAIN_HAND, pan);
        player.startUsingItem(MAIN_HAND);
        // charging: drawn back like a bow; the slam: the pan swings down with both arms
        PoseStack pose = new PoseStack();
        // While the pan is being used, the hand is moved to x 0.38 and the arm pose is the bow
        // pose.
        assertTrue(extension.applyForgeHandTransform(pose, player, HumanoidArm.RIGHT, pan, 0, 0, 0));
        assertEquals(0.38F, pose.last().pose().m30(), 1e-4);
        assertEquals(HumanoidModel.ArmPose.BOW_AND_ARROW, extension.getArmPose(player, MAIN_HAND, pan));
        player.stopUsingItem();
        // Once use stops, starting the slam moves the hand down to y -0.25 and swings both arms to
        // -2.3.
        PanSlamAnimation.start(player, MAIN_HAND);
        assertTrue(extension.applyForgeHandTransform(pose = new PoseStack(), player, HumanoidArm.RIGHT, pan, 0, 0, 0));
        assertEquals(-0.25F, pose.last().pose().m31(), 1e-4);
        assertArms(model, player, pan, -2.3F);
    }

    static ModelPart part() {
        return new ModelPart(List.of(), Map.of());
    }

    /**
     * Sets the right arm's pose from the held item's client extension, runs `setupAnim`, and
     * requires both arms to share the rotation, which marks a two-handed pose.
     */
    static void assertArms(HumanoidModel<LocalPlayer> model, LocalPlayer player, ItemStack held, float xRot) {
        model.rightArmPose = IClientItemExtensions.of(held).getArmPose(player, MAIN_HAND, held);
        model.setupAnim(player, 0, 0, 0, 0, 0);
        assertEquals(xRot, model.rightArm.xRot);
        assertEquals(xRot, model.leftArm.xRot);
    }
}
