/*
 * Turns Blockbench bbmodel JSON sources into NeoForge OBJ block and item models, clipping each
 * dish into per-block cells and into one stage per bite count. run walks the DISHES table: for
 * each dish a ModelFile parses the source, checks its bite groups and layout, then yields the
 * visible Element list for a bite count or stage. ObjWriter turns each face of those elements into
 * a polygon, clips it to a Region, shifts it into block-local coordinates and writes OBJ text,
 * with a matching MTL and JSON model beside it. All files are built in memory first and written to
 * the data cache only once every source has been read and checked without error.
 */
package com.zalmeria.kaleidoscope_cavescookery.datagen;

import com.google.common.hash.Hashing;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalmeria.kaleidoscope_cavescookery.KaleidoscopeCavesCookery;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

/**
 * Generates OBJ-based food block and item models from Blockbench bbmodel sources, sliced into
 * per-block layout cells and per-bite stages.
 */
public final class BbModelFoodDataProvider implements DataProvider {
    /**
     * A default Gson instance, so the JSON is written compactly on one line; each caller then adds
     * a line separator.
     */
    private static final Gson GSON = new Gson();
    /**
     * Tolerance in model pixels for the clipping side tests, overlap tests, degenerate-polygon
     * checks and for printing near-zero numbers as "0".
     */
    private static final float EPSILON = 1.0e-5F;
    /**
     * Resolved once when the class loads; every bbmodel path below is taken relative to this root.
     */
    private static final Path SOURCE_ROOT = BbModelFormatter.resolveSourceRoot();
    /**
     * The dish id builds the output paths and the texture name. A four-argument spec leaves the
     * bite count unchecked and makes no item model. The last entry requires exactly bite1 through
     * bite12 and also makes a whole-dish item model.
     */
    private static final List<DishSpec> DISHES = List.of(
        new DishSpec("oil_splashed_trilocaris", "oil_splashed_trilocaris/model.bbmodel",
            BiteMode.HIDE_UP_TO_BITE, Layout.ONE_BY_TWO),
        new DishSpec("amber_tomahawk_dinosaur_steak", "amber_tomahawk_dinosaur_steak/model.bbmodel",
            BiteMode.HIDE_UP_TO_BITE, Layout.ONE_BY_TWO),
        new DishSpec("volcanic_kebabs", "volcanic_kebabs/model.bbmodel",
            BiteMode.HIDE_UP_TO_BITE, Layout.ONE_BY_TWO),
        new DishSpec("volcanic_grilled_meat_platter", "volcanic_grilled_meat_platter/model.bbmodel",
            BiteMode.HIDE_UP_TO_BITE, Layout.THREE_BY_THREE),
        new DishSpec("volcanic_roasted_grottoceratops", "volcanic_roasted_grottoceratops/model.bbmodel",
            BiteMode.HIDE_UP_TO_BITE, Layout.THREE_BY_FIVE, 12, true)
    );

    /**
     * Maps a ResourceLocation to a file under the resource pack's "models" folder, either with a
     * given extension through file(id, ext) or as JSON through json(id).
     */
    private final PackOutput.PathProvider modelPath;

    public BbModelFoodDataProvider(final PackOutput output) {
        this.modelPath = Objects.requireNonNull(output, "output").createPathProvider(
            PackOutput.Target.RESOURCE_PACK, "models");
    }

    @Override
    public CompletableFuture<?> run(final CachedOutput cache) {
        // Every file is built here before anything is written, so a bad source in a later dish
        // still stops all output.
        final List<GeneratedFile> files = new ArrayList<>();
        try {
            for (final DishSpec dish : DISHES) {
                // Throws IOException if the source file does not exist.
                final ModelFile model = ModelFile.read(SOURCE_ROOT.resolve(dish.sourcePath()));
                // The bite check runs first. It rejects malformed or gapped bite groups before the
                // layout check asks for the bites=0 element list.
                model.validateBiteLayers(dish.expectedMaxBiteLayer());
                model.validateLayout(dish.layout());
                if (dish.generateItemModel()) {
                    // At bites=0 HIDE_UP_TO_BITE keeps every layer above 0, so this list is the
                    // whole uneaten dish.
                    final List<Element> entireModel = model.elementsForBites(0, dish.biteMode());
                    final ResourceLocation wholeId = KaleidoscopeCavesCookery.asResource("item/" + dish.id());
                    // The item JSON gets a "_3d" suffix but points at the OBJ written under the
                    // plain item id.
                    final ResourceLocation itemModelId = KaleidoscopeCavesCookery.asResource("item/" + dish.id() + "_3d");
                    files.add(new GeneratedFile(this.modelPath.file(wholeId, "obj"),
                        ObjWriter.writeWhole(dish, entireModel, model.textureWidth(), model.textureHeight())));
                    files.add(new GeneratedFile(this.modelPath.file(wholeId, "mtl"), ObjWriter.material(dish.id())));
                    files.add(new GeneratedFile(this.modelPath.json(itemModelId), itemModelJson(wholeId, dish)));
                }
                // One stage per bite count from 0 up to the highest layer. With bite1..bite12 on
                // the 26-cell THREE_BY_FIVE layout that is 13 stages × 26 cells × 3 files = 1014
                // files.
                if (model.hasBiteLayers()) {
                    for (int bites = 0; bites <= model.maxBiteLayer(); bites++) {
                        // When bites equals the highest layer, only elements outside every bite
                        // group survive. elementsForBites throws if none are left.
                        final List<Element> elements = model.elementsForBites(bites, dish.biteMode());
                        for (final Region part : dish.layout().parts()) {
                            final String base = "block/food/%s/bites_%d_%s".formatted(dish.id(), bites, part.suffix());
                            final ResourceLocation objId = KaleidoscopeCavesCookery.asResource(base);
                            files.add(new GeneratedFile(this.modelPath.file(objId, "obj"),
                                ObjWriter.write(dish, elements, part, bites,
                                    model.textureWidth(), model.textureHeight())));
                            files.add(new GeneratedFile(this.modelPath.file(objId, "mtl"), ObjWriter.material(dish.id())));
                            files.add(new GeneratedFile(this.modelPath.json(objId), modelJson(objId, dish)));
                        }
                    }
                } else if (dish.layout() == Layout.ONE_BY_TWO) {
                    for (int stage = 0; stage < model.stageRoots().size(); stage++) {
                        final List<Element> elements = model.elementsForStage(stage);
                        // Part.values() holds the same two regions that ONE_BY_TWO.parts()
                        // returns.
                        for (final Part part : Part.values()) {
                            final String base = "block/food/%s/bites_%d_%s".formatted(dish.id(), stage, part.suffix());
                            final ResourceLocation objId = KaleidoscopeCavesCookery.asResource(base);
                            files.add(new GeneratedFile(this.modelPath.file(objId, "obj"),
                                ObjWriter.write(dish, elements, part, stage,
                                    model.textureWidth(), model.textureHeight())));
                            files.add(new GeneratedFile(this.modelPath.file(objId, "mtl"), ObjWriter.material(dish.id())));
                            files.add(new GeneratedFile(this.modelPath.json(objId), modelJson(objId, dish)));
                        }
                    }
                } else {
                    // The stage-root fallback is only written for the two-cell layout, so any
                    // other layout without bite groups is rejected here.
                    throw new IllegalStateException("Layout " + dish.layout() + " requires biteN groups in "
                        + dish.sourcePath());
                }
            }
            // Reading failures inside preparationModelFiles come back as IllegalStateException, a
            // RuntimeException, so the catch below still turns them into a failed future.
            files.addAll(preparationModelFiles(this.modelPath));
        } catch (final IOException | RuntimeException exception) {
            // Errors are returned as an already-failed future rather than thrown from run.
            return CompletableFuture.failedFuture(exception);
        }
        // runAsync with no executor argument runs on ForkJoinPool.commonPool. It only starts after
        // all files were built without error.
        return CompletableFuture.runAsync(() -> {
            try {
                for (final GeneratedFile file : files) {
                    final byte[] bytes = file.contents().getBytes(StandardCharsets.UTF_8);
                    // The SHA-1 hash of the UTF-8 bytes lets the cache skip files whose contents
                    // have not changed.
                    cache.writeIfNeeded(file.path(), bytes, Hashing.sha1().hashBytes(bytes));
                }
            } catch (final IOException exception) {
                // The Runnable cannot throw a checked exception, so the IOException is wrapped,
                // which completes the returned future exceptionally.
                throw new RuntimeException("Unable to write bbmodel-generated resources", exception);
            }
        });
    }

