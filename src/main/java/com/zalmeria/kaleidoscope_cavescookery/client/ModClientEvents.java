/*
 * Wires this mod's client-side visuals into NeoForge's mod-bus registration events, which the
 * loader calls once during client setup. It attaches block-entity and entity renderers, extra
 * standalone models, particle providers and HUD layers. It also registers custom arm poses and
 * hand transforms for three held items. The volcanic stove model manager is used twice: its
 * referenced models are collected during model registration, and it is added as a resource reload
 * listener.
 */
package com.zalmeria.kaleidoscope_cavescookery.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.zalmeria.kaleidoscope_cavescookery.KaleidoscopeCavesCookery;
import com.zalmeria.kaleidoscope_cavescookery.client.animation.CustomArmPose;
import com.zalmeria.kaleidoscope_cavescookery.client.animation.TectonicPanAnimation;
import com.zalmeria.kaleidoscope_cavescookery.client.gui.overlay.GrottoceratopsPreparationOverlay;
import com.zalmeria.kaleidoscope_cavescookery.client.gui.overlay.TectonicFryingPanOverlay;
import com.zalmeria.kaleidoscope_cavescookery.client.gui.overlay.VolcanicStoveOverlay;
import com.zalmeria.kaleidoscope_cavescookery.client.particle.EarthshakingRoarParticle;
import com.zalmeria.kaleidoscope_cavescookery.client.particle.SunlightShinyParticle;
import com.zalmeria.kaleidoscope_cavescookery.client.render.block.PewenChoppingBoardRenderer;
import com.zalmeria.kaleidoscope_cavescookery.client.render.block.TectonicFryingPanRenderer;
import com.zalmeria.kaleidoscope_cavescookery.client.render.block.VolcanicStoveRenderer;
import com.zalmeria.kaleidoscope_cavescookery.client.render.entity.AtlatitanSoulRenderer;
import com.zalmeria.kaleidoscope_cavescookery.client.render.model.VolcanicStoveRenderModelManager;
import com.zalmeria.kaleidoscope_cavescookery.init.ModBlockEntities;
import com.zalmeria.kaleidoscope_cavescookery.init.ModBlocks;
import com.zalmeria.kaleidoscope_cavescookery.init.ModEntities;
import com.zalmeria.kaleidoscope_cavescookery.init.ModParticles;
import com.zalmeria.kaleidoscope_cavescookery.item.PanSlamAnimation;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.event.RegisterClientReloadListenersEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

import org.jetbrains.annotations.Nullable;

