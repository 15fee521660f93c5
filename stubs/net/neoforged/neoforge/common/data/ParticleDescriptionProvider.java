// Stand-in for NeoForge's ParticleDescriptionProvider: writes assets/<ns>/particles/<name>.json ({"textures": [...]}).
package net.neoforged.neoforge.common.data;
import com.google.common.base.Preconditions;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
public abstract class ParticleDescriptionProvider implements DataProvider {
    private final PackOutput.PathProvider paths;
    private final ExistingFileHelper fileHelper;
    private CachedOutput cache;
    protected ParticleDescriptionProvider(PackOutput output, ExistingFileHelper fileHelper) {
        this.paths = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "particles");
        this.fileHelper = fileHelper;
    }
    protected abstract void addDescriptions();
    protected void spriteSet(ParticleType<?> type, ResourceLocation texture) {
        Preconditions.checkArgument(fileHelper.exists(texture, PackType.CLIENT_RESOURCES, ".png", "textures/particle"), "Texture '%s' does not exist in any known resource pack", texture);
        JsonObject json = new JsonObject();
        JsonArray textures = new JsonArray();
        textures.add(texture.toString());
        json.add("textures", textures);
        DataProvider.saveStable(cache, json, paths.json(BuiltInRegistries.PARTICLE_TYPE.getKey(type)));
    }
    public CompletableFuture<?> run(CachedOutput cache) {
        this.cache = cache;
        addDescriptions();
        // Returns a future that is already complete; NeoForge returns one that completes only when
        // every particle file has been written.
        return CompletableFuture.completedFuture(null);
    }
    public String getName() { return "Particle Descriptions"; }
}
