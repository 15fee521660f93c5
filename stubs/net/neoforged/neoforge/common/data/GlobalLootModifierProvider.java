// Stand-in for NeoForge's GlobalLootModifierProvider: writes data/<modid>/loot_modifiers/<name>.json and
package net.neoforged.neoforge.common.data;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
public abstract class GlobalLootModifierProvider implements DataProvider {
    private final PackOutput.PathProvider paths;
    private final String modid;
    private final JsonArray entries = new JsonArray();
    private CachedOutput cache;
    public GlobalLootModifierProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, String modid) {
        this.paths = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_modifiers");
        this.modid = modid;
    }
    protected abstract void start();
    public CompletableFuture<?> run(CachedOutput cache) {
        this.cache = cache;
        start();
        JsonObject list = new JsonObject();
        list.addProperty("replace", false);
        list.add("entries", entries);
        return DataProvider.saveStable(cache, list, paths.json(ResourceLocation.fromNamespaceAndPath("neoforge", "global_loot_modifiers")));
    }
    public <T extends IGlobalLootModifier> void add(String modifier, T instance) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(modid, modifier);
        entries.add(id.toString());
        // Encoded with plain JsonOps and saved at once; NeoForge encodes with registry-aware ops
        // built from the registries lookup, which this stub never uses.
        DataProvider.saveStable(cache, IGlobalLootModifier.DIRECT_CODEC.encodeStart(JsonOps.INSTANCE, instance).getOrThrow(), paths.json(id));
    }
    public String getName() { return "Global Loot Modifiers : " + modid; }
}