    /**
     * Builds the grottoceratops preparation block models from two static sources. Each preparation
     * cell gets three phases, with three files per phase, so 26 cells give 234 files.
     */
    private static List<GeneratedFile> preparationModelFiles(final PackOutput.PathProvider modelPath) {
        final List<GeneratedFile> files = new ArrayList<>();
        try {
            final ModelFile raw = ModelFile.read(SOURCE_ROOT.resolve("grottoceratops_preparation/raw.bbmodel"));
            final ModelFile stuffed = ModelFile.read(SOURCE_ROOT.resolve("grottoceratops_preparation/stuffed.bbmodel"));
            // Static collection ignores bite groups entirely. Group names are not even checked
            // against the biteN pattern here.
            final List<Element> rawElements = raw.elementsForStatic();
            final List<Element> stuffedElements = stuffed.elementsForStatic();
            // Offsets are in model pixels and are added after each element's rotations. Raw
            // geometry moves 8 on X and 16 on Z; stuffed geometry moves 16 on Z only.
            final Vec3 rawOffset = new Vec3(8.0F, 0.0F, 16.0F);
            final Vec3 stuffedOffset = new Vec3(0.0F, 0.0F, 16.0F);
            // Checked against the ordinary THREE_BY_FIVE cells with requireEveryPart false. Each
            // element must touch some cell, but cells may be empty.
            raw.validateLayout(Layout.THREE_BY_FIVE, rawElements, rawOffset, false);
            stuffed.validateLayout(Layout.THREE_BY_FIVE, stuffedElements, stuffedOffset, false);
            // The clipping cells differ from the validation cells only in their Y bounds; see
            // preparationParts.
            final List<Region> preparationParts = Layout.THREE_BY_FIVE.preparationParts();
            // Run before any file is emitted, so geometry that the cells would cut away stops
            // generation instead of silently going missing.
            validatePreparationCoverage("raw", rawElements, rawOffset, preparationParts);
            validatePreparationCoverage("stuffed", stuffedElements, stuffedOffset, preparationParts);
            // The stuffed_cooked phase reuses the stuffed geometry, offset and texture size. Only
            // its model id, material name and texture differ.
            for (final Region part : preparationParts) {
                addPreparationPhase(files, modelPath, "raw", part, rawElements, rawOffset,
                    raw.textureWidth(), raw.textureHeight(),
                    "kaleidoscope_cavescookery:block/food/raw_grottoceratops");
                addPreparationPhase(files, modelPath, "stuffed", part, stuffedElements, stuffedOffset,
                    stuffed.textureWidth(), stuffed.textureHeight(),
                    "kaleidoscope_cavescookery:block/food/stuffed_grottoceratops");
                addPreparationPhase(files, modelPath, "stuffed_cooked", part, stuffedElements, stuffedOffset,
                    stuffed.textureWidth(), stuffed.textureHeight(),
                    "kaleidoscope_cavescookery:block/food/stuffed_grottoceratops_cooked");
            }
            return files;
        } catch (final IOException exception) {
            throw new IllegalStateException("Unable to read grottoceratops preparation bbmodels", exception);
        }
    }

    /**
     * Adds the OBJ, MTL and JSON files for one phase of one cell.
     */
    private static void addPreparationPhase(
        final List<GeneratedFile> files,
        final PackOutput.PathProvider modelPath,
        final String phase,
        final Region region,
        final List<Element> elements,
        final Vec3 modelOffset,
        final int textureWidth,
        final int textureHeight,
        final String texture
    ) {
        // For phase "raw" and cell (-1, 2, LOWER) the id path is
        // "block/grottoceratops_preparation/raw_xm1_zp2_lower".
        final String part = region.suffix();
        final ResourceLocation id = KaleidoscopeCavesCookery.asResource(
            "block/grottoceratops_preparation/" + phase + "_" + part);
        // The material name equals the last id segment, so the OBJ's mtllib line names the MTL
        // file written right next to it.
        final String materialName = phase + "_" + part;
        files.add(new GeneratedFile(modelPath.file(id, "obj"),
            ObjWriter.writePreparation(elements, region, modelOffset, textureWidth, textureHeight,
                materialName, materialName)));
        files.add(new GeneratedFile(modelPath.file(id, "mtl"), ObjWriter.material(materialName)));
        files.add(preparationModel(modelPath, id, texture));
    }

    /**
     * Checks that clipping a face to all the regions keeps its full area. Overlapping regions
     * count the same area twice, so the sum only proves that nothing was lost.
     */
    private static void validatePreparationCoverage(
        final String phase,
        final List<Element> elements,
        final Vec3 modelOffset,
        final List<Region> regions
    ) {
        for (final Element element : elements) {
            for (final Map.Entry<Direction, Face> faceEntry : element.faces().entrySet()) {
                // The unclipped source face in model pixels, with the same rotations and offset
                // used when writing.
                final List<PolyVertex> source = ObjWriter.polygon(element, faceEntry.getKey(),
                    faceEntry.getValue(), modelOffset);
                final float sourceArea = ObjWriter.area(source);
                // Faces with near-zero area cannot lose anything measurable and are skipped.
                if (sourceArea < EPSILON) {
                    continue;
                }
                float retainedArea = 0.0F;
                for (final Region region : regions) {
                    retainedArea += ObjWriter.area(ObjWriter.clipForPreparation(source, region));
                }
                // The tolerance is 0.01% of the face area, but never less than 0.001. A 16×16 face
                // of area 256 allows 0.0256; a 2×2 face of area 4 allows 0.001.
                final float tolerance = Math.max(0.001F, sourceArea * 0.0001F);
                if (retainedArea + tolerance < sourceArea) {
                    throw new IllegalStateException("Preparation model '" + phase + "' loses "
                        + (sourceArea - retainedArea) + " square pixels from a " + faceEntry.getKey()
                        + " face after sparse layout clipping");
                }
            }
        }
    }

    /**
     * Builds the same loader JSON as modelJsonObject, but takes the texture explicitly instead of
     * deriving it from a dish id.
     */
    private static GeneratedFile preparationModel(
        final PackOutput.PathProvider modelPath,
        final ResourceLocation objId,
        final String texture
    ) {
        final JsonObject json = new JsonObject();
        json.addProperty("loader", "neoforge:obj");
        // For id kaleidoscope_cavescookery:block/x this gives
        // "kaleidoscope_cavescookery:models/block/x.obj", the path modelPath.file(id, "obj")
        // wrote.
        json.addProperty("model", objId.getNamespace() + ":models/" + objId.getPath() + ".obj");
        json.addProperty("automatic_culling", false);
        json.addProperty("shade_quads", true);
        // V is left as written; ObjWriter divides v by the texture height without inverting it.
        json.addProperty("flip_v", false);
        json.addProperty("emissive_ambient", false);
        json.addProperty("render_type", "minecraft:cutout");
        final JsonObject textures = new JsonObject();
        // texture0 is the key that the MTL's "map_Kd #texture0" refers to; the particle texture
        // reuses it.
        textures.addProperty("texture0", texture);
        textures.addProperty("particle", texture);
        json.add("textures", textures);
        return new GeneratedFile(modelPath.json(objId), GSON.toJson(json) + System.lineSeparator());
    }

    @Override
    public String getName() {
        return "Kaleidoscope Caves Cookery bbmodel food models";
    }

    /**
     * Block-model JSON with no display transforms, ending with a line separator.
     */
    private static String modelJson(final ResourceLocation objId, final DishSpec dish) {
        return GSON.toJson(modelJsonObject(objId, dish)) + System.lineSeparator();
    }

    /**
     * Adds display transforms to the shared loader JSON. Each hand pair shares identical values,
     * and ground and head omit the keys they pass as null.
     */
    private static String itemModelJson(final ResourceLocation objId, final DishSpec dish) {
        final JsonObject json = modelJsonObject(objId, dish);
        final JsonObject display = new JsonObject();
        addDisplayTransform(display, "thirdperson_righthand", new float[] {-90.0F, -90.0F, 0.0F},
            new float[] {-7.25F, -2.00F, -6.25F}, new float[] {0.75F, 0.75F, 0.75F});
        addDisplayTransform(display, "thirdperson_lefthand", new float[] {-90.0F, -90.0F, 0.0F},
            new float[] {-7.25F, -2.00F, -6.25F}, new float[] {0.75F, 0.75F, 0.75F});
        addDisplayTransform(display, "firstperson_righthand", new float[] {0.0F, 90.0F, 0.0F},
            new float[] {21.00F, 2.00F, -9.00F}, new float[] {0.50F, 0.50F, 0.50F});
        addDisplayTransform(display, "firstperson_lefthand", new float[] {0.0F, 90.0F, 0.0F},
            new float[] {21.00F, 2.00F, -9.00F}, new float[] {0.50F, 0.50F, 0.50F});
        addDisplayTransform(display, "ground", null, new float[] {0.0F, 3.5F, 0.0F},
            new float[] {0.51F, 0.51F, 0.51F});
        addDisplayTransform(display, "head", null, new float[] {0.0F, 14.0F, 17.75F}, null);
        json.add("display", display);
        return GSON.toJson(json) + System.lineSeparator();
    }

