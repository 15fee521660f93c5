// Stand-in for Minecraft's PackOutput: the output folder of the data generation and its pack layout.
package net.minecraft.data;
import java.nio.file.Path;
import net.minecraft.resources.ResourceLocation;
public class PackOutput {
    private final Path outputFolder;
    public PackOutput(Path outputFolder) { this.outputFolder = outputFolder; }
    public PathProvider createPathProvider(Target target, String kind) { return new PathProvider(outputFolder.resolve(target.directory), kind); }
    public record PathProvider(Path root, String kind) {
        public Path file(ResourceLocation id, String extension) { return root.resolve(id.getNamespace() + "/" + kind + "/" + id.getPath() + "." + extension); }
        public Path json(ResourceLocation id) { return file(id, "json"); }
    }
    public enum Target {
        DATA_PACK("data"), RESOURCE_PACK("assets");
        final String directory;
        Target(String directory) { this.directory = directory; }
    }
}
