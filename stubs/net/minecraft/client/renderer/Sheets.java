// Stand-in for Minecraft's Sheets: only what the mod calls.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class Sheets {
    private static final ResourceLocation BLOCK_ATLAS = ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png");

    public static RenderType cutoutBlockSheet() { return RenderType.entityCutout(BLOCK_ATLAS); }
    /**
     * The game builds this sheet with itemEntityTranslucentCull, but this stub uses
     * entityTranslucentCull.
     */
    public static RenderType translucentItemSheet() { return RenderType.entityTranslucentCull(BLOCK_ATLAS); }
}
