/*
 * Renders the soul entity as a translucent, fully lit copy of its model with no shadow. The entity
 * supplies the alpha every frame. The model is posed for the frame before it is drawn, and the
 * base renderer still runs afterwards for what it draws itself, such as a name tag.
 */
package com.zalmeria.kaleidoscope_cavescookery.client.render.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.zalmeria.kaleidoscope_cavescookery.client.model.AtlatitanSoulModel;
import com.zalmeria.kaleidoscope_cavescookery.entity.AtlatitanSoulEntity;

import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * 阿特拉巨龙之魂渲染器：以半透明、全亮的方式绘制 {@link AtlatitanSoulModel}，
 * 透明度随 {@link AtlatitanSoulEntity#getSpiritAlpha(float)} 淡入淡出。
 */
public final class AtlatitanSoulRenderer extends EntityRenderer<AtlatitanSoulEntity> {
    /**
     * The texture comes from the alexscaves namespace rather than this mod's own.
     */
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("alexscaves", "textures/entity/atlatitan.png");

    /**
     * A single model instance for this renderer, re-posed before every draw.
     */
    private final AtlatitanSoulModel model = new AtlatitanSoulModel();

    public AtlatitanSoulRenderer(EntityRendererProvider.Context context) {
        super(context);
        // A zero radius means no shadow is drawn under the soul.
        this.shadowRadius = 0.0F;
    }

    @Override
    public void render(AtlatitanSoulEntity entity, float entityYaw, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight) {
        // Clamped so the value shifted into the colour's alpha byte stays within 0 to 255.
        float alpha = Mth.clamp(entity.getSpiritAlpha(partialTick), 0.0F, 1.0F);
        // A fully faded soul skips both posing and drawing.
        if (alpha > 0.0F) {
            model.animateSpirit(entity, partialTick);
            poseStack.pushPose();
            // Turning by 180 minus the yaw points the model along the entity's heading.
            poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - entityYaw));
            // 实体模型以头朝下的坐标系建模
            poseStack.scale(-1.0F, -1.0F, 1.0F);
            // After the axes are flipped, this shift of about one and a half blocks aligns the
            // model with the entity's position, the same offset living entity renderers use.
            poseStack.translate(0.0F, -1.501F, 0.0F);
            VertexConsumer consumer = buffer.getBuffer(RenderType.entityTranslucent(getTextureLocation(entity)));
            // The colour is ARGB with alpha in the top byte and white RGB. For example, alpha 0.5
            // gives 127 << 24 | 0xFFFFFF, so only transparency changes, not the texture colours.
            int color = Mth.floor(alpha * 255.0F) << 24 | 0xFFFFFF;
            // FULL_BRIGHT ignores the world light passed in as packedLight.
            model.renderToBuffer(poseStack, consumer, LightTexture.FULL_BRIGHT, OverlayTexture.NO_OVERLAY, color);
            poseStack.popPose();
        }
        // The base render runs whether or not the soul was drawn.
        super.render(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(AtlatitanSoulEntity entity) {
        return TEXTURE;
    }
}