    /**
     * The texture is derived from the dish id alone, so every cell and stage of one dish shares
     * one texture.
     */
    private static JsonObject modelJsonObject(final ResourceLocation objId, final DishSpec dish) {
        final JsonObject json = new JsonObject();
        json.addProperty("loader", "neoforge:obj");
        json.addProperty("model", objId.getNamespace() + ":models/" + objId.getPath() + ".obj");
        json.addProperty("automatic_culling", false);
        json.addProperty("shade_quads", true);
        json.addProperty("flip_v", false);
        json.addProperty("emissive_ambient", false);
        json.addProperty("render_type", "minecraft:cutout");
        final JsonObject textures = new JsonObject();
        textures.addProperty("texture0", "kaleidoscope_cavescookery:block/food/" + dish.id());
        textures.addProperty("particle", "kaleidoscope_cavescookery:block/food/" + dish.id());
        json.add("textures", textures);
        return json;
    }

    /**
     * A null array leaves its key out of the transform object entirely, rather than writing a JSON
     * null.
     */
    private static void addDisplayTransform(final JsonObject display, final String name,
                                            final float[] rotation,
                                            final float[] translation,
                                            final float[] scale) {
        final JsonObject transform = new JsonObject();
        if (rotation != null) transform.add("rotation", vector(rotation));
        if (translation != null) transform.add("translation", vector(translation));
        if (scale != null) transform.add("scale", vector(scale));
        display.add(name, transform);
    }

    /**
     * Writes the floats in their given order, so the caller's x, y, z order is kept.
     */
    private static JsonArray vector(final float[] values) {
        final JsonArray array = new JsonArray();
        for (final float value : values) array.add(value);
        return array;
    }

    /**
     * expectedMaxBiteLayer is only enforced when it is above zero. generateItemModel adds the
     * whole-dish OBJ and the "_3d" item JSON.
     */
    private record DishSpec(String id, String sourcePath, BiteMode biteMode, Layout layout,
                            int expectedMaxBiteLayer, boolean generateItemModel) {
        private DishSpec(final String id, final String sourcePath, final BiteMode biteMode, final Layout layout) {
            // -1 disables the bite-count check in validateBiteLayers.
            this(id, sourcePath, biteMode, layout, -1, false);
        }

        private DishSpec(final String id, final String sourcePath, final BiteMode biteMode, final Layout layout,
                         final int expectedMaxBiteLayer) {
            // Sets the expected bite count but makes no item model.
            this(id, sourcePath, biteMode, layout, expectedMaxBiteLayer, false);
        }
    }

    /**
     * The block grids a dish can span. parts() gives the clipping regions, one generated model per
     * region.
     */
    private enum Layout {
        ONE_BY_TWO {
            @Override
            List<Region> parts() {
                // Two cells along X, from x=-16 to x=16.
                return Arrays.asList(Part.values());
            }
        },
        THREE_BY_THREE {
            @Override
            List<Region> parts() {
                // Nine cells covering x and z from -16 to 32.
                return Arrays.asList(Part3x3.values());
            }
        },
        THREE_BY_FIVE {
            @Override
            List<Region> parts() {
                // A new mutable list of 15 lower and 11 upper cells is built on each call. Cells
                // on the outer edge of the 3×5 grid have open outer bounds, so geometry past the
                // grid falls into the nearest edge cell. The upper layer leaves out the four
                // corners at x=±1, z=±2.
                return new ArrayList<>(List.of(
                    new GridPart(-1, -2, Layer.LOWER, true, false, true, false),
                    new GridPart(0, -2, Layer.LOWER, false, false, true, false),
                    new GridPart(1, -2, Layer.LOWER, false, true, true, false),
                    new GridPart(-1, -1, Layer.LOWER, true, false, false, false),
                    new GridPart(0, -1, Layer.LOWER),
                    new GridPart(1, -1, Layer.LOWER, false, true, false, false),
                    new GridPart(-1, 0, Layer.LOWER, true, false, false, false),
                    new GridPart(0, 0, Layer.LOWER),
                    new GridPart(1, 0, Layer.LOWER, false, true, false, false),
                    new GridPart(-1, 1, Layer.LOWER, true, false, false, false),
                    new GridPart(0, 1, Layer.LOWER),
                    new GridPart(1, 1, Layer.LOWER, false, true, false, false),
                    new GridPart(-1, 2, Layer.LOWER, true, false, false, true),
                    new GridPart(0, 2, Layer.LOWER, false, false, false, true),
                    new GridPart(1, 2, Layer.LOWER, false, true, false, true),
                    new GridPart(0, -2, Layer.UPPER, false, false, true, false),
                    new GridPart(-1, -1, Layer.UPPER, true, false, false, false),
                    new GridPart(0, -1, Layer.UPPER),
                    new GridPart(1, -1, Layer.UPPER, false, true, false, false),
                    new GridPart(-1, 0, Layer.UPPER, true, false, false, false),
                    new GridPart(0, 0, Layer.UPPER),
                    new GridPart(1, 0, Layer.UPPER, false, true, false, false),
                    new GridPart(-1, 1, Layer.UPPER, true, false, false, false),
                    new GridPart(0, 1, Layer.UPPER),
                    new GridPart(1, 1, Layer.UPPER, false, true, false, false),
                    new GridPart(0, 2, Layer.UPPER, false, false, false, true)
                ));
            }
        };

        /**
         * Returns the regions in the order used for file generation.
         */
        abstract List<Region> parts();

        /**
         * Same cells as {@link #parts()}, but lower-layer cells have no lower Y bound, and the four
         * outer corner cells of the lower layer also reach up to y=32.
         */
        List<Region> preparationParts() {
            // Example: lower cell (1, -2) becomes Y from -MAX to 32; lower cell (0, 0) becomes Y
            // from -MAX to 16. Upper cells and non-grid regions pass through unchanged.
            final List<Region> result = new ArrayList<>();
            for (final Region region : parts()) {
                if (region instanceof GridPart grid && grid.layer() == Layer.LOWER) {
                    // Only the corners at x=±1 and z=±2 qualify. The upper layer has no cells at
                    // those positions, so the lower ones take their geometry.
                    final boolean catchesUpperCorner = Math.abs(grid.x()) == 1 && Math.abs(grid.z()) == 2;
                    result.add(grid.withYBounds(-Float.MAX_VALUE, catchesUpperCorner ? 32.0F : 16.0F));
                } else {
                    result.add(region);
                }
            }
            return result;
        }
    }

    /**
     * Decides which bite layers stay visible for a given bite count.
     */
    private enum BiteMode {
        /** Keeps only bite layers above the current bite count. */
        HIDE_UP_TO_BITE {
            @Override
            boolean keep(final int layer, final int bites) {
                // At bites=3, layers bite1 to bite3 are hidden and bite4 and up are kept.
                return layer > bites;
            }
        };

        abstract boolean keep(int layer, int bites);
    }

    /**
     * One output file: its target path and its full text, written later as UTF-8.
     */
    private record GeneratedFile(Path path, String contents) {}

    /**
     * The layout region owned by one generated block. {@code min*}/{@code max*} are the clipping
     * bounds in model coordinates and {@code local*} shifts a polygon into the block's own coordinates.
     */
    private interface Region {
        /** Name suffix of the model generated for this region. */
        String suffix();

        float minX();
        float maxX();
        float minZ();
        float maxZ();
        float localOffsetX();
        float localOffsetZ();

        /** Vertical bounds; by default wide enough that no vertical clipping happens. */
        default float minY() { return -10_000.0F; }
        /**
         * Together with minY, the ±10000 range is far wider than the pixel coordinates used here.
         */
        default float maxY() { return 10_000.0F; }
        default float localOffsetY() { return 0.0F; }
    }

    /**
     * An unbounded region, so clipping keeps every face. With zero offsets, positions change only
     * by the 1/16 scale.
     */
    private enum WholeModel implements Region {
        INSTANCE;

        @Override public String suffix() { return "whole"; }
        @Override public float minX() { return -Float.MAX_VALUE; }
        @Override public float maxX() { return Float.MAX_VALUE; }
        @Override public float minZ() { return -Float.MAX_VALUE; }
        @Override public float maxZ() { return Float.MAX_VALUE; }
        @Override public float localOffsetX() { return 0.0F; }
        @Override public float localOffsetZ() { return 0.0F; }
        /**
         * The full float range, rather than the interface's ±10000, so even extreme Y values are
         * kept.
         */
        @Override public float minY() { return -Float.MAX_VALUE; }
        @Override public float maxY() { return Float.MAX_VALUE; }
    }

    private enum Part implements Region {
        /**
         * LEFT covers x from -16 to 0; its +16 offset moves that span to 0–16 in its own block.
         */
        LEFT("left", -16.0F, 0.0F, 16.0F),
        /**
         * RIGHT already lies in 0–16, so it needs no shift.
         */
        RIGHT("right", 0.0F, 16.0F, 0.0F);

        private final String suffix;
        private final float minX;
        private final float maxX;
        private final float localOffsetX;

