// Stand-in for NeoForge's LanguageProvider: writes assets/<modid>/lang/<locale>.json.
package net.neoforged.neoforge.common.data;
import com.google.gson.JsonObject;
import java.util.concurrent.CompletableFuture;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
public abstract class LanguageProvider implements DataProvider {
    private final JsonObject data = new JsonObject();
    private final PackOutput.PathProvider paths;
    private final ResourceLocation id;
    public LanguageProvider(PackOutput output, String modid, String locale) {
        this.paths = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "lang");
        this.id = ResourceLocation.fromNamespaceAndPath(modid, locale);
    }
    protected abstract void addTranslations();
    public CompletableFuture<?> run(CachedOutput cache) {
        addTranslations();
        return DataProvider.saveStable(cache, data, paths.json(id));
    }
    public String getName() { return "Languages: " + id; }
    /**
     * A repeated key overwrites the old value here; NeoForge throws on duplicate translation keys.
     */
    public void add(String key, String value) { data.addProperty(key, value); }
}
