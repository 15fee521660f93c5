// Stand-in for Minecraft's GuiGraphics: only what the mod calls. Records every draw (what, where, colour and the
// pose at the time) in drawn(), so an overlay or screen can be checked by reading the record.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4f;

public class GuiGraphics {
    private final Minecraft minecraft;
    private final PoseStack pose = new PoseStack();
    private final List<Drawn> drawn = new ArrayList<>();

    /**
     * The buffer source is ignored, and nothing is rendered; each draw call only appends to the
     * record.
     */
    public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource bufferSource) { this.minecraft = minecraft; }

    public int guiWidth() { return minecraft.getWindow().getGuiScaledWidth(); }
    public int guiHeight() { return minecraft.getWindow().getGuiScaledHeight(); }
    public PoseStack pose() { return pose; }

    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        record(Op.TEXT, text, x, y, font.width(text), font.lineHeight, 0, 0, color);
        return x + font.width(text) + (dropShadow ? 1 : 0);
    }

    public int drawString(Font font, FormattedCharSequence text, int x, int y, int color) { return drawString(font, Font.text(text), x, y, color, true); }
    public int drawString(Font font, Component text, int x, int y, int color) { return drawString(font, text.getString(), x, y, color, true); }
    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) { return drawString(font, text.getString(), x, y, color, dropShadow); }
    public void drawCenteredString(Font font, Component text, int x, int y, int color) { drawString(font, text, x - font.width(text) / 2, y, color); }

    /**
     * blitOffset and the texture size are not recorded.
     */
    public void blit(ResourceLocation atlasLocation, int x, int y, int blitOffset, float uOffset, float vOffset, int uWidth, int vHeight, int textureWidth, int textureHeight) {
        record(Op.BLIT, atlasLocation, x, y, uWidth, vHeight, uOffset, vOffset, -1);
    }

    public void renderItem(ItemStack stack, int x, int y) {
        if (!stack.isEmpty()) record(Op.ITEM, stack.copy(), x, y, 16, 16, 0, 0, -1);
    }

    /**
     * The tooltip is recorded as one line at the mouse point, unlike Minecraft, which wraps it and
     * offsets it from the cursor.
     */
    public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
        record(Op.TOOLTIP, text.getString(), mouseX, mouseY, font.width(text), font.lineHeight, 0, 0, -1);
    }

    private void record(Op op, Object subject, int x, int y, int width, int height, float u, float v, int color) {
        drawn.add(new Drawn(op, subject, x, y, width, height, u, v, color, new Matrix4f(pose.last().pose())));
    }

    public List<Drawn> drawn() { return drawn; }

    public enum Op { TEXT, BLIT, ITEM, TOOLTIP }

    public record Drawn(Op op, Object subject, int x, int y, int width, int height, float u, float v, int color, Matrix4f pose) { }
}