/** Client-only registration events. */
@EventBusSubscriber(modid = "kaleidoscope_cavescookery", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ModClientEvents {
    /**
     * Private so the class stays a static-only event holder that is never instantiated.
     */
    private ModClientEvents() {
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each constructor reference serves as the renderer factory, so the game creates renderer
        // instances itself when it builds its renderers.
        event.registerBlockEntityRenderer(ModBlockEntities.TECTONIC_FRYING_PAN.get(),
                TectonicFryingPanRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.VOLCANIC_STOVE.get(),
                VolcanicStoveRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntities.PEWEN_CHOPPING_BOARD.get(),
                PewenChoppingBoardRenderer::new);
        event.registerEntityRenderer(ModEntities.ATLATITAN_SOUL.get(),
                AtlatitanSoulRenderer::new);
    }

    @SubscribeEvent
    public static void registerAdditionalModels(ModelEvent.RegisterAdditional event) {
        // 砧板上各加工阶段的展示模型
        for (int i = 0; i <= 4; i++) {
            // Registers five standalone models, stages 0 through 4, so the chopping board renderer
            // can look up a baked model for each slicing stage by path.
            event.register(ModelResourceLocation.standalone(
                    KaleidoscopeCavesCookery.asResource(
                            "chopping_board/dinosaur_meat_slices/" + i)));
        }
        // Stages 0 through 3 are registered for both the cooked and raw tenderizing variants,
        // which adds eight models from this loop.
        for (int i = 0; i <= 3; i++) {
            event.register(ModelResourceLocation.standalone(
                    KaleidoscopeCavesCookery.asResource(
                            "chopping_board/trilocaris_meat_tenderizing/" + i)));
            event.register(ModelResourceLocation.standalone(
                    KaleidoscopeCavesCookery.asResource(
                            "chopping_board/raw_trilocaris_meat_tenderizing/" + i)));
        }

        // The model list is read from the current resource manager while model registration runs,
        // so every model the stove manager references is baked alongside the rest.
        for (ResourceLocation modelLocation : VolcanicStoveRenderModelManager.collectReferencedModels(Minecraft.getInstance().getResourceManager())) {
            event.register(ModelResourceLocation.standalone(modelLocation));
        }
    }

    @SubscribeEvent
    public static void registerReloadListeners(RegisterClientReloadListenersEvent event) {
        // The reload listener lets the stove model manager refresh its data whenever client
        // resources are reloaded.
        event.registerReloadListener(VolcanicStoveRenderModelManager.INSTANCE);
    }

    @SubscribeEvent
    public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
        // Each provider receives the sprite set registered for its particle type, which supplies
        // the particle's textures.
        event.registerSpriteSet(ModParticles.SUNLIGHT_SHINY.get(), SunlightShinyParticle.Provider::new);
        event.registerSpriteSet(ModParticles.EARTHSHAKING_ROAR.get(), EarthshakingRoarParticle.Provider::new);
    }

    @SubscribeEvent
    public static void registerClientExtensions(RegisterClientExtensionsEvent event) {
        // 熔岩版本角龙的手臂动画
        event.registerItem(new IClientItemExtensions() {
            // The pose is looked up once, when this extension is created, and the same value is
            // reused on every call.
            private final HumanoidModel.ArmPose liftPose = CustomArmPose.ROASTED_GROTTOCERATOPS_POSE.getValue();

            @Override
            public HumanoidModel.ArmPose getArmPose(LivingEntity entityLiving, InteractionHand hand, ItemStack itemStack) {
                // An empty stack gets the plain empty-hand pose, and any other stack gets the lift
                // pose.
                return itemStack.isEmpty() ? HumanoidModel.ArmPose.EMPTY : this.liftPose;
            }
        }, ModBlocks.VOLCANIC_ROASTED_GROTTOCERATOPS.asItem());
        // 熔岩版本的烤肉拼盘的手臂动画
        event.registerItem(new IClientItemExtensions() {
            // The fully qualified name is needed because the imported CustomArmPose already refers
            // to this mod's own class with the same simple name.
            private final HumanoidModel.ArmPose liftPose = com.github.ysbbbbbb.kaleidoscopecookery.client.animation.CustomArmPose.LIFT_POSE.getValue();

            @Override
            public HumanoidModel.ArmPose getArmPose(LivingEntity entityLiving, InteractionHand hand, ItemStack itemStack) {
                return itemStack.isEmpty() ? HumanoidModel.ArmPose.EMPTY : this.liftPose;
            }
        }, ModBlocks.VOLCANIC_GRILLED_MEAT_PLATTER.asItem());
        // 构造煎锅的手臂动画
        event.registerItem(new IClientItemExtensions() {
            // The slam pose is resolved once, when the extension is created.
            private final HumanoidModel.ArmPose slamPose = CustomArmPose.TECTONIC_PAN_SLAM_POSE.getValue();

            @Nullable
            @Override
            public HumanoidModel.ArmPose getArmPose(LivingEntity entity, InteractionHand hand, ItemStack stack) {
                // The partial tick is passed so the slam age is interpolated between game ticks.
                float partialTicks = Minecraft.getInstance().getTimer().getGameTimeDeltaPartialTick(true);
                // A non-negative age from PanSlamAnimation means a slam is in progress in this
                // hand, and that takes priority over the use pose.
                if (PanSlamAnimation.age(entity, hand, partialTicks) >= 0.0F) {
                    return this.slamPose;
                }

                // The bow pose applies only while the entity is actively using this exact stack
                // instance (compared by reference) in this same hand. Otherwise null is returned
                // so the default pose handling decides.
                return entity.isUsingItem() && entity.getUseItem() == stack && entity.getUsedItemHand() == hand
                        ? HumanoidModel.ArmPose.BOW_AND_ARROW
                        : null;
            }

            @Override
            public boolean applyForgeHandTransform(PoseStack poseStack, LocalPlayer player, HumanoidArm arm, ItemStack itemInHand, float partialTick, float equipProcess, float swingProcess) {
                // Delegates to TectonicPanAnimation and returns its result unchanged. The swing
                // progress value is not passed along.
                return TectonicPanAnimation.transformHand(poseStack, player, arm, itemInHand, partialTick, equipProcess);
            }
        }, ModBlocks.TECTONIC_FRYING_PAN.asItem());
    }

    @SubscribeEvent
    public static void registerGuiLayers(net.neoforged.neoforge.client.event.RegisterGuiLayersEvent event) {
        // Each of the three overlays is placed in the HUD layer stack above the vanilla crosshair
        // layer, under its own mod-namespaced id.
        event.registerAbove(
            net.neoforged.neoforge.client.gui.VanillaGuiLayers.CROSSHAIR,
            KaleidoscopeCavesCookery.asResource("grottoceratops_preparation_overlay"),
            new GrottoceratopsPreparationOverlay()
        );
        event.registerAbove(
            net.neoforged.neoforge.client.gui.VanillaGuiLayers.CROSSHAIR,
            KaleidoscopeCavesCookery.asResource("tectonic_frying_pan_overlay"),
            new TectonicFryingPanOverlay()
        );
        event.registerAbove(
            net.neoforged.neoforge.client.gui.VanillaGuiLayers.CROSSHAIR,
            KaleidoscopeCavesCookery.asResource("volcanic_stove_overlay"),
            new VolcanicStoveOverlay()
        );
    }
}
