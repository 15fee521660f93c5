/*
 * A data provider that rewrites bbmodel files in the source folder instead of writing generated
 * output. It walks the folder and its subfolders and formats every .bbmodel file in sorted path
 * order. Only files whose text changed are written back, and their relative paths are printed. A
 * failure is returned as a failed future rather than thrown.
 */
package com.zalmeria.kaleidoscope_cavescookery.datagen;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

/**
 * Normalises the bbmodel sources in place before the food models are generated from them (see
 * {@link BbModelFormatter}); a source that is already normalised is left untouched.
 */
public final class BbModelFormatDataProvider implements DataProvider {
    /**
     * An absolute path under the working folder, resolved once at construction.
     */
    private final Path sourceRoot;

    public BbModelFormatDataProvider(PackOutput output) {
        this.sourceRoot = BbModelFormatter.resolveSourceRoot();
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        if (!Files.isDirectory(sourceRoot)) {
            // A missing folder fails the run instead of finishing with nothing processed.
            return CompletableFuture.failedFuture(new IOException("Missing bbmodel source folder: " + sourceRoot));
        }
        try {
            List<Path> rewritten = new ArrayList<>();
            // try-with-resources closes the directory stream that Files.walk keeps open.
            try (Stream<Path> files = Files.walk(sourceRoot)) {
                // Sorting fixes the processing order, so the rewrites and the printed list come
                // out the same on every run.
                for (Path file : files.filter(path -> path.toString().endsWith(".bbmodel")).sorted().toList()) {
                    BbModelFormatter.Formatted formatted = BbModelFormatter.readAndFormat(file);
                    if (formatted.changed()) {
                        Files.writeString(file, formatted.text(), StandardCharsets.UTF_8);
                        // Recorded relative to the source root for the printed summary.
                        rewritten.add(sourceRoot.relativize(file));
                    }
                }
            }
            if (!rewritten.isEmpty()) {
                // Printed only when at least one file was rewritten.
                System.out.println("Normalised bbmodel sources: " + rewritten);
            }
            return CompletableFuture.completedFuture(null);
        } catch (IOException | RuntimeException exception) {
            // Runtime errors end up here as well, such as a JSON parse failure or a file whose top
            // level is not an object.
            return CompletableFuture.failedFuture(exception);
        }
    }

    @Override
    public String getName() {
        return "Kaleidoscope Caves Cookery bbmodel formatting";
    }
}
