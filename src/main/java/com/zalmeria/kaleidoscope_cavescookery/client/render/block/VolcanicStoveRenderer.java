/*
 * Draws the item in each slot of a volcanic stove on its top face. Items with a known render-model
 * config are drawn as a standalone baked model; others are drawn as a flat item. Per-slot
 * AnimationState objects, held per stove in a WeakHashMap, detect flips by a change in the slot's
 * flip animation id and keep the client-side timing used for darkening. For each slot, render
 * derives the position, seeded yaw and roll, toss arc, flip rotation, dimmed light when burnt, an
 * overlay flash while waiting to flip, and a darkening factor. Darkening is applied by wrapping
 * the buffer source so each vertex colour is scaled.
 */
package com.zalmeria.kaleidoscope_cavescookery.client.render.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zalmeria.kaleidoscope_cavescookery.blockentity.VolcanicStoveBlockEntity;
import com.zalmeria.kaleidoscope_cavescookery.client.render.model.VolcanicStoveRenderModel;
import com.zalmeria.kaleidoscope_cavescookery.client.render.model.VolcanicStoveRenderModelManager;
import com.zalmeria.kaleidoscope_cavescookery.crafting.StovePlacement;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;

/**
 * 火山灶方块实体渲染器。
 *
 * <p>该渲染器同时负责普通物品和自定义模型的展示。含 {@code render_model}
 * 的物品会按 {@link VolcanicStoveRenderModel} 的配置寻找 JSON 模型；没有
 * 自定义模型的物品以物品纹理平贴在灶台上。自定义模型的翻面能力由
 * 模型配置控制。轻量旋转和颜色动画由渲染器控制。</p>
 */
public final class VolcanicStoveRenderer implements BlockEntityRenderer<VolcanicStoveBlockEntity> {
    /**
     * 翻面动画持续时间（12 游戏刻）
     */
    private static final float FLIP_ANIMATION_TICKS = 12.0F;
    
    /**
     * 基础渲染高度（灶台顶部偏移）
     */
    private static final float BASE_HEIGHT = 1.02F;
    
    /**
     * 物品渲染缩放比例
     */
    private static final float ITEM_SCALE = 0.36F;
    
    /**
     * 物品渲染器
     */
    private final ItemRenderer itemRenderer;
    
    /**
     * 动画状态缓存
     */
    private final Map<VolcanicStoveBlockEntity, AnimationState[]> animationStates = new WeakHashMap<>();

    /**
     * 创建火山灶渲染器。
     *
     * @param context 方块实体渲染上下文
     */
    public VolcanicStoveRenderer(BlockEntityRendererProvider.Context context) {
        this.itemRenderer = context.getItemRenderer();
    }

