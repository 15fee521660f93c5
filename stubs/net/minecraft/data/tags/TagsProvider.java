// Stand-in for Minecraft's TagsProvider: writes data/<ns>/tags/<registry>/<path>.json ({"values": [...]}).
package net.minecraft.data.tags;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
public abstract class TagsProvider<T> implements DataProvider {
    private final PackOutput.PathProvider paths;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    protected final Map<ResourceLocation, TagAppender<T>> builders = new LinkedHashMap<>();
    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        ResourceLocation id = registryKey.location();
        this.paths = output.createPathProvider(PackOutput.Target.DATA_PACK, "tags/" + (id.getNamespace().equals("minecraft") ? "" : id.getNamespace() + "/") + id.getPath());
        this.lookupProvider = lookupProvider;
    }
    protected abstract void addTags(HolderLookup.Provider provider);
    public CompletableFuture<?> run(CachedOutput output) {
        return lookupProvider.thenCompose(provider -> {
            builders.clear();
            addTags(provider);
            List<CompletableFuture<?>> futures = new ArrayList<>();
            // Entries are written without the check Minecraft makes that each referenced element
            // or tag exists.
            builders.forEach((id, appender) -> {
                JsonObject json = new JsonObject();
                json.add("values", appender.values);
                futures.add(DataProvider.saveStable(output, json, paths.json(id)));
            });
            return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
        });
    }
    public String getName() { return "Tags for " + paths.kind(); }
    public interface TagLookup<T> extends Function<TagKey<T>, Optional<TagAppender<T>>> {
        static <T> TagLookup<T> empty() { return tag -> Optional.empty(); }
    }
    public static class TagAppender<T> {
        final JsonArray values = new JsonArray();
        public final TagAppender<T> add(ResourceKey<T> key) { values.add(key.location().toString()); return this; }
        public TagAppender<T> addTag(TagKey<T> tag) { values.add("#" + tag.location()); return this; }
    }
}
