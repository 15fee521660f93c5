// Stand-in for NeoForge's ModelFile: only what the mod calls.
package net.neoforged.neoforge.client.model.generators;
import net.minecraft.resources.ResourceLocation;
public abstract class ModelFile {
    protected final ResourceLocation location;
    protected ModelFile(ResourceLocation location) { this.location = location; }
    public ResourceLocation getLocation() { return location; }
    public static class UncheckedModelFile extends ModelFile {
        public UncheckedModelFile(String location) { this(ResourceLocation.parse(location)); }
        public UncheckedModelFile(ResourceLocation location) { super(location); }
    }
}