        Part(final String suffix, final float minX, final float maxX, final float localOffsetX) {
            this.suffix = suffix;
            this.minX = minX;
            this.maxX = maxX;
            this.localOffsetX = localOffsetX;
        }
        @Override public String suffix() { return this.suffix; }
        @Override public float minX() { return this.minX; }
        @Override public float maxX() { return this.maxX; }
        /** Two-cell layouts are clipped on X only. */
        @Override public float minZ() { return -10_000.0F; }
        @Override public float maxZ() { return 10_000.0F; }
        @Override public float localOffsetX() { return this.localOffsetX; }
        @Override public float localOffsetZ() { return 0.0F; }
    }

    /**
     * Each cell spans 16 pixels. Its local offsets are the negated minimum bounds, which brings
     * the cell to 0–16. Example: RIGHT_DOWN covers x 16–32 and z 16–32, and its offsets of -16 map
     * both to 0–16.
     */
    private enum Part3x3 implements Region {
        LEFT_UP("left_up", -16.0F, 0.0F, -16.0F, 0.0F, 16.0F, 16.0F),
        UP("up", 0.0F, 16.0F, -16.0F, 0.0F, 0.0F, 16.0F),
        RIGHT_UP("right_up", 16.0F, 32.0F, -16.0F, 0.0F, -16.0F, 16.0F),
        LEFT_CENTER("left_center", -16.0F, 0.0F, 0.0F, 16.0F, 16.0F, 0.0F),
        CENTER("center", 0.0F, 16.0F, 0.0F, 16.0F, 0.0F, 0.0F),
        RIGHT_CENTER("right_center", 16.0F, 32.0F, 0.0F, 16.0F, -16.0F, 0.0F),
        LEFT_DOWN("left_down", -16.0F, 0.0F, 16.0F, 32.0F, 16.0F, -16.0F),
        DOWN("down", 0.0F, 16.0F, 16.0F, 32.0F, 0.0F, -16.0F),
        RIGHT_DOWN("right_down", 16.0F, 32.0F, 16.0F, 32.0F, -16.0F, -16.0F);

        private final String suffix;
        private final float minX;
        private final float maxX;
        private final float minZ;
        private final float maxZ;
        private final float localOffsetX;
        private final float localOffsetZ;

        Part3x3(final String suffix, final float minX, final float maxX,
                final float minZ, final float maxZ, final float localOffsetX, final float localOffsetZ) {
            this.suffix = suffix;
            this.minX = minX;
            this.maxX = maxX;
            this.minZ = minZ;
            this.maxZ = maxZ;
            this.localOffsetX = localOffsetX;
            this.localOffsetZ = localOffsetZ;
        }
        @Override public String suffix() { return this.suffix; }
        @Override public float minX() { return this.minX; }
        @Override public float maxX() { return this.maxX; }
        @Override public float minZ() { return this.minZ; }
        @Override public float maxZ() { return this.maxZ; }
        @Override public float localOffsetX() { return this.localOffsetX; }
        @Override public float localOffsetZ() { return this.localOffsetZ; }
    }

    private enum Layer {
        /**
         * The ground layer keeps its Y unchanged.
         */
        LOWER(0.0F, 16.0F, 0.0F),
        /**
         * The second block up: y from 16 to 32, moved down by 16 so it fills 0–16 in its own
         * model.
         */
        UPPER(16.0F, 32.0F, -16.0F);

        private final float minY;
        private final float maxY;
        private final float localOffsetY;

        Layer(final float minY, final float maxY, final float localOffsetY) {
            this.minY = minY;
            this.maxY = maxY;
            this.localOffsetY = localOffsetY;
        }
    }

    /**
     * One cell of a grid. x and z are block indices counted from the origin cell. The extend flags
     * open the matching outer bound to the full float range. The Y overrides are NaN when unset,
     * so the layer's own Y range applies.
     */
    private record GridPart(int x, int z, Layer layer, boolean extendMinX, boolean extendMaxX,
                            boolean extendMinZ, boolean extendMaxZ, float minYOverride,
                            float maxYOverride) implements Region {
        private GridPart(final int x, final int z, final Layer layer) {
            // NaN marks an unset override, because any real number, even ±MAX_VALUE, could be a
            // genuine bound.
            this(x, z, layer, false, false, false, false, Float.NaN, Float.NaN);
        }

        private GridPart(final int x, final int z, final Layer layer, final boolean extendMinX, final boolean extendMaxX,
                         final boolean extendMinZ, final boolean extendMaxZ) {
            this(x, z, layer, extendMinX, extendMaxX, extendMinZ, extendMaxZ, Float.NaN, Float.NaN);
        }

        /**
         * Used by preparationParts; every other field is copied unchanged.
         */
        private GridPart withYBounds(final float minY, final float maxY) {
            return new GridPart(this.x, this.z, this.layer, this.extendMinX, this.extendMaxX,
                this.extendMinZ, this.extendMaxZ, minY, maxY);
        }

        @Override
        public String suffix() {
            // Example: x=-1, z=2 on the lower layer gives "xm1_zp2_lower".
            return "x" + coordinateName(this.x)
                + "_z" + coordinateName(this.z)
                + "_" + this.layer.name().toLowerCase(Locale.ROOT);
        }

        private static String coordinateName(final int value) {
            // Negative values get "m" and positive values get "p", so the name contains no minus
            // sign: -1 gives "m1", 1 gives "p1".
            return value < 0 ? "m" + -value : value == 0 ? "0" : "p" + value;
        }

        /**
         * Example: x=-1 spans -16 to 0 and gets a local X offset of 16, matching Part.LEFT.
         */
        @Override public float minX() { return this.extendMinX ? -Float.MAX_VALUE : this.x * 16.0F; }
        @Override public float maxX() { return this.extendMaxX ? Float.MAX_VALUE : (this.x + 1) * 16.0F; }
        @Override public float minZ() { return this.extendMinZ ? -Float.MAX_VALUE : this.z * 16.0F; }
        @Override public float maxZ() { return this.extendMaxZ ? Float.MAX_VALUE : (this.z + 1) * 16.0F; }
        @Override public float localOffsetX() { return -this.x * 16.0F; }
        @Override public float localOffsetZ() { return -this.z * 16.0F; }
        /**
         * Without an override, the Y bounds come from the layer.
         */
        @Override public float minY() { return Float.isNaN(this.minYOverride) ? this.layer.minY : this.minYOverride; }
        @Override public float maxY() { return Float.isNaN(this.maxYOverride) ? this.layer.maxY : this.maxYOverride; }
        @Override public float localOffsetY() { return this.layer.localOffsetY; }
    }

    /**
     * Parsed bbmodel contents. Elements and groups are indexed by uuid, and the outliner tree says
     * which group contains which elements.
     */
    private static final class ModelFile {
        /**
         * Kept in file order, keyed by uuid. If a uuid appears twice, the later entry replaces the
         * earlier one.
         */
        private final Map<String, JsonObject> elementJson;
        private final Map<String, JsonObject> groupJson;
        /**
         * The top-level outliner array. Its entries are either element uuid strings or group nodes
         * with uuid and children.
         */
        private final JsonArray outliner;
        private final int textureWidth;
        private final int textureHeight;

        private ModelFile(
            final Map<String, JsonObject> elementJson,
            final Map<String, JsonObject> groupJson,
            final JsonArray outliner,
            final int textureWidth,
            final int textureHeight
        ) {
            this.elementJson = elementJson;
            this.groupJson = groupJson;
            this.outliner = outliner;
            this.textureWidth = textureWidth;
            this.textureHeight = textureHeight;
        }

        static ModelFile read(final Path path) throws IOException {
            if (!Files.isRegularFile(path)) {
                throw new IOException("Missing bbmodel input: " + path.toAbsolutePath());
            }
            // BbModelFormatter supplies the parsed JSON document that the rest of this method
            // reads.
            final JsonObject root = BbModelFormatter.readAndFormat(path).document();
            final JsonObject resolution = root.getAsJsonObject("resolution");
            // A file without a resolution object is taken as 16×16. This value divides the UV
            // coordinates into the 0–1 range.
            final int width = resolution == null ? 16 : resolution.get("width").getAsInt();
            final int height = resolution == null ? 16 : resolution.get("height").getAsInt();
            final Map<String, JsonObject> elements = new LinkedHashMap<>();
            for (final JsonElement element : root.getAsJsonArray("elements")) {
                final JsonObject object = element.getAsJsonObject();
                elements.put(object.get("uuid").getAsString(), object);
            }
            final Map<String, JsonObject> groups = new LinkedHashMap<>();
            final JsonArray groupArray = root.getAsJsonArray("groups");
            // The groups array may be absent; group nodes then add no ancestors.
            if (groupArray != null) {
                for (final JsonElement group : groupArray) {
                    final JsonObject object = group.getAsJsonObject();
                    groups.put(object.get("uuid").getAsString(), object);
                }
            }
            return new ModelFile(elements, groups, root.getAsJsonArray("outliner"), width, height);
        }

        int textureWidth() { return this.textureWidth; }
        int textureHeight() { return this.textureHeight; }

        boolean hasBiteLayers() {
            // False both when there are no bite groups and when none has a number above 0.
            return maxBiteLayer() > 0;
        }

