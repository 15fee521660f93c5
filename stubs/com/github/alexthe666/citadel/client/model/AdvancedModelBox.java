// Stand-in for Citadel's AdvancedModelBox (the part type of Alex's Caves' models).
package com.github.alexthe666.citadel.client.model;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import org.joml.*;

public class AdvancedModelBox {
    public float rotationPointX, rotationPointY, rotationPointZ, rotateAngleX, rotateAngleY, rotateAngleZ;
    private float[] defaults = new float[6];
    private final List<AdvancedModelBox> children = new ArrayList<>();

    public void setRotationPoint(float x, float y, float z) {
        rotationPointX = x;
        rotationPointY = y;
        rotationPointZ = z;
    }

    public void addChild(AdvancedModelBox child) { children.add(child); }

    public void updateDefaultPose() {
        defaults = new float[]{rotationPointX, rotationPointY, rotationPointZ, rotateAngleX, rotateAngleY, rotateAngleZ};
        children.forEach(AdvancedModelBox::updateDefaultPose);
    }

    public void resetToDefaultPose() {
        setRotationPoint(defaults[0], defaults[1], defaults[2]);
        rotateAngleX = defaults[3];
        rotateAngleY = defaults[4];
        rotateAngleZ = defaults[5];
        children.forEach(AdvancedModelBox::resetToDefaultPose);
    }

    /**
     * In this stub each box adds one vertex at its pivot and no cube faces, unlike Citadel, which
     * renders every cube of the box as textured quads.
     */
    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        poseStack.pushPose();
        poseStack.translate(rotationPointX / 16.0F, rotationPointY / 16.0F, rotationPointZ / 16.0F);
        poseStack.mulPose(new Quaternionf().rotationZYX(rotateAngleZ, rotateAngleY, rotateAngleX));
        buffer.addVertex(poseStack.last(), 0, 0, 0).setColor(color).setUv(0, 0).setOverlay(packedOverlay).setLight(packedLight).setNormal(poseStack.last(), 0, 1, 0);
        for (AdvancedModelBox child : children) child.render(poseStack, buffer, packedLight, packedOverlay, color);
        poseStack.popPose();
    }
}
