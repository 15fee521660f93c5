// Stand-in for NeoForge's ModelProvider: collects model builders and writes assets/<ns>/models/<path>.json.
package net.neoforged.neoforge.client.model.generators;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
public abstract class ModelProvider<T extends ModelBuilder<T>> implements DataProvider {
    protected final String modid;
    private final String folder;
    private final BiFunction<ResourceLocation, ExistingFileHelper, T> factory;
    private final PackOutput.PathProvider paths;
    final Map<ResourceLocation, T> generatedModels = new LinkedHashMap<>();
    public final ExistingFileHelper existingFileHelper;
    protected ModelProvider(PackOutput output, String modid, String folder, BiFunction<ResourceLocation, ExistingFileHelper, T> factory,
                            ExistingFileHelper existingFileHelper) {
        this.modid = modid;
        this.folder = folder;
        this.factory = factory;
        this.paths = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models");
        this.existingFileHelper = existingFileHelper;
    }
    protected abstract void registerModels();
    public T getBuilder(String path) {
        return generatedModels.computeIfAbsent(extendWithFolder(path.contains(":") ? ResourceLocation.parse(path) : ResourceLocation.fromNamespaceAndPath(modid, path)),
                location -> {
                    existingFileHelper.trackGenerated(location, PackType.CLIENT_RESOURCES, ".json", "models");
                    return factory.apply(location, existingFileHelper);
                });
    }
    private ResourceLocation extendWithFolder(ResourceLocation location) {
        return location.getPath().contains("/") ? location : ResourceLocation.fromNamespaceAndPath(location.getNamespace(), folder + "/" + location.getPath());
    }
    public T withExistingParent(String name, ResourceLocation parent) { return getBuilder(name).parent(getExistingFile(parent)); }
    public ModelFile getExistingFile(ResourceLocation path) {
        ResourceLocation location = extendWithFolder(path);
        if (!existingFileHelper.exists(location, PackType.CLIENT_RESOURCES, ".json", "models")) throw new IllegalStateException("Model at " + location + " does not exist");
        // NeoForge returns an existing-model file here, which keeps the helper and checks
        // existence again; this stub returns an unchecked file after the single check above.
        return new ModelFile.UncheckedModelFile(location);
    }
    public CompletableFuture<?> run(CachedOutput cache) {
        generatedModels.clear();
        registerModels();
        return generateAll(cache);
    }
    CompletableFuture<?> generateAll(CachedOutput cache) {
        return CompletableFuture.allOf(generatedModels.values().stream()
                .map(model -> DataProvider.saveStable(cache, model.toJson(), paths.json(model.getLocation()))).toArray(CompletableFuture[]::new));
    }
    public String getName() { return folder + " models: " + modid; }
}
