// Stand-in for NeoForge's ModelEvent: only what the mod calls.
package net.neoforged.neoforge.client.event;

import java.util.Set;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public abstract class ModelEvent extends Event {
    public static class RegisterAdditional extends ModelEvent implements IModBusEvent {
        private final Set<ModelResourceLocation> models;

        public RegisterAdditional(Set<ModelResourceLocation> models) { this.models = models; }

        public void register(ModelResourceLocation model) {
            if (!model.variant().equals(ModelResourceLocation.STANDALONE_VARIANT)) throw new IllegalArgumentException("Side-loaded models must use the 'standalone' variant: " + model);
            models.add(model);
        }
    }
}