        /**
         * Every group's name is checked, so a malformed bite name throws here as well.
         */
        int maxBiteLayer() {
            int max = 0;
            for (final JsonObject group : this.groupJson.values()) {
                max = Math.max(max, biteLayer(group));
            }
            return max;
        }

        /**
         * Requires the bite numbers to run from 1 with no gaps. If expectedMaxBiteLayer is above
         * zero, the highest number must also equal it.
         */
        void validateBiteLayers(final int expectedMaxBiteLayer) {
            // Sorted and de-duplicated, so two groups both named bite2 count as one layer.
            final Set<Integer> layers = new TreeSet<>();
            for (final JsonObject group : this.groupJson.values()) {
                final int layer = biteLayer(group);
                if (layer > 0) layers.add(layer);
            }
            if (layers.isEmpty()) {
                if (expectedMaxBiteLayer > 0) {
                    throw new IllegalStateException("Expected bite1 through bite" + expectedMaxBiteLayer +
                        " but found no bite groups in bbmodel");
                }
                return;
            }
            // Example: {1, 2, 4} fails at 4 because bite3 was expected.
            int expected = 1;
            for (final int layer : layers) {
                if (layer != expected) {
                    throw new IllegalStateException("Expected bite" + expected + " but found bite" + layer +
                        " in bbmodel");
                }
                expected++;
            }
            // After the loop, expected - 1 is the highest layer. {1..11} with 12 expected fails
            // here.
            if (expectedMaxBiteLayer > 0 && expected - 1 != expectedMaxBiteLayer) {
                throw new IllegalStateException("Expected bite1 through bite" + expectedMaxBiteLayer +
                    " but found bite1 through bite" + (expected - 1) + " in bbmodel");
            }
        }

        /**
         * Uses the uneaten dish at zero offset and requires every cell of the layout to contain
         * geometry.
         */
        void validateLayout(final Layout layout) {
            validateLayout(layout, elementsForBites(0, BiteMode.HIDE_UP_TO_BITE), Vec3.ZERO, true);
        }

        void validateLayout(final Layout layout, final List<Element> elements, final Vec3 modelOffset,
                            final boolean requireEveryPart) {
            final List<Region> regions = layout.parts();
            for (final Element element : elements) {
                // An element counts as inside when its rotated bounding box overlaps at least one
                // region. Touching a region's edge is not enough.
                if (regions.stream().noneMatch(region -> element.intersects(region, modelOffset))) {
                    throw new IllegalStateException("Model element is outside the " + layout + " layout in bbmodel");
                }
            }
            if (!requireEveryPart) {
                return;
            }
            // Runs only in strict mode; an empty cell would otherwise produce an empty OBJ.
            for (final Region region : regions) {
                if (elements.stream().noneMatch(element -> element.intersects(region, modelOffset))) {
                    throw new IllegalStateException("Layout cell " + region.suffix()
                        + " has no model geometry in bbmodel");
                }
            }
        }

        /**
         * Collects every element reachable from the outliner without any bite filtering, and
         * throws if there are none.
         */
        List<Element> elementsForStatic() {
            final List<Element> result = new ArrayList<>();
            for (final JsonElement root : this.outliner) {
                if (root.isJsonObject()) {
                    collectStatic(root.getAsJsonObject(), List.of(), result);
                }
            }
            if (result.isEmpty()) {
                throw new IllegalStateException("bbmodel contains no static elements");
            }
            return result;
        }

        /**
         * Keeps elements whose outermost bite ancestor passes biteMode, plus elements with no bite
         * ancestor. Throws when nothing survives.
         */
        List<Element> elementsForBites(final int bites, final BiteMode biteMode) {
            final List<Element> result = new ArrayList<>();
            for (final JsonElement root : this.outliner) {
                if (root.isJsonObject()) {
                    collect(root.getAsJsonObject(), List.of(), result, bites, biteMode);
                }
            }
            if (result.isEmpty()) {
                throw new IllegalStateException("bbmodel contains no elements for bites=" + bites);
            }
            return result;
        }

        /**
         * Only object entries with a uuid count as stages, in outliner order. Element uuid strings
         * at the top level are skipped.
         */
        List<String> stageRoots() {
            final List<String> roots = new ArrayList<>();
            for (final JsonElement element : this.outliner) {
                if (element.isJsonObject() && element.getAsJsonObject().has("uuid")) {
                    roots.add(element.getAsJsonObject().get("uuid").getAsString());
                }
            }
            if (roots.isEmpty()) {
                throw new IllegalStateException("bbmodel outliner contains no model roots");
            }
            return roots;
        }

        List<Element> elementsForStage(final int stage) {
            // stageRoots is rebuilt on each call. An out-of-range stage throws
            // IndexOutOfBoundsException.
            final String rootUuid = stageRoots().get(stage);
            final List<Element> result = new ArrayList<>();
            final JsonObject root = findOutlinerObject(rootUuid);
            // The three-argument collect passes bites=-1, so this stage's whole subtree is kept.
            collect(root, List.of(), result);
            if (result.isEmpty()) {
                throw new IllegalStateException("Food stage " + stage + " contains no elements");
            }
            return result;
        }

        /**
         * Linear search of the top-level outliner only; nested nodes are not searched.
         */
        private JsonObject findOutlinerObject(final String uuid) {
            for (final JsonElement element : this.outliner) {
                if (element.isJsonObject() && uuid.equals(element.getAsJsonObject().get("uuid").getAsString())) {
                    return element.getAsJsonObject();
                }
            }
            throw new IllegalStateException("Missing outliner root " + uuid);
        }

        private void collect(final JsonObject node, final List<JsonObject> ancestors, final List<Element> result) {
            // A negative bite count turns off filtering in the full collect.
            collect(node, ancestors, result, -1, BiteMode.HIDE_UP_TO_BITE);
        }

        /**
         * Depth-first walk that appends elements in outliner order. Each element records the group
         * chain from the outermost group to the innermost, which its transform and the bite filter
         * use.
         */
        private void collect(final JsonObject node, final List<JsonObject> inheritedAncestors, final List<Element> result,
                             final int bites, final BiteMode biteMode) {
            // Copied so that groups added in one branch do not leak into sibling branches.
            final List<JsonObject> ancestors = new ArrayList<>(inheritedAncestors);
            final String groupUuid = node.get("uuid").getAsString();
            final JsonObject group = this.groupJson.get(groupUuid);
            // A node whose uuid is not in the groups table still has its children walked, but adds
            // no ancestor.
            if (group != null) ancestors.add(group);
            final JsonElement childrenElement = node.get("children");
            if (childrenElement == null || !childrenElement.isJsonArray()) return;
            final JsonArray children = childrenElement.getAsJsonArray();
            for (final JsonElement child : children) {
                if (child.isJsonPrimitive()) {
                    final JsonObject element = this.elementJson.get(child.getAsString());
                    // Uuids with no matching element are skipped rather than reported.
                    if (element != null && (bites < 0 || shouldKeep(ancestors, bites, biteMode))) {
                        result.add(Element.read(element, ancestors));
                    }
                } else {
                    collect(child.getAsJsonObject(), ancestors, result, bites, biteMode);
                }
            }
        }

        /**
         * Same walk as collect, without filtering. It also accepts nodes without a uuid and
         * ignores children that are neither strings nor objects.
         */
        private void collectStatic(final JsonObject node, final List<JsonObject> inheritedAncestors,
                                   final List<Element> result) {
            final List<JsonObject> ancestors = new ArrayList<>(inheritedAncestors);
            final String groupUuid = node.has("uuid") ? node.get("uuid").getAsString() : "";
            final JsonObject group = this.groupJson.get(groupUuid);
            if (group != null) ancestors.add(group);
            final JsonElement childrenElement = node.get("children");
            if (childrenElement == null || !childrenElement.isJsonArray()) return;
            for (final JsonElement child : childrenElement.getAsJsonArray()) {
                if (child.isJsonPrimitive()) {
                    final JsonObject element = this.elementJson.get(child.getAsString());
                    if (element != null) result.add(Element.read(element, ancestors));
                } else if (child.isJsonObject()) {
                    collectStatic(child.getAsJsonObject(), ancestors, result);
                }
            }
        }

        /**
         * Ancestors run from outermost to innermost, so the outermost bite group decides. A bite3
         * group holding a bite5 group follows bite3.
         */
        private static boolean shouldKeep(final List<JsonObject> ancestors, final int bites, final BiteMode biteMode) {
            for (final JsonObject ancestor : ancestors) {
                final int layer = biteLayer(ancestor);
                if (layer > 0) {
                    // HIDE_UP_TO_BITE keeps the element when the layer is above the bite count.
                    return biteMode.keep(layer, bites);
                }
            }
            // Elements under no bite group stay visible at every bite count.
            return true;
        }

