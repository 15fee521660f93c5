// Stand-in's own resource manager (no real counterpart): the assets/ or data/ folders of every class-path root.
package standin;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
public final class ClasspathResourceManager implements ResourceManager {
    private final List<Path> roots = new ArrayList<>();
    public ClasspathResourceManager(PackType type) { this(type, Thread.currentThread().getContextClassLoader()); }
    public ClasspathResourceManager(PackType type, ClassLoader loader) {
        try {
            Enumeration<URL> urls = loader.getResources(type.getDirectory());
            while (urls.hasMoreElements()) { this.roots.add(toPath(urls.nextElement().toURI())); }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) { throw new IllegalStateException(e); }
    }
    private static Path toPath(URI uri) throws IOException {
        if ("jar".equals(uri.getScheme())) {
            FileSystem fs;
            try {
                fs = FileSystems.newFileSystem(uri, Map.of());
            } catch (FileSystemAlreadyExistsException e) { fs = FileSystems.getFileSystem(uri); }
            return fs.provider().getPath(uri);
        }
        return Path.of(uri);
    }
    public Map<ResourceLocation, Resource> listResources(String path, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, Resource> result = new LinkedHashMap<>();
        for (Path root : this.roots) {
            try (Stream<Path> namespaces = Files.list(root)) {
                for (Path nsDir : namespaces.filter(Files::isDirectory).toList()) {
                    String namespace = stripSlash(nsDir.getFileName().toString());
                    Path dir = nsDir.resolve(path);
                    if (!Files.isDirectory(dir)) { continue; }
                    try (Stream<Path> files = Files.walk(dir)) {
                        for (Path file : files.filter(Files::isRegularFile).toList()) {
                            String relative = nsDir.relativize(file).toString().replace('\\', '/');
                            ResourceLocation id;
                            try {
                                id = ResourceLocation.fromNamespaceAndPath(namespace, relative);
                            } catch (RuntimeException invalid) { continue; }
                            // The first root holding an id keeps it, whereas the game's resource
                            // manager lets later packs override earlier ones.
                            if (filter.test(id) && !result.containsKey(id)) {
                                result.put(id, new Resource(root.toString(), () -> Files.newInputStream(file)));
                            }
                        }
                    }
                }
            } catch (IOException e) { throw new UncheckedIOException(e); }
        }
        return result;
    }
    private static String stripSlash(String name) { return name.endsWith("/") ? name.substring(0, name.length() - 1) : name; }
}
