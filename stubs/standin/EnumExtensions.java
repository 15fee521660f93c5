// Stand-in plumbing for NeoForge's enum extensions (no real counterpart): NeoForge adds enum constants at load
// time from each mod's META-INF/enumextensions.json. The stand-in enums carry those constants already (reserved,
// under the names the json gives); this class binds them to their EnumProxy through the same json files.
package standin;

import com.google.gson.*;

import java.io.*;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Predicate;

import net.neoforged.fml.common.asm.enumextension.EnumProxy;

public final class EnumExtensions {
    private static List<JsonObject> entries;

    private static synchronized List<JsonObject> entries() {
        if (entries == null) {
            entries = new ArrayList<>();
            try {
                for (String file : new String[]{"META-INF/enumextensions.json", "standin/enumextensions.json"}) {
                    for (URL url : Collections.list(EnumExtensions.class.getClassLoader().getResources(file))) {
                        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                            for (JsonElement entry : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("entries")) {
                                if (entry.getAsJsonObject().get("parameters") instanceof JsonObject) entries.add(entry.getAsJsonObject());
                            }
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return entries;
    }

    /**
     * Only entries whose parameters are an object (a class and static field holding the proxy) are
     * kept by entries(); entries giving parameters in any other form are dropped.
     */
    private static Object proxy(JsonObject entry) {
        JsonObject parameters = entry.getAsJsonObject("parameters");
        try {
            Field field = Class.forName(parameters.get("class").getAsString().replace('/', '.'), true, EnumExtensions.class.getClassLoader())
                    .getDeclaredField(parameters.get("field").getAsString());
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject find(Class<?> enumClass, Predicate<JsonObject> match) {
        return entries().stream().filter(e -> e.get("enum").getAsString().equals(enumClass.getName().replace('.', '/')) && match.test(e)).findFirst().orElseThrow();
    }

    public static <T extends Enum<T>> T valueOf(Class<T> enumClass, Object proxy) {
        // The constant is matched by identity against the object read from each entry's field, and
        // an unmatched proxy throws NoSuchElementException from orElseThrow.
        return Enum.valueOf(enumClass, find(enumClass, e -> proxy(e) == proxy).get("name").getAsString());
    }

    public static EnumProxy<?> proxyFor(Class<?> enumClass, String name) {
        return (EnumProxy<?>) proxy(find(enumClass, e -> e.get("name").getAsString().equals(name)));
    }
}
