// Stand-in for NeoForge's VanillaGuiLayers: only what the mod calls (the names of the vanilla HUD layers, in order).
package net.neoforged.neoforge.client.gui;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public final class VanillaGuiLayers {
    public static final ResourceLocation CROSSHAIR = ResourceLocation.withDefaultNamespace("crosshair");
    public static final List<ResourceLocation> ORDER = List.of(ResourceLocation.withDefaultNamespace("camera_overlays"), CROSSHAIR,
            ResourceLocation.withDefaultNamespace("hotbar"), ResourceLocation.withDefaultNamespace("chat"));
}
