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
            provider.run(DataGen::write).join();
            System.out.println("[datagen] " + provider.getName() + " done");
        }
    }

    // The stand-in's data of the other mods shares the output folder: a generated tag joins an existing one there,
    // as the game merges one tag from several packs.
    private static void write(Path path, byte[] data, com.google.common.hash.HashCode hash) throws java.io.IOException {
        if (path.toString().contains("/tags/") && java.nio.file.Files.exists(path)) {
            com.google.gson.JsonObject old = com.google.gson.JsonParser.parseString(java.nio.file.Files.readString(path)).getAsJsonObject();
            com.google.gson.JsonObject tag = com.google.gson.JsonParser.parseString(new String(data, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            if (!(tag.has("replace") && tag.get("replace").getAsBoolean())) {
                tag.get("values").getAsJsonArray().forEach(v -> { if (!old.getAsJsonArray("values").contains(v)) old.getAsJsonArray("values").add(v); });
                data = old.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
            }
        }
        CachedOutput.NO_CACHE.writeIfNeeded(path, data, hash);
    }
}
