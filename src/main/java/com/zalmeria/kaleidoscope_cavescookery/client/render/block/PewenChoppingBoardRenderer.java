/*
 * Draws the board's current stage as a separate baked model, rotated around the block centre to
 * match the block's facing. The model is looked up by a path built from the board's model ID and
 * cut count. Nothing is drawn while the board has no model ID. The model is rendered on the cutout
 * block sheet with the block entity's light and overlay, untinted.
 */
package com.zalmeria.kaleidoscope_cavescookery.client.render.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.zalmeria.kaleidoscope_cavescookery.blockentity.PewenChoppingBoardBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 松木砧板渲染器：按当前模型 ID 与已切次数绘制砧板上的阶段模型
 * {@code <命名空间>:chopping_board/<模型路径>/<已切次数>}（见 ModClientEvents 中注册的附加模型）。
 */
public final class PewenChoppingBoardRenderer implements BlockEntityRenderer<PewenChoppingBoardBlockEntity> {
    /**
     * Taken from the renderer context once and used only for its model renderer.
     */
    private final BlockRenderDispatcher blockRenderer;

    public PewenChoppingBoardRenderer(BlockEntityRendererProvider.Context context) {
        this.blockRenderer = context.getBlockRenderDispatcher();
    }

    @Override
    public void render(PewenChoppingBoardBlockEntity board, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight, int packedOverlay) {
        ResourceLocation modelId = board.getModelId();
        // A board with no model ID has nothing on it to draw.
        if (modelId == null) {
            return;
        }

        BlockState state = board.getBlockState();
        // Falls back to north for a state without FACING. North's 2D data value is 2, so such a
        // board renders turned 180 degrees.
        Direction facing = state.hasProperty(HorizontalDirectionalBlock.FACING)
                ? state.getValue(HorizontalDirectionalBlock.FACING)
                : Direction.NORTH;
        // The path must match a registered standalone model for the stage to show.
        BakedModel model = Minecraft.getInstance().getModelManager()
                .getModel(ModelResourceLocation.standalone(stageModel(modelId, board.getCurrentCutCount())));

        poseStack.pushPose();
        // 绕方块中心按朝向旋转
        poseStack.translate(0.5F, 0.0F, 0.5F);
        // The rotation is the 2D data value times 90 degrees about negative Y. South (0) is
        // unrotated, and east (3) turns 270 degrees.
        poseStack.mulPose(Axis.YN.rotationDegrees(facing.get2DDataValue() * 90.0F));
        // Translating back after the rotation makes it pivot on the block centre rather than its
        // corner.
        poseStack.translate(-0.5F, 0.0F, -0.5F);
        // A tint of 1, 1, 1 leaves the model's own colours unchanged.
        blockRenderer.getModelRenderer().renderModel(poseStack.last(), buffer.getBuffer(Sheets.cutoutBlockSheet()),
                state, model, 1.0F, 1.0F, 1.0F, packedLight, packedOverlay);
        poseStack.popPose();
    }

    private static ResourceLocation stageModel(ResourceLocation modelId, int cutCount) {
        // For example, model ID x:y with cut count 2 gives x:chopping_board/y/2. The namespace is
        // kept from the model ID.
        return ResourceLocation.fromNamespaceAndPath(modelId.getNamespace(),
                "chopping_board/" + modelId.getPath() + "/" + cutCount);
    }
}
