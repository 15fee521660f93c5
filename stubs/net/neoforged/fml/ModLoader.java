// Stand-in for FML's ModLoader: only what the mod calls.
package net.neoforged.fml;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
public final class ModLoader {
    private static final List<ModContainer> MODS = new CopyOnWriteArrayList<>();
    private ModLoader() {}
    public static void addMod(ModContainer container) { if (!MODS.contains(container)) { MODS.add(container); } }
    public static <T extends Event & IModBusEvent> void postEvent(T event) {
        for (ModContainer container : MODS) { container.getEventBus().post(event); }
    }
}
