// Stand-in for Minecraft's ModelBlockRenderer: only what the stand-in renderers call. Records each model drawn
// (with the pose) and emits one marker vertex per model into the consumer.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Matrix4f;

public class ModelBlockRenderer {
    private final List<Rendered> rendered = new ArrayList<>();

    public void renderModel(PoseStack.Pose pose, VertexConsumer consumer, BlockState state, BakedModel model,
                            float red, float green, float blue, int packedLight, int packedOverlay) {
        rendered.add(new Rendered(model, state, packedLight, packedOverlay, new Matrix4f(pose.pose())));
        // One vertex per model; the game emits four per quad.
        consumer.addVertex(pose, 0, 0, 0).setColor(red, green, blue, 1.0F).setUv(0, 0).setOverlay(packedOverlay).setLight(packedLight).setNormal(pose, 0, 1, 0);
    }

    public List<Rendered> rendered() { return rendered; }

    public record Rendered(BakedModel model, BlockState state, int light, int overlay, Matrix4f pose) { }
}