        /**
         * Returns 0 for names that are not bite names, and N for an exact "biteN". Names that only
         * look like bite names throw.
         */
        private static int biteLayer(final JsonObject group) {
            final String name = group.has("name") ? group.get("name").getAsString() : "";
            final String lowerName = name.toLowerCase(Locale.ROOT);
            // The prefix is matched without regard to case and after leading whitespace, so
            // "Bite2", " bite2" and "bites" all go on to the strict check below and fail it.
            if (!lowerName.startsWith("bite") && !lowerName.stripLeading().startsWith("bite")) {
                return 0;
            }
            // The match is exact and case-sensitive, with no leading zero: "bite01" and "bite0"
            // are rejected.
            if (!name.matches("bite[1-9][0-9]*")) {
                throw new IllegalStateException("Malformed bite group name '" + name
                    + "'; normalize it to biteN before data generation");
            }
            try {
                // Digits past int range, such as "bite9999999999", throw NumberFormatException,
                // which is reported below.
                return Integer.parseInt(name.substring(4));
            } catch (final NumberFormatException exception) {
                throw new IllegalStateException("Bite group number is too large in '" + name + "'", exception);
            }
        }
    }

    /**
     * One cuboid: its bounds in pixels, its own rotation about its origin, its enclosing groups
     * for the parent rotations, and its drawn faces.
     */
    private record Element(Vec3 from, Vec3 to, Vec3 origin, Vec3 rotation,
                           List<JsonObject> ancestors, Map<Direction, Face> faces) {
        static Element read(final JsonObject json, final List<JsonObject> ancestors) {
            final Vec3 from = Vec3.read(json.getAsJsonArray("from"));
            final Vec3 to = Vec3.read(json.getAsJsonArray("to"));
            final Vec3 origin = json.has("origin") ? Vec3.read(json.getAsJsonArray("origin")) : Vec3.ZERO;
            final Vec3 rotation = json.has("rotation") ? Vec3.read(json.getAsJsonArray("rotation")) : Vec3.ZERO;
            final Map<Direction, Face> faces = new LinkedHashMap<>();
            final JsonObject faceObject = json.getAsJsonObject("faces");
            for (final Map.Entry<String, JsonElement> entry : faceObject.entrySet()) {
                // Face keys must be down, up, north, south, west or east in any case; any other
                // key makes valueOf throw.
                final Direction direction = Direction.parse(entry.getKey());
                final JsonObject face = entry.getValue().getAsJsonObject();
                // A face with an explicit null texture is not drawn and gets no polygon.
                if (face.has("texture") && face.get("texture").isJsonNull()) continue;
                // The UV must have exactly four values (u1, v1, u2, v2). A missing UV is filled in
                // later by defaultUv.
                final float[] uv = face.has("uv") ? floats(face.getAsJsonArray("uv"), 4) : null;
                final int faceRotation = face.has("rotation") ? face.get("rotation").getAsInt() : 0;
                faces.put(direction, new Face(uv, faceRotation));
            }
            // The ancestor list is copied, so the caller's list can keep changing.
            return new Element(from, to, origin, rotation, List.copyOf(ancestors), faces);
        }

        /**
         * Transforms all eight corners and compares the resulting axis-aligned box with the region
         * on all three axes.
         */
        boolean intersects(final Region part, final Vec3 modelOffset) {
            float minX = Float.POSITIVE_INFINITY;
            float minY = Float.POSITIVE_INFINITY;
            float minZ = Float.POSITIVE_INFINITY;
            float maxX = Float.NEGATIVE_INFINITY;
            float maxY = Float.NEGATIVE_INFINITY;
            float maxZ = Float.NEGATIVE_INFINITY;
            final float[] xs = {this.from.x(), this.to.x()};
            final float[] ys = {this.from.y(), this.to.y()};
            final float[] zs = {this.from.z(), this.to.z()};
            for (final float x : xs) {
                for (final float y : ys) {
                    for (final float z : zs) {
                        // The offset is applied after rotation, in the same order as
                        // ObjWriter.polygon.
                        final Vec3 transformed = transform(new Vec3(x, y, z)).add(modelOffset);
                        minX = Math.min(minX, transformed.x()); minY = Math.min(minY, transformed.y()); minZ = Math.min(minZ, transformed.z());
                        maxX = Math.max(maxX, transformed.x()); maxY = Math.max(maxY, transformed.y()); maxZ = Math.max(maxZ, transformed.z());
                    }
                }
            }
            return overlaps(minX, maxX, part.minX(), part.maxX())
                && overlaps(minY, maxY, part.minY(), part.maxY())
                && overlaps(minZ, maxZ, part.minZ(), part.maxZ());
        }

        private static boolean overlaps(final float min, final float max, final float regionMin, final float regionMax) {
            // A box thinner than EPSILON on this axis, such as a flat plane, counts when it lies
            // inside the range or on its edge. A plane at x=0 therefore counts for both LEFT and
            // RIGHT.
            if (max - min <= EPSILON) return min >= regionMin - EPSILON && min <= regionMax + EPSILON;
            // A thick box must overlap by more than EPSILON: x 0–16 against LEFT (-16 to 0) fails
            // because 0 < 0 - EPSILON is false.
            return max > regionMin + EPSILON && min < regionMax - EPSILON;
        }

        /**
         * The element's own rotation goes first, then each group's from the innermost outward,
         * each about its own origin. Changing this order changes where rotated parts end up.
         */
        Vec3 transform(final Vec3 position) {
            Vec3 result = position.rotate(this.origin, this.rotation);
            for (int i = this.ancestors.size() - 1; i >= 0; i--) {
                final JsonObject group = this.ancestors.get(i);
                final Vec3 groupOrigin = group.has("origin") ? Vec3.read(group.getAsJsonArray("origin")) : Vec3.ZERO;
                final Vec3 groupRotation = group.has("rotation") ? Vec3.read(group.getAsJsonArray("rotation")) : Vec3.ZERO;
                result = result.rotate(groupOrigin, groupRotation);
            }
            return result;
        }

        /**
         * Throws unless the array holds exactly the expected count.
         */
        private static float[] floats(final JsonArray array, final int expected) {
            if (array.size() != expected) throw new IllegalStateException("Expected " + expected + " numeric values");
            final float[] result = new float[expected];
            for (int i = 0; i < expected; i++) result[i] = array.get(i).getAsFloat();
            return result;
        }
    }

    /**
     * UV in texture pixels, or null for the default UV, and the face rotation in degrees.
     */
    private record Face(float[] uv, int rotation) {}

    /**
     * Constant names match the upper-cased bbmodel face keys.
     */
    private enum Direction {
        DOWN, UP, NORTH, SOUTH, WEST, EAST;
        static Direction parse(final String name) {
            return valueOf(name.toUpperCase(Locale.ROOT));
        }
    }

    /**
     * A point or offset in model pixels; every operation returns a new vector.
     */
    private record Vec3(float x, float y, float z) {
        private static final Vec3 ZERO = new Vec3(0.0F, 0.0F, 0.0F);
        static Vec3 read(final JsonArray array) {
            if (array == null || array.size() != 3) throw new IllegalStateException("Expected a three-component vector");
            return new Vec3(array.get(0).getAsFloat(), array.get(1).getAsFloat(), array.get(2).getAsFloat());
        }
        Vec3 add(final Vec3 other) { return new Vec3(this.x + other.x, this.y + other.y, this.z + other.z); }
        Vec3 subtract(final Vec3 other) { return new Vec3(this.x - other.x, this.y - other.y, this.z - other.z); }
        Vec3 scale(final float factor) { return new Vec3(this.x * factor, this.y * factor, this.z * factor); }
        /**
         * 0, 1 and 2 select x, y and z, letting clip work on any axis.
         */
        float get(final int axis) { return switch (axis) { case 0 -> this.x; case 1 -> this.y; case 2 -> this.z; default -> throw new IllegalArgumentException("Invalid vector axis: " + axis); }; }

        /**
         * Rotates about the pivot: X first, then Y, then Z, with angles in degrees.
         */
        Vec3 rotate(final Vec3 pivot, final Vec3 degrees) {
            Vec3 value = subtract(pivot);
            value = rotateX(value, degrees.x);
            value = rotateY(value, degrees.y);
            value = rotateZ(value, degrees.z);
            return value.add(pivot);
        }

        private static Vec3 rotateX(final Vec3 value, final float degrees) {
            final double radians = Math.toRadians(degrees);
            final float cos = (float) Math.cos(radians);
            final float sin = (float) Math.sin(radians);
            // At 90 degrees, (0, 1, 0) becomes (0, 0, 1).
            return new Vec3(value.x, value.y * cos - value.z * sin, value.y * sin + value.z * cos);
        }

        private static Vec3 rotateY(final Vec3 value, final float degrees) {
            final double radians = Math.toRadians(degrees);
            final float cos = (float) Math.cos(radians);
            final float sin = (float) Math.sin(radians);
            // At 90 degrees, (1, 0, 0) becomes (0, 0, -1).
            return new Vec3(value.x * cos + value.z * sin, value.y, -value.x * sin + value.z * cos);
        }