    /**
     * 渲染炉灶上的所有物品。
     *
     * @param stove 火山灶方块实体
     * @param partialTick 部分游戏刻（用于动画插值）
     * @param poseStack 渲染矩阵栈
     * @param buffer 多缓冲区源
     * @param packedLight 打包的光照值
     * @param packedOverlay 打包的叠加值
     */
    @Override
    public void render(VolcanicStoveBlockEntity stove, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight, int packedOverlay) {
        Level level = stove.getLevel();
        // Without a level there is no game time or neighbour block to read, so nothing is drawn.
        if (level == null) {
            return;
        }

        // The state array is created on the first render of each stove. The weak keys let an entry
        // go once the block entity is no longer referenced elsewhere.
        AnimationState[] animations = animationStates.computeIfAbsent(stove, ignored -> new AnimationState[VolcanicStoveBlockEntity.SLOT_COUNT]);
        Direction facing = stove.getBlockState().getValue(HorizontalDirectionalBlock.FACING);
        for (int slot = 0; slot < VolcanicStoveBlockEntity.SLOT_COUNT; slot++) {
            ItemStack stack = stove.getRenderStack(slot);
            if (stack.isEmpty()) {
                // Clearing the state means the next item placed here starts fresh: its first flip
                // id is only recorded, not animated.
                animations[slot] = null;
                continue;
            }
            ResourceLocation renderModelId = stove.getRenderModel(slot);
            // When no id is set or the manager returns null, the slot falls back to the flat item
            // path.
            VolcanicStoveRenderModel modelConfig = renderModelId == null
                    ? null
                    : VolcanicStoveRenderModelManager.INSTANCE.get(renderModelId);
            boolean customModel = modelConfig != null;
            // A full-surface item is drawn once, from slot 0, so other slots with that placement
            // do not draw it again.
            if (stove.getPlacement(slot) == StovePlacement.FULL_SURFACE && slot != 0) {
                continue;
            }

            AnimationState animation = animations[slot];
            if (animation == null) {
                animation = new AnimationState();
                animations[slot] = animation;
            }
            // Only flat items and custom models that allow flipping can start a flip animation.
            if (!customModel || modelConfig.flipAnimation()) {
                updateFlipAnimation(stove, slot, animation);
            }

            // Example: started at 100, now 106 with partialTick 0.5, gives progress 6.5/12, about
            // 0.54.
            int elapsedAnimationTicks = stove.getAnimationTime() - animation.startedAt;
            float animationProgress = animation.active
                    ? Mth.clamp((elapsedAnimationTicks + partialTick) / FLIP_ANIMATION_TICKS, 0.0F, 1.0F)
                    : 1.0F;
            // Finished animations are cleared, so later frames use the settled rotation from the
            // flip count's parity.
            if (animation.active && animationProgress >= 1.0F) {
                animation.active = false;
            }

            boolean flipping = animation.active && (!customModel || modelConfig.flipAnimation());
            // The same seed gives the same draws every frame. The yaw and roll draws are skipped
            // when a config disables them, so toss height then comes from an earlier draw. This is
            // still stable for a given config.
            RandomSource random = RandomSource.create(stove.getRenderSeed(slot));
            // 旋转和投掷高度由槽位的渲染种子决定，渲染中不改变 BlockEntity 状态。
            float randomYaw = customModel && !modelConfig.randomYaw()
                    ? 0.0F
                    : Mth.lerp(random.nextFloat(), -90.0F, 90.0F);
            float randomRoll = customModel && !modelConfig.randomRoll()
                    ? 0.0F
                    : Mth.lerp(random.nextFloat(), -4.0F, 4.0F);
            // Peak height of the toss arc, between 0.24 and 0.38 blocks.
            float tossHeight = Mth.lerp(random.nextFloat(), 0.24F, 0.38F);
            float time = stove.getAnimationTime() + partialTick;
            int status = stove.getStatus(slot);
            // A custom model without random roll also loses the waiting-flip wobble.
            float statusRoll = customModel && !modelConfig.randomRoll() ? 0.0F : getStatusRoll(status, time);
            // 仅翻面动画期间使用正弦弧线，其他状态不做垂直跳动。
            float arcHeight = customModel && !modelConfig.flipAnimation()
                    ? 0.0F
                    : flipping ? Mth.sin(animationProgress * Mth.PI) * tossHeight : 0.0F;
            // This call also updates the slot's timer bookkeeping, so it runs every frame even
            // when it returns 0.
            float darkeningProgress = getDarkeningProgress(stove, level, partialTick, slot, animation);
            // Settled orientation: an even flip count lies at 0 degrees, an odd count at 180.
            float flipRotation = customModel && !modelConfig.flipAnimation()
                    ? 0.0F
                    : (stove.getFlips(slot) & 1) == 0 ? 0.0F : 180.0F;
            if (flipping) {
                // Turns from the previous parity by half a turn. Example: flips 3 means previous
                // 2, so it starts at 0, reaches 90 at progress 0.5 and ends at 180, matching odd
                // parity.
                int previousFlips = Math.max(0, stove.getFlips(slot) - 1);
                float previousFlip = (previousFlips & 1) == 0 ? 0.0F : 180.0F;
                flipRotation = previousFlip + 180.0F * animationProgress;
            }
            // 等待翻面只使用短周期轻晃和低强度闪烁。
            float waitingFlash = status == VolcanicStoveBlockEntity.WAITING_FLIP
                    ? (0.1F + 0.08F * Mth.sin(time * 0.45F)) * (1.0F - darkeningProgress)
                    : 0.0F;
            int renderLight = packedLight;
            // Burnt items cap block and sky light at 6 each, so they look dim even in bright
            // light.
            if (status == VolcanicStoveBlockEntity.BURNT) {
                renderLight = LightTexture.pack(Math.min(LightTexture.block(packedLight), 6),
                        Math.min(LightTexture.sky(packedLight), 6));
            }
            // The flash ranges from 0.02 to 0.18 and is scaled down as darkening grows. The normal
            // overlay is kept when there is no flash.
            int renderOverlay = waitingFlash == 0.0F
                    ? packedOverlay
                    : OverlayTexture.pack(waitingFlash, false);

            // Each slot's transforms are pushed and popped so slots don't affect each other.
            poseStack.pushPose();
            if (customModel) {
                VolcanicStoveRenderModel.Vec3 offset = modelConfig.offset();
                VolcanicStoveRenderModel.Vec3 origin = modelConfig.modelOrigin();
                VolcanicStoveRenderModel.Vec3 rotation = modelConfig.rotation();
                VolcanicStoveRenderModel.Vec3 scale = modelConfig.scale();
                boolean fullSurface = stove.getPlacement(slot) == StovePlacement.FULL_SURFACE;
                // Full-surface custom models start from the block corner and rely on the config
                // offset for placement, while flat items centre at 0.5.
                float centerX = fullSurface ? 0.0F : (float) VolcanicStoveBlockEntity.getSlotX(slot);
                float centerZ = fullSurface ? 0.0F : (float) VolcanicStoveBlockEntity.getSlotZ(slot);
                poseStack.translate(centerX + offset.x(), BASE_HEIGHT + offset.y() + arcHeight, centerZ + offset.z());
                // Moving to the origin before rotating and scaling, then moving back at the end,
                // makes modelOrigin the pivot.
                poseStack.translate(origin.x(), origin.y(), origin.z());
                // The 2D data value times 90 turns the model to the stove's facing, plus the
                // seeded yaw.
                poseStack.mulPose(Axis.YP.rotationDegrees(facing.get2DDataValue() * 90.0F + randomYaw));
                poseStack.mulPose(Axis.XP.rotationDegrees(rotation.x()));
                poseStack.mulPose(Axis.YP.rotationDegrees(rotation.y()));
                poseStack.mulPose(Axis.ZP.rotationDegrees(rotation.z() + randomRoll + statusRoll));
                if (modelConfig.flipAnimation()) {
                    // When the config forbids flipping, flipRotation is already 0.
                    poseStack.mulPose(Axis.XP.rotationDegrees(flipRotation));
                }
                poseStack.scale(scale.x(), scale.y(), scale.z());
                poseStack.translate(-origin.x(), -origin.y(), -origin.z());
            } else {
                boolean fullSurface = stove.getPlacement(slot) == StovePlacement.FULL_SURFACE;
                float centerX = fullSurface ? 0.5F : (float) VolcanicStoveBlockEntity.getSlotX(slot);
                float centerZ = fullSurface ? 0.5F : (float) VolcanicStoveBlockEntity.getSlotZ(slot);
                poseStack.translate(centerX, BASE_HEIGHT + arcHeight, centerZ);
                poseStack.mulPose(Axis.YP.rotationDegrees(facing.toYRot() + 180.0F + randomYaw));
                // Tipping 90 degrees about X lays the flat item on the stove. The later X rotation
                // then turns it over for flips.
                poseStack.mulPose(Axis.XP.rotationDegrees(90.0F));
                poseStack.mulPose(Axis.ZP.rotationDegrees(randomRoll + statusRoll));
                poseStack.mulPose(Axis.XP.rotationDegrees(flipRotation));
                poseStack.scale(ITEM_SCALE, ITEM_SCALE, ITEM_SCALE);
            }
            MultiBufferSource itemBuffer = buffer;
            // Darkening maps the colour multiplier from 1.0 down to 0.2. Example: progress 0.5
            // gives 0.6. The wrapper is only added when darkening is needed.
            if (darkeningProgress > 0.0F) {
                itemBuffer = new ColorMultiplierBufferSource(buffer, Mth.lerp(darkeningProgress, 1.0F, 0.2F));
            }
            if (customModel) {
                // The config picks the model id for the current status, with the READY and BURNT
                // constants passed in for comparison.
                ModelResourceLocation modelId = ModelResourceLocation.standalone(
                        modelConfig.modelForStatus(status, VolcanicStoveBlockEntity.READY, VolcanicStoveBlockEntity.BURNT));
                renderModel(stack, modelId, renderLight, renderOverlay, poseStack, itemBuffer);
            } else {
                // Block position plus slot gives each slot its own seed for the item renderer.
                itemRenderer.renderStatic(stack, ItemDisplayContext.FIXED, renderLight, renderOverlay,
                        poseStack, itemBuffer, level, (int) (stove.getBlockPos().asLong() + slot));
            }
            poseStack.popPose();
        }
    }

