// Stand-in for NeoForge's RegisterGuiLayersEvent: only what the mod calls. Keeps the layers in draw order,
// starting from the vanilla ones (which draw nothing in the stand-in).
package net.neoforged.neoforge.client.event;

import java.util.List;

import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterGuiLayersEvent extends Event implements IModBusEvent {
    private final List<Layer> layers;

    public RegisterGuiLayersEvent(List<Layer> layers) { this.layers = layers; }

    public void registerAbove(ResourceLocation other, ResourceLocation id, LayeredDraw.Layer layer) {
        List<ResourceLocation> names = layers.stream().map(Layer::name).toList();
        if (names.contains(id) || !names.contains(other)) throw new IllegalArgumentException("Cannot register GUI layer " + id + " above " + other);
        layers.add(names.indexOf(other) + 1, new Layer(id, layer));
    }

    public record Layer(ResourceLocation name, LayeredDraw.Layer layer) { }
}
