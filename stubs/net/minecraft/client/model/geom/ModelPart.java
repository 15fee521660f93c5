// Stand-in for Minecraft's ModelPart: only what the mod calls. Rendering emits one vertex per part at its
// transformed origin (with the colour, light and overlay), so what is drawn and where can be read back.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Map;

import org.joml.Quaternionf;

public final class ModelPart {
    public float x, y, z, xRot, yRot, zRot;
    public boolean visible = true;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) { this.children = children; }

    public ModelPart getChild(String name) { return children.get(name); }

    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        if (!visible) return;
        poseStack.pushPose();
        poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        poseStack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
        buffer.addVertex(poseStack.last(), 0, 0, 0).setColor(color).setUv(0, 0).setOverlay(packedOverlay).setLight(packedLight).setNormal(poseStack.last(), 0, 1, 0);
        children.values().forEach(child -> child.render(poseStack, buffer, packedLight, packedOverlay, color));
        poseStack.popPose();
    }

    public static final class Cube { }
}