    /**
     * 使用独立的 JSON 模型渲染物品。
     *
     * @param stack JSON 模型对应的物品堆栈
     * @param modelId 物品 JSON 模型 ID
     * @param packedLight 打包的光照值
     * @param packedOverlay 打包的叠加值
     * @param poseStack 渲染矩阵栈
     * @param buffer 多缓冲区源
     */
    private void renderModel(ItemStack stack, ModelResourceLocation modelId, int packedLight, int packedOverlay,
                             PoseStack poseStack, MultiBufferSource buffer) {
        // Looks the baked model up by id in the model manager instead of using the stack's own
        // item model.
        BakedModel model = itemRenderer.getItemModelShaper().getModelManager().getModel(modelId);
        // Draws into the cutout block sheet buffer, adding the glint when the stack has foil.
        VertexConsumer consumer = ItemRenderer.getFoilBufferDirect(buffer, Sheets.cutoutBlockSheet(), true,
                stack.hasFoil());
        itemRenderer.renderModelLists(model, stack, packedLight, packedOverlay, poseStack, consumer);
    }

    /**
     * 更新翻面动画状态。
     *
     * @param stove 火山灶方块实体
     * @param slot 物品槽位
     * @param animation 动画状态对象
     */
    private static void updateFlipAnimation(VolcanicStoveBlockEntity stove, int slot, AnimationState animation) {
        long animationId = stove.getFlipAnimationId(slot);
        // The first sight of a slot only records the id, so an item that has already been flipped,
        // for example on chunk load, does not replay the animation.
        if (!animation.initialized) {
            animation.initialized = true;
            animation.lastAnimationId = animationId;
        } else if (animation.lastAnimationId != animationId) {
            animation.lastAnimationId = animationId;
            animation.startedAt = stove.getAnimationTime();
            animation.active = true;
        }
    }

