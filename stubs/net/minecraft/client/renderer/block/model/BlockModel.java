// Stand-in for Minecraft's BlockModel: only what the mod calls.
package net.minecraft.client.renderer.block.model;

public class BlockModel {
    public enum GuiLight {
        FRONT, SIDE;

        public String getSerializedName() { return name().toLowerCase(java.util.Locale.ROOT); }
    }
}
