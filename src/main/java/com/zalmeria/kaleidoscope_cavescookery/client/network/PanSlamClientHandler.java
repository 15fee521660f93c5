/*
 * Handles a pan-slam payload on the client by starting the slam animation for the payload's hand.
 * It only does this when a client level is loaded and the entity id resolves to a living entity in
 * it.
 */
package com.zalmeria.kaleidoscope_cavescookery.client.network;

import com.zalmeria.kaleidoscope_cavescookery.item.PanSlamAnimation;
import com.zalmeria.kaleidoscope_cavescookery.network.PanSlamPayload;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.LivingEntity;

public final class PanSlamClientHandler {
    private PanSlamClientHandler() {
    }

    public static void handle(PanSlamPayload payload) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91073_ != null && minecraft.f_91073_.m_6815_(payload.entityId()) instanceof LivingEntity entity) {
            PanSlamAnimation.start(entity, payload.hand());
        }
    }
}