        private static Vec3 rotateZ(final Vec3 value, final float degrees) {
            final double radians = Math.toRadians(degrees);
            final float cos = (float) Math.cos(radians);
            final float sin = (float) Math.sin(radians);
            // At 90 degrees, (1, 0, 0) becomes (0, 1, 0).
            return new Vec3(value.x * cos - value.y * sin, value.x * sin + value.y * cos, value.z);
        }
    }

    /**
     * A polygon corner, with its position in pixels and its UV in texture pixels.
     */
    private record PolyVertex(Vec3 position, float u, float v) {
        PolyVertex interpolate(final PolyVertex other, final float factor) {
            // Linear blend of position and UV: factor 0 gives this vertex, 1 gives other, 0.5
            // gives the midpoint.
            return new PolyVertex(new Vec3(position.x() + (other.position.x() - position.x()) * factor,
                position.y() + (other.position.y() - position.y()) * factor,
                position.z() + (other.position.z() - position.z()) * factor),
                u + (other.u() - u) * factor, v + (other.v() - v) * factor);
        }
    }

    /**
     * Builds OBJ and MTL text. Each face becomes a polygon that is clipped to a region, then
     * written in block-local units.
     */
    private static final class ObjWriter {
        static String write(final DishSpec dish, final List<Element> elements, final Region part, final int stage,
                            final int textureWidth, final int textureHeight) {
            // mtllib uses "bites_N_suffix", the file name stem of the OBJ itself, while usemtl
            // uses the dish id, which matches material(dish.id()).
            return write(dish.id(), elements, part, textureWidth, textureHeight, Vec3.ZERO,
                "bites_" + stage + "_" + part.suffix(), dish.id() + "_" + part.suffix());
        }

        static String writeWhole(final DishSpec dish, final List<Element> elements,
                                 final int textureWidth, final int textureHeight) {
            // The whole model uses the dish id for the MTL file, the object and the material.
            return write(dish.id(), elements, WholeModel.INSTANCE, textureWidth, textureHeight,
                Vec3.ZERO, dish.id(), dish.id());
        }

        static String writePreparation(final List<Element> elements, final Region part, final Vec3 modelOffset,
                                       final int textureWidth, final int textureHeight,
                                       final String materialName, final String objectName) {
            // The material name is used for mtllib, usemtl and the object alike.
            return write(materialName, elements, part, textureWidth, textureHeight, modelOffset, materialName, objectName);
        }

        private static String write(final String materialId, final List<Element> elements, final Region part,
                                    final int textureWidth, final int textureHeight, final Vec3 modelOffset,
                                    final String materialName, final String objectName) {
            final StringBuilder output = new StringBuilder()
                .append("mtllib ").append(materialName).append(".mtl\n")
                .append("o ").append(objectName).append("\n")
                .append("usemtl ").append(materialId).append("\n");
            // OBJ indices start at 1. Vertices and UVs advance together, with one normal per
            // polygon.
            int vertexIndex = 1;
            int normalIndex = 1;
            int uvIndex = 1;
            for (final Element element : elements) {
                for (final Map.Entry<Direction, Face> faceEntry : element.faces().entrySet()) {
                    final Face face = faceEntry.getValue();
                    List<PolyVertex> polygon = polygon(element, faceEntry.getKey(), face, modelOffset);
                    // Clips against six half-spaces, one per region bound. Each cut keeps the
                    // polygon convex.
                    polygon = clipX(polygon, part.minX(), true);
                    polygon = clipX(polygon, part.maxX(), false);
                    polygon = clipZ(polygon, part.minZ(), true);
                    polygon = clipZ(polygon, part.maxZ(), false);
                    polygon = clipY(polygon, part.minY(), true);
                    polygon = clipY(polygon, part.maxY(), false);
                    // Collapses repeated points so that slivers fail the size and area test below.
                    polygon = simplify(polygon);
                    if (polygon.size() < 3 || area(polygon) < EPSILON) continue;
                    for (final PolyVertex vertex : polygon) {
                        // Shifts into the block's own cell and scales pixels to blocks: x=-8 in
                        // LEFT becomes (-8 + 16) / 16 = 0.5.
                        final Vec3 local = new Vec3(
                            vertex.position().x() + part.localOffsetX(),
                            vertex.position().y() + part.localOffsetY(),
                            vertex.position().z() + part.localOffsetZ()).scale(1.0F / 16.0F);
                        output.append("v ").append(decimal(local.x())).append(' ')
                            .append(decimal(local.y())).append(' ')
                            .append(decimal(local.z())).append('\n');
                    }
                    for (final PolyVertex vertex : polygon) {
                        // UVs are divided by the texture size without flipping V: u=8 on a 16-wide
                        // texture gives 0.5.
                        output.append("vt ").append(decimal(vertex.u() / textureWidth)).append(' ')
                            .append(decimal(vertex.v() / textureHeight)).append('\n');
                    }
                    final Vec3 normal = normal(polygon);
                    output.append("vn ").append(decimal(normal.x())).append(' ')
                        .append(decimal(normal.y())).append(' ')
                        .append(decimal(normal.z())).append('\n');
                    // Faces with up to four corners are written as one face. Clipping can add
                    // corners, and larger polygons are split into a fan of triangles around corner
                    // 0.
                    if (polygon.size() <= 4) {
                        writeFace(output, vertexIndex, uvIndex, normalIndex, 0, polygon.size());
                    } else {
                        for (int i = 1; i + 1 < polygon.size(); i++) {
                            output.append('f');
                            writeFaceVertex(output, vertexIndex, uvIndex, normalIndex, 0);
                            writeFaceVertex(output, vertexIndex, uvIndex, normalIndex, i);
                            writeFaceVertex(output, vertexIndex, uvIndex, normalIndex, i + 1);
                            output.append('\n');
                        }
                    }
                    // Advances past this polygon's entries so the next face refers to its own
                    // vertices.
                    vertexIndex += polygon.size();
                    uvIndex += polygon.size();
                    normalIndex++;
                }
            }
            return output.toString();
        }

        /**
         * Writes one "f" line using corners start up to end - 1.
         */
        private static void writeFace(final StringBuilder output, final int vertexIndex, final int uvIndex,
                                      final int normalIndex, final int start, final int end) {
            output.append('f');
            for (int i = start; i < end; i++) writeFaceVertex(output, vertexIndex, uvIndex, normalIndex, i);
            output.append('\n');
        }

        private static void writeFaceVertex(final StringBuilder output, final int vertexIndex, final int uvIndex,
                                            final int normalIndex, final int offset) {
            // Writes "v/vt/vn", with the same offset for position and UV because both were written
            // per corner.
            output.append(' ').append(vertexIndex + offset).append('/').append(uvIndex + offset).append('/').append(normalIndex);
        }

        /**
         * A white, opaque material without specular. Its diffuse map "#texture0" refers to the
         * texture0 entry of the model JSON.
         */
        static String material(final String dishId) {
            return "newmtl " + dishId
                + "\nKa 1.0 1.0 1.0\nKd 1.0 1.0 1.0\nKs 0.0 0.0 0.0\nd 1.0\nillum 2\nmap_Kd #texture0\n";
        }

        /**
         * Makes a four-corner polygon for one face, in model pixels after the element and group
         * rotations and the offset.
         */
        private static List<PolyVertex> polygon(final Element element, final Direction direction, final Face face,
                                                final Vec3 modelOffset) {
            final Vec3[] corners = corners(element.from(), element.to(), direction);
            float[] uv = face.uv();
            // A missing UV is derived from the element bounds, as for a 16-pixel block.
            if (uv == null) uv = defaultUv(element.from(), element.to(), direction);
            final List<PolyVertex> result = new ArrayList<>(4);
            for (int i = 0; i < corners.length; i++) {
                final Vec3 transformed = transform(corners[i], element).add(modelOffset);
                final float u = uvValue(uv, face.rotation(), i, true);
                final float v = uvValue(uv, face.rotation(), i, false);
                result.add(new PolyVertex(transformed, u, v));
            }
            return result;
        }

        private static Vec3 transform(final Vec3 position, final Element element) {
            return element.transform(position);
        }

        /**
         * Corners are ordered so that the cross product used in normal() points outward: for UP
         * the normal is +Y, for NORTH it is -Z. Corner 0 is the top-left of the texture, and the
         * order runs counter-clockwise from there.
         */
        private static Vec3[] corners(final Vec3 from, final Vec3 to, final Direction direction) {
            final float minX = Math.min(from.x(), to.x()); final float minY = Math.min(from.y(), to.y()); final float minZ = Math.min(from.z(), to.z());
            final float maxX = Math.max(from.x(), to.x()); final float maxY = Math.max(from.y(), to.y()); final float maxZ = Math.max(from.z(), to.z());
            return switch (direction) {
                case DOWN -> new Vec3[] {new Vec3(minX, minY, maxZ), new Vec3(minX, minY, minZ), new Vec3(maxX, minY, minZ), new Vec3(maxX, minY, maxZ)};
                case UP -> new Vec3[] {new Vec3(minX, maxY, minZ), new Vec3(minX, maxY, maxZ), new Vec3(maxX, maxY, maxZ), new Vec3(maxX, maxY, minZ)};
                case NORTH -> new Vec3[] {new Vec3(maxX, maxY, minZ), new Vec3(maxX, minY, minZ), new Vec3(minX, minY, minZ), new Vec3(minX, maxY, minZ)};
                case SOUTH -> new Vec3[] {new Vec3(minX, maxY, maxZ), new Vec3(minX, minY, maxZ), new Vec3(maxX, minY, maxZ), new Vec3(maxX, maxY, maxZ)};
                case WEST -> new Vec3[] {new Vec3(minX, maxY, minZ), new Vec3(minX, minY, minZ), new Vec3(minX, minY, maxZ), new Vec3(minX, maxY, maxZ)};
                case EAST -> new Vec3[] {new Vec3(maxX, maxY, maxZ), new Vec3(maxX, minY, maxZ), new Vec3(maxX, minY, minZ), new Vec3(maxX, maxY, minZ)};
            };
        }

