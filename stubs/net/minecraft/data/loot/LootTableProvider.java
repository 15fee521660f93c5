// Stand-in for Minecraft's LootTableProvider: writes every sub-provider's tables to data/<ns>/loot_table/<path>.json.
package net.minecraft.data.loot;
import com.mojang.serialization.JsonOps;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
public class LootTableProvider implements DataProvider {
    private final PackOutput.PathProvider paths;
    private final List<SubProviderEntry> subProviders;
    private final CompletableFuture<HolderLookup.Provider> registries;
    public LootTableProvider(PackOutput output, Set<ResourceKey<LootTable>> requiredTables, List<SubProviderEntry> subProviders,
                             CompletableFuture<HolderLookup.Provider> registries) {
        // requiredTables is ignored, and tables are written without the validation Minecraft runs
        // for missing or broken tables.
        this.paths = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_table");
        this.subProviders = subProviders;
        this.registries = registries;
    }
    public CompletableFuture<?> run(CachedOutput output) {
        return registries.thenCompose(provider -> {
            List<CompletableFuture<?>> futures = new ArrayList<>();
            for (SubProviderEntry entry : subProviders) {
                // Encodes with plain JsonOps, not the registry-aware ops Minecraft uses.
                entry.provider().apply(provider).generate((key, builder) -> futures.add(DataProvider.saveStable(output,
                        LootTable.DIRECT_CODEC.encodeStart(JsonOps.INSTANCE, builder.setParamSet(entry.paramSet()).build()).getOrThrow(), paths.json(key.location()))));
            }
            return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
        });
    }
    public String getName() { return "Loot Tables"; }
    public record SubProviderEntry(Function<HolderLookup.Provider, LootTableSubProvider> provider, LootContextParamSet paramSet) { }
}
