// Stand-in for Minecraft's ItemRenderer: only what the mod calls. Records every item and model it is asked
// to draw (with the pose), and emits one marker vertex per model into the given buffer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.*;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.joml.Matrix4f;

public class ItemRenderer {
    private final ItemModelShaper itemModelShaper;
    private final List<Rendered> rendered = new ArrayList<>();

    public ItemRenderer(ModelManager modelManager) { itemModelShaper = new ItemModelShaper(modelManager); }

    public ItemModelShaper getItemModelShaper() { return itemModelShaper; }

    public void renderStatic(ItemStack stack, ItemDisplayContext displayContext, int combinedLight, int combinedOverlay,
                             PoseStack poseStack, MultiBufferSource bufferSource, Level level, int seed) {
        if (stack.isEmpty()) return;
        // No model overrides or display-context transform are applied, unlike the game. One marker
        // vertex is emitted at the current pose.
        record(itemModelShaper.getItemModel(stack), stack, displayContext, combinedLight, combinedOverlay, poseStack,
                getFoilBufferDirect(bufferSource, Sheets.translucentItemSheet(), true, stack.hasFoil()));
    }

    public void renderModelLists(BakedModel model, ItemStack stack, int combinedLight, int combinedOverlay, PoseStack poseStack, VertexConsumer buffer) {
        record(model, stack, null, combinedLight, combinedOverlay, poseStack, buffer);
    }

    private void record(BakedModel model, ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack, VertexConsumer buffer) {
        rendered.add(new Rendered(stack.copy(), context, model, light, overlay, new Matrix4f(poseStack.last().pose())));
        buffer.addVertex(poseStack.last(), 0, 0, 0).setColor(-1).setUv(0, 0).setOverlay(overlay).setLight(light).setNormal(poseStack.last(), 0, 1, 0);
    }

    /**
     * noEntity and withGlint are ignored, while the game adds a glint layer to the returned
     * consumer when withGlint is set.
     */
    public static VertexConsumer getFoilBufferDirect(MultiBufferSource bufferSource, RenderType renderType, boolean noEntity, boolean withGlint) {
        return bufferSource.getBuffer(renderType);
    }

    public List<Rendered> rendered() { return rendered; }

    public record Rendered(ItemStack stack, ItemDisplayContext displayContext, BakedModel model, int light, int overlay, Matrix4f pose) { }
}
