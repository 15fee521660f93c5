// Stand-in for NeoForge's ExistingFileHelper: a resource exists when the class path holds it (the mod's built resources,
// the stand-in's own) or the same data run generated it.
package net.neoforged.neoforge.common.data;
import java.util.HashSet;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
public class ExistingFileHelper {
    private final Set<String> generated = new HashSet<>();
    public boolean exists(ResourceLocation loc, PackType packType, String pathSuffix, String pathPrefix) {
        String path = path(loc, packType, pathSuffix, pathPrefix);
        return generated.contains(path) || ExistingFileHelper.class.getClassLoader().getResource(path) != null;
    }
    public void trackGenerated(ResourceLocation loc, PackType packType, String pathSuffix, String pathPrefix) {
        generated.add(path(loc, packType, pathSuffix, pathPrefix));
    }
    private static String path(ResourceLocation loc, PackType packType, String pathSuffix, String pathPrefix) {
        return packType.getDirectory() + "/" + loc.getNamespace() + "/" + pathPrefix + "/" + loc.getPath() + pathSuffix;
    }
}