    /**
     * 计算物品的颜色变暗进度。
     *
     * @param stove 火山灶方块实体
     * @param level 世界
     * @param partialTick 部分游戏刻
     * @param slot 物品槽位
     * @param animation 动画状态对象
     * @return 变暗进度（0.0-1.0）
     */
    private static float getDarkeningProgress(VolcanicStoveBlockEntity stove, Level level, float partialTick,
                                              int slot, AnimationState animation) {
        int status = stove.getStatus(slot);
        // Only READY and WAITING_FLIP fade over time. BURNT is fully dark and every other status
        // is not dark. Resetting the flag makes the next timed status resync.
        if (status != VolcanicStoveBlockEntity.READY && status != VolcanicStoveBlockEntity.WAITING_FLIP) {
            animation.readyTimerInitialized = false;
            return status == VolcanicStoveBlockEntity.BURNT ? 1.0F : 0.0F;
        }

        // READY counts down to burning. WAITING_FLIP uses the current tick as the time left in the
        // flip window.
        int remainingTick = status == VolcanicStoveBlockEntity.READY ? stove.getReadyBurnTick(slot) : stove.getCurrentTick(slot);
        // Each change in the synced value records the game time when it was seen, so frames
        // between syncs can extrapolate.
        if (!animation.readyTimerInitialized
                || animation.lastTimerStatus != status
                || animation.lastReadyBurnTick != remainingTick) {
            animation.readyTimerInitialized = true;
            animation.lastTimerStatus = status;
            animation.lastReadyBurnTick = remainingTick;
            animation.readyTimerObservedAt = level.getGameTime();
        }

        // Extrapolation is capped at 5 ticks past the last sync. It is 0 whenever the block above
        // isn't air, so the synced value is then used as-is.
        float elapsedSinceSync = level.getBlockState(stove.getBlockPos().above()).isAir()
                ? Mth.clamp(level.getGameTime() - animation.readyTimerObservedAt + partialTick, 0.0F, 5.0F)
                : 0.0F;
        float remainingTicks = Math.max(0.0F, remainingTick - elapsedSinceSync);
        if (status == VolcanicStoveBlockEntity.WAITING_FLIP) {
            // Example: window 40 with 10 ticks left gives 0.75. The max(1, …) avoids dividing by
            // zero.
            return Mth.clamp(1.0F - remainingTicks / Math.max(1, stove.getFlipWindow(slot)), 0.0F, 1.0F);
        }

        float elapsedTicks = VolcanicStoveBlockEntity.READY_BURN_TICKS - remainingTicks;
        // Nothing darkens during the grace ticks. After that, darkening rises linearly and reaches
        // 1 after READY_DARKEN_TICKS more ticks.
        return Mth.clamp((elapsedTicks - VolcanicStoveBlockEntity.READY_GRACE_TICKS) / VolcanicStoveBlockEntity.READY_DARKEN_TICKS, 0.0F, 1.0F);
    }

