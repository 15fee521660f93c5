// Stand-in for KC's PotBlockEntityRender.
package com.github.ysbbbbbb.kaleidoscopecookery.client.render.block;

import com.github.ysbbbbbb.kaleidoscopecookery.blockentity.kitchen.PotBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.world.item.*;

public class PotBlockEntityRender implements BlockEntityRenderer<PotBlockEntity> {
    private final BlockEntityRendererProvider.Context context;

    public PotBlockEntityRender(BlockEntityRendererProvider.Context context) { this.context = context; }

    public void render(PotBlockEntity pot, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light, int overlay) {
        List<ItemStack> items = pot.getResult().isEmpty() ? pot.getInputs() : List.of(pot.getResult());
        for (int i = 0; i < items.size(); i++) {
            poseStack.pushPose();
            poseStack.translate(0.2 + 0.3 * (i % 3), 0.1, 0.2 + 0.3 * (i / 3));
            poseStack.scale(0.5F, 0.5F, 0.5F);
            context.getItemRenderer().renderStatic(items.get(i), ItemDisplayContext.FIXED, light, overlay, poseStack, buffers, pot.getLevel(), 0);
            poseStack.popPose();
        }
    }
}
