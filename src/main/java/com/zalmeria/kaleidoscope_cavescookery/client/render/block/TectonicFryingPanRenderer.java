/*
 * Renders the frying pan block entity exactly as the inherited pot renderer does, only passing it
 * the render context.
 */
package com.zalmeria.kaleidoscope_cavescookery.client.render.block;

import com.github.ysbbbbbb.kaleidoscopecookery.client.render.block.PotBlockEntityRender;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public final class TectonicFryingPanRenderer extends PotBlockEntityRender {
    public TectonicFryingPanRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }
}