    /**
     * 获取状态对应的横滚角度。
     *
     * @param status 状态值
     * @param time 动画时间
     * @return 横滚角度
     */
    private static float getStatusRoll(int status, float time) {
        // A wobble of plus or minus 2.5 degrees. At 0.65 radians per tick, one period is about 9.7
        // ticks.
        return status == VolcanicStoveBlockEntity.WAITING_FLIP ? 2.5F * Mth.sin(time * 0.65F) : 0.0F;
    }

    /**
     * 动画状态类，用于跟踪物品的翻面动画。
     */
    private static final class AnimationState {
        /**
         * 是否已初始化
         */
        private boolean initialized;
        
        /**
         * 翻面动画是否活跃
         */
        private boolean active;
        
        /**
         * 最后一次动画 ID
         */
        private long lastAnimationId;
        
        /**
         * 翻面动画开始时间
         */
        private int startedAt;
        
        /**
         * 就绪定时器是否已初始化
         */
        private boolean readyTimerInitialized;
        
        /**
         * 最后一次定时器状态
         */
        private int lastTimerStatus;
        
        /**
         * 最后一次就绪燃烧剩余时间
         */
        private int lastReadyBurnTick;
        
        /**
         * 就绪定时器观察时间
         */
        private long readyTimerObservedAt;
    }

    /**
     * 颜色乘法缓冲区源，用于变暗效果。
     */
    private static final class ColorMultiplierBufferSource implements MultiBufferSource {
        /**
         * 父缓冲区源
         */
        private final MultiBufferSource parent;
        
        /**
         * 颜色乘数
         */
        private final float multiplier;

        /**
         * 构造函数。
         *
         * @param parent 父缓冲区源
         * @param multiplier 颜色乘数
         */
        private ColorMultiplierBufferSource(MultiBufferSource parent, float multiplier) {
            this.parent = parent;
            this.multiplier = multiplier;
        }

        @Override
        public VertexConsumer getBuffer(RenderType renderType) {
            // Every buffer handed out is wrapped, so all render types the item uses are darkened.
            return new ColorMultiplierVertexConsumer(parent.getBuffer(renderType), multiplier);
        }
    }

    /**
     * 顶点消费者实现，用于颜色乘数。
     */
    private static final class ColorMultiplierVertexConsumer implements VertexConsumer {
        /**
         * 父顶点消费者
         */
        private final VertexConsumer parent;
        
        /**
         * 颜色乘数
         */
        private final float multiplier;

        /**
         * 构造函数。
         *
         * @param parent 父顶点消费者
         * @param multiplier 颜色乘数
         */
        private ColorMultiplierVertexConsumer(VertexConsumer parent, float multiplier) {
            this.parent = parent;
            this.multiplier = multiplier;
        }

        @Override
        public VertexConsumer addVertex(float x, float y, float z) {
            // Returning the wrapper instead of the parent keeps chained calls, including setColor,
            // passing through it.
            parent.addVertex(x, y, z);
            return this;
        }

        @Override
        public VertexConsumer setColor(int red, int green, int blue, int alpha) {
            // Only red, green and blue are scaled; alpha is passed unchanged.
            parent.setColor(darken(red), darken(green), darken(blue), alpha);
            return this;
        }

        @Override
        public VertexConsumer setUv(float u, float v) {
            parent.setUv(u, v);
            return this;
        }

        @Override
        public VertexConsumer setUv1(int u, int v) {
            parent.setUv1(u, v);
            return this;
        }

        @Override
        public VertexConsumer setUv2(int u, int v) {
            parent.setUv2(u, v);
            return this;
        }

        @Override
        public VertexConsumer setNormal(float x, float y, float z) {
            parent.setNormal(x, y, z);
            return this;
        }

        /**
         * 变暗颜色值。
         *
         * @param value 原始颜色值
         * @return 变暗后的颜色值
         */
        private int darken(int value) {
            // Example: 200 at multiplier 0.6 becomes 120. The clamp keeps the result within
            // 0..255.
            return Mth.clamp(Math.round(value * multiplier), 0, 255);
        }
    }
}
