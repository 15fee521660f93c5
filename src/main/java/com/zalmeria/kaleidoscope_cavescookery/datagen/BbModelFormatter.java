package com.zalmeria.kaleidoscope_cavescookery.datagen;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the Blockbench {@code .bbmodel} sources of the food models and normalises them: bite group names
 * such as {@code "Bite 3"}, {@code "bite_03"} or {@code " bite-3"} become {@code "bite3"}, the form
 * {@link BbModelFoodDataProvider} slices the bite stages by.
 */
public final class BbModelFormatter {
    /** The source folder, relative to the project root. */
    public static final String SOURCE_FOLDER = "src/main/bbmodel";

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private static final Pattern BITE_NAME = Pattern.compile("bite[\\s_\\-#]*0*([0-9]+)\\s*");

    private BbModelFormatter() {
    }

    /** The folder of the bbmodel sources: {@value #SOURCE_FOLDER} under the working folder. */
    public static Path resolveSourceRoot() {
        return Path.of(SOURCE_FOLDER).toAbsolutePath().normalize();
    }

    /** Reads a bbmodel file and normalises its bite group names. */
    public static Formatted readAndFormat(final Path path) throws IOException {
        final String original = Files.readString(path, StandardCharsets.UTF_8);
        final JsonObject document = JsonParser.parseString(original).getAsJsonObject();
        boolean changed = false;
        final JsonArray groups = document.getAsJsonArray("groups");
        if (groups != null) {
            for (final JsonElement group : groups) {
                if (group.isJsonObject()) {
                    changed |= normaliseName(group.getAsJsonObject());
                }
            }
        }
        final JsonArray outliner = document.getAsJsonArray("outliner");
        if (outliner != null) {
            changed |= normaliseOutliner(outliner);
        }
        return new Formatted(path, document, changed ? GSON.toJson(document) + "\n" : original, changed);
    }

    /** The normalised name of a bite group ({@code "biteN"}), or the name unchanged when it is no bite group. */
    public static String normaliseBiteName(final String name) {
        final Matcher matcher = BITE_NAME.matcher(name.strip().toLowerCase(Locale.ROOT));
        if (!matcher.matches()) {
            return name;
        }
        return "bite" + matcher.group(1);
    }

    private static boolean normaliseOutliner(final JsonArray nodes) {
        boolean changed = false;
        for (final JsonElement node : nodes) {
            if (!node.isJsonObject()) {
                continue;
            }
            final JsonObject object = node.getAsJsonObject();
            changed |= normaliseName(object);
            final JsonElement children = object.get("children");
            if (children != null && children.isJsonArray()) {
                changed |= normaliseOutliner(children.getAsJsonArray());
            }
        }
        return changed;
    }

    private static boolean normaliseName(final JsonObject group) {
        final JsonElement name = group.get("name");
        if (name == null || !name.isJsonPrimitive()) {
            return false;
        }
        final String original = name.getAsString();
        final String normalised = normaliseBiteName(original);
        if (normalised.equals(original)) {
            return false;
        }
        group.addProperty("name", normalised);
        return true;
    }

    /**
     * A read bbmodel: its JSON, the text it should have on disk, and whether that differs from the file
     * (some bite group name was normalised).
     */
    public record Formatted(Path path, JsonObject document, String text, boolean changed) {
    }
}
