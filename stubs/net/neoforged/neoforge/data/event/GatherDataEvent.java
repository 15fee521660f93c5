// Stand-in for NeoForge's GatherDataEvent: collects the data providers of a data run (see standin.DataGen).
package net.neoforged.neoforge.data.event;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
public class GatherDataEvent extends Event implements IModBusEvent {
    private final PackOutput packOutput;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    public final List<DataProvider> providers = new ArrayList<>();
    private final ExistingFileHelper existingFileHelper = new ExistingFileHelper();
    public GatherDataEvent(PackOutput packOutput, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        this.packOutput = packOutput;
        this.lookupProvider = lookupProvider;
    }
    public ExistingFileHelper getExistingFileHelper() { return existingFileHelper; }
    /**
     * Fixed at true here; NeoForge answers from whether the run was asked for client or server
     * data.
     */
    public boolean includeClient() { return true; }
    public boolean includeServer() { return true; }
    public <T extends DataProvider> T createProvider(DataProviderFromOutput<T> builder) { return add(builder.create(packOutput)); }
    public <T extends DataProvider> T createProvider(DataProviderFromOutputLookup<T> builder) { return add(builder.create(packOutput, lookupProvider)); }
    private <T extends DataProvider> T add(T provider) {
        providers.add(provider);
        return provider;
    }
    public interface DataProviderFromOutput<T extends DataProvider> { T create(PackOutput output); }
    public interface DataProviderFromOutputLookup<T extends DataProvider> { T create(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider); }
}
