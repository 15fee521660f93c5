// Stand-in for Alex's Caves' AtlatitanModel.
package com.github.alexmodguy.alexscaves.client.model;

import com.github.alexthe666.citadel.client.model.AdvancedModelBox;
import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.model.*;
import net.minecraft.world.entity.*;

public class AtlatitanModel extends EntityModel<Entity> {
    /**
     * In this stub each part is only a pivot in a parent chain, with no cubes or texture, unlike
     * the Alex's Caves model, whose parts carry textured geometry.
     */
    public final AdvancedModelBox body = box(null, 0, -20, 0), chest = box(body, 0, -8, -20), neck = box(chest, 0, -6, -16),
            neck2 = box(neck, 0, -2, -40), head = box(neck2, 0, 0, -40), left_Arm = box(chest, 14, 6, -6), right_Arm = box(chest, -14, 6, -6),
            left_Hand = box(left_Arm, 0, 30, 0), right_Hand = box(right_Arm, 0, 30, 0), left_Leg = box(body, 14, 10, 20),
            right_Leg = box(body, -14, 10, 20), tail = box(body, 0, -6, 30), tail2 = box(tail, 0, 0, 30), tail3 = box(tail2, 0, 0, 30);

    public AtlatitanModel() { body.updateDefaultPose(); }

    private static AdvancedModelBox box(AdvancedModelBox parent, float x, float y, float z) {
        AdvancedModelBox box = new AdvancedModelBox();
        box.setRotationPoint(x, y, z);
        if (parent != null) parent.addChild(box);
        return box;
    }

    public void resetToDefaultPose() { body.resetToDefaultPose(); }

    public void progressPositionPrev(AdvancedModelBox box, float progress, float x, float y, float z, float divisor) {
        box.setRotationPoint(box.rotationPointX + progress * x / divisor, box.rotationPointY + progress * y / divisor, box.rotationPointZ + progress * z / divisor);
    }

    public void progressRotationPrev(AdvancedModelBox box, float progress, float x, float y, float z, float divisor) {
        box.rotateAngleX += progress * x / divisor;
        box.rotateAngleY += progress * y / divisor;
        box.rotateAngleZ += progress * z / divisor;
    }

    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        body.render(poseStack, buffer, packedLight, packedOverlay, color);
    }
}
