// Stand-in for NeoForge's RegisterPayloadHandlersEvent: only what the mod calls.
package net.neoforged.neoforge.network.event;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
public class RegisterPayloadHandlersEvent extends net.neoforged.bus.api.Event implements net.neoforged.fml.event.IModBusEvent {
    public RegisterPayloadHandlersEvent() {}
    public PayloadRegistrar registrar(String version) { return new PayloadRegistrar(version); }
}
