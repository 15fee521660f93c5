// Stand-in's own data run (no real counterpart): fires GatherDataEvent on the mod bus and runs every
package standin;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.RegistryAccess;
import net.minecraft.data.*;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.data.event.GatherDataEvent;
public final class DataGen {
    public static void run(IEventBus modBus, Path out) {
        GatherDataEvent event = new GatherDataEvent(new PackOutput(out), CompletableFuture.completedFuture(RegistryAccess.standin()));
        modBus.post(event);
        for (DataProvider provider : event.providers) {
            provider.run(CachedOutput.NO_CACHE).join();
            System.out.println("[datagen] " + provider.getName() + " done");
        }
    }
}