        private static float[] defaultUv(final Vec3 from, final Vec3 to, final Direction direction) {
            return switch (direction) {
                // Uses the raw from and to values, not min and max. For UP, from (2,0,3) and to
                // (10,4,7) give {2, 3, 10, 7}.
                case DOWN -> new float[] {from.x(), 16.0F - to.z(), to.x(), 16.0F - from.z()};
                case UP -> new float[] {from.x(), from.z(), to.x(), to.z()};
                case NORTH -> new float[] {16.0F - to.x(), 16.0F - to.y(), 16.0F - from.x(), 16.0F - from.y()};
                case SOUTH -> new float[] {from.x(), 16.0F - to.y(), to.x(), 16.0F - from.y()};
                case WEST -> new float[] {from.z(), 16.0F - to.y(), to.z(), 16.0F - from.y()};
                case EAST -> new float[] {16.0F - to.z(), 16.0F - to.y(), 16.0F - from.z(), 16.0F - from.y()};
            };
        }

        private static float uvValue(final float[] uv, final int rotation, final int corner, final boolean u) {
            // Each 90 degrees of rotation moves the UV corner by one place. floorMod handles
            // negative angles, and integer division rounds 45 degrees down to 0.
            final int shifted = Math.floorMod(corner + rotation / 90, 4);
            // Places 0 and 1 take u1, places 2 and 3 take u2. For v, places 0 and 3 take v1 and
            // places 1 and 2 take v2, so place 0 is (u1, v1).
            if (u) return shifted == 0 || shifted == 1 ? uv[0] : uv[2];
            return shifted == 0 || shifted == 3 ? uv[1] : uv[3];
        }

        private static List<PolyVertex> clipX(final List<PolyVertex> input, final float boundary, final boolean keepGreater) {
            // The axis flag selects Z when true and X when false.
            return clip(input, boundary, keepGreater, false);
        }

        private static List<PolyVertex> clipZ(final List<PolyVertex> input, final float boundary, final boolean keepGreater) {
            return clip(input, boundary, keepGreater, true);
        }

        private static List<PolyVertex> clipY(final List<PolyVertex> input, final float boundary, final boolean keepGreater) {
            // Calls the axis-index overload directly, with 1 for Y.
            return clip(input, boundary, keepGreater, 1);
        }

        /**
         * The same six cuts as write, without simplify, so summed areas can be compared with the
         * source face.
         */
        private static List<PolyVertex> clipForPreparation(final List<PolyVertex> input, final Region part) {
            List<PolyVertex> polygon = clipX(input, part.minX(), true);
            polygon = clipX(polygon, part.maxX(), false);
            polygon = clipZ(polygon, part.minZ(), true);
            polygon = clipZ(polygon, part.maxZ(), false);
            polygon = clipY(polygon, part.minY(), true);
            return clipY(polygon, part.maxY(), false);
        }

        private static List<PolyVertex> clip(final List<PolyVertex> input, final float boundary,
                                             final boolean keepGreater, final boolean zAxis) {
            return clip(input, boundary, keepGreater, zAxis ? 2 : 0);
        }

        /**
         * One Sutherland–Hodgman pass against the plane axis = boundary. It keeps the side
         * selected by keepGreater and inserts a vertex where an edge crosses.
         */
        private static List<PolyVertex> clip(final List<PolyVertex> input, final float boundary,
                                             final boolean keepGreater, final int axis) {
            // An empty polygon stays empty; polygons clipped away earlier reach here as empty
            // lists.
            if (input.isEmpty()) return input;
            final List<PolyVertex> output = new ArrayList<>();
            // Starts from the last vertex so the closing edge back to the first vertex is also
            // tested.
            PolyVertex previous = input.get(input.size() - 1);
            boolean previousInside = inside(previous.position().get(axis), boundary, keepGreater);
            for (final PolyVertex current : input) {
                final boolean currentInside = inside(current.position().get(axis), boundary, keepGreater);
                if (currentInside != previousInside) {
                    final float previousCoordinate = previous.position().get(axis);
                    final float currentCoordinate = current.position().get(axis);
                    final float denominator = currentCoordinate - previousCoordinate;
                    // If the edge barely moves along the axis, factor 0 reuses the previous vertex
                    // instead of dividing by nearly zero. Otherwise, previous x=-4 and current x=4
                    // against boundary 0 give 0.5.
                    final float factor = Math.abs(denominator) < EPSILON
                        ? 0.0F : (boundary - previousCoordinate) / denominator;
                    output.add(previous.interpolate(current, factor));
                }
                // The crossing point goes in first, then the current vertex if it is inside, which
                // keeps the winding order.
                if (currentInside) output.add(current);
                previous = current;
                previousInside = currentInside;
            }
            return output;
        }

        private static boolean inside(final float value, final float boundary, final boolean keepGreater) {
            // Points within EPSILON of the boundary count as inside, so faces lying on a cell edge
            // are not dropped.
            return keepGreater ? value >= boundary - EPSILON : value <= boundary + EPSILON;
        }

        /**
         * Drops each vertex within EPSILON of the one before it, and drops the last if it repeats
         * the first.
         */
        private static List<PolyVertex> simplify(final List<PolyVertex> input) {
            if (input.size() < 2) return input;
            final List<PolyVertex> result = new ArrayList<>();
            for (final PolyVertex vertex : input) {
                if (result.isEmpty() || distanceSquared(result.get(result.size() - 1).position(), vertex.position()) > EPSILON * EPSILON) {
                    result.add(vertex);
                }
            }
            if (result.size() > 1 && distanceSquared(result.get(0).position(), result.get(result.size() - 1).position()) <= EPSILON * EPSILON) {
                result.remove(result.size() - 1);
            }
            return result;
        }

        /**
         * Sums the fan triangles around vertex 0, which gives the exact area for the convex
         * polygons produced here. A 16×16 square gives 128 + 128 = 256.
         */
        private static float area(final List<PolyVertex> polygon) {
            float result = 0.0F;
            for (int i = 1; i + 1 < polygon.size(); i++) {
                final Vec3 a = polygon.get(i).position().subtract(polygon.get(0).position());
                final Vec3 b = polygon.get(i + 1).position().subtract(polygon.get(0).position());
                result += length(cross(a, b)) * 0.5F;
            }
            return result;
        }

        private static Vec3 normal(final List<PolyVertex> polygon) {
            // Fewer than three points, or a cross product below EPSILON, falls back to +Y.
            if (polygon.size() < 3) return new Vec3(0.0F, 1.0F, 0.0F);
            final Vec3 a = polygon.get(1).position().subtract(polygon.get(0).position());
            final Vec3 b = polygon.get(2).position().subtract(polygon.get(0).position());
            final Vec3 cross = cross(a, b);
            final float length = length(cross);
            // Uses the first three vertices; the polygon is planar, so any three non-collinear
            // corners give the same direction.
            return length < EPSILON ? new Vec3(0.0F, 1.0F, 0.0F) : cross.scale(1.0F / length);
        }

        private static Vec3 cross(final Vec3 a, final Vec3 b) {
            // Standard right-handed cross product, giving the outward normal for the corner order
            // in corners().
            return new Vec3(a.y() * b.z() - a.z() * b.y(), a.z() * b.x() - a.x() * b.z(), a.x() * b.y() - a.y() * b.x());
        }

        private static float length(final Vec3 value) {
            return (float) Math.sqrt(value.x() * value.x() + value.y() * value.y() + value.z() * value.z());
        }

        /**
         * Compared with EPSILON squared, which avoids a square root.
         */
        private static float distanceSquared(final Vec3 a, final Vec3 b) {
            final float x = a.x() - b.x();
            final float y = a.y() - b.y();
            final float z = a.z() - b.z();
            return x * x + y * y + z * z;
        }

        private static String decimal(final float value) {
            // Values near zero print as "0" rather than "-0.000000".
            if (Math.abs(value) < EPSILON) return "0";
            // Locale.ROOT keeps a dot as the decimal separator whatever the system locale is.
            return String.format(Locale.ROOT, "%.6f", value);
        }
    }
}
