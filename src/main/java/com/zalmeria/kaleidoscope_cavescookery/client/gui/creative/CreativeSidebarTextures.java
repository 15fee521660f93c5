/*
 * Names pixel rectangles inside one 256 by 256 sidebar texture and draws them at screen positions,
 * one texture pixel per screen unit.
 */
package com.zalmeria.kaleidoscope_cavescookery.client.gui.creative;

import com.zalmeria.kaleidoscope_cavescookery.KaleidoscopeCavesCookery;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

final class CreativeSidebarTextures {
    static final int ATLAS_WIDTH = 256;
    static final int ATLAS_HEIGHT = 256;
    static final ResourceLocation ATLAS = KaleidoscopeCavesCookery.asResource("textures/gui/creative_sidebar.png");

    /**
     * Regions give u, v, width and height in atlas pixels. The panel's u and v are also the origin
     * that slot coordinates are measured from.
     */
    static final Region PANEL_BACKGROUND = new Region(2, 3, 40, 140);
    static final Region BUTTON_BASE = new Region(44, 3, 30, 20);
    static final Region BUTTON_VARIANT_1 = new Region(44, 25, 30, 20);
    static final Region BUTTON_VARIANT_2 = new Region(44, 47, 30, 20);
    static final Region BUTTON_VARIANT_3 = new Region(44, 69, 30, 20);
    static final Region MORE_INDICATOR = new Region(80, 7, 10, 2);

    private CreativeSidebarTextures() {}

    /**
     * Slots 0 to 2 get their own selected background; any other index falls back to the base
     * region.
     */
    static Region selectedBackground(int slot) {
        return switch (slot) {
            case 0 -> BUTTON_VARIANT_1;
            case 1 -> BUTTON_VARIANT_2;
            case 2 -> BUTTON_VARIANT_3;
            default -> BUTTON_BASE;
        };
    }

    static void draw(GuiGraphics graphics, Region region, int x, int y) {
        // Blits at z 0 and passes the atlas size, so region coordinates are read as pixels.
        graphics.blit(ATLAS, x, y, 0, region.u(), region.v(), region.width(), region.height(),
                ATLAS_WIDTH, ATLAS_HEIGHT);
    }

    record Region(int u, int v, int width, int height) {}
}
