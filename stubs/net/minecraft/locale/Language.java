// Stand-in for Minecraft's Language: reads every assets/<namespace>/lang/en_us.json on the class path (folders and jars).
package net.minecraft.locale;

import com.google.gson.JsonParser;
import java.io.File;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

public class Language {
    private static Language instance;
    private final Map<String, String> storage = new HashMap<>();

    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
            for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) instance.load(Path.of(entry));
        }
        return instance;
    }
    private void load(Path classPathEntry) {
        try (FileSystem jar = classPathEntry.toString().endsWith(".jar") ? FileSystems.newFileSystem(classPathEntry) : null;
             Stream<Path> namespaces = Files.list((jar == null ? classPathEntry : jar.getPath("/")).resolve("assets"))) {
            for (Path lang : namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::isRegularFile).toList()) {
                // putIfAbsent keeps the first file's entry for a key, while the game lets a later
                // resource pack's entry replace it.
                JsonParser.parseString(Files.readString(lang)).getAsJsonObject().entrySet().forEach(e -> storage.putIfAbsent(e.getKey(), e.getValue().getAsString()));
            }
        } catch (Exception ignored) {}
    }
    public String getOrDefault(String key, String defaultValue) { return storage.getOrDefault(key, defaultValue); }
}
