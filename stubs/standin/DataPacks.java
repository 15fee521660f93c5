// Stand-in's own data-pack loading (no real counterpart): reads the tags, recipes, loot tables and global loot modifiers of every class-path root into the server.
package standin;
import com.google.gson.*;
import com.mojang.serialization.JsonOps;
import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.function.BiConsumer;
import java.util.stream.Stream;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditions;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifierManager;
public final class DataPacks {
    public static void load(MinecraftServer server) {
        LootItemConditions.LOOT_TABLE_ID.codec();
        List<Path> roots = new ArrayList<>();
        try {
            for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources("data"))) {
                URI uri = url.toURI();
                if (uri.getScheme().equals("jar")) try { FileSystems.newFileSystem(uri, Map.of()); } catch (FileSystemAlreadyExistsException ignored) { }
                if (!roots.contains(Path.of(uri))) roots.add(Path.of(uri));
            }
        } catch (Exception exception) {
            throw new IllegalStateException(exception);
        }
        int tags = 0;
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) tags += loadTags(roots, registry);
        List<RecipeHolder<?>> recipes = new ArrayList<>();
        forEach(roots, "recipe", false, (id, json) -> recipes.add(new RecipeHolder<>(id, BuiltInRegistries.RECIPE_SERIALIZER
                .get(ResourceLocation.parse(json.getAsJsonObject().get("type").getAsString())).codec().codec().parse(JsonOps.INSTANCE, json).getOrThrow())));
        server.getRecipeManager().replaceRecipes(recipes);
        List<LootTable> tables = new ArrayList<>();
        forEach(roots, "loot_table", false, (id, json) -> {
            LootTable table = LootTable.DIRECT_CODEC.parse(JsonOps.INSTANCE, json).getOrThrow();
            table.setLootTableId(id);
            server.reloadableRegistries().putLootTable(ResourceKey.create(Registries.LOOT_TABLE, id), table);
            tables.add(table);
        });
        Map<ResourceLocation, JsonElement> files = new HashMap<>();
        List<ResourceLocation> entries = new ArrayList<>();
        forEach(roots, "loot_modifiers", true, (id, json) -> {
            if (!id.toString().equals("neoforge:global_loot_modifiers")) {
                files.putIfAbsent(id, json);
                return;
            }
            JsonObject list = json.getAsJsonObject();
            if (list.has("replace") && list.get("replace").getAsBoolean()) entries.clear();
            for (JsonElement entry : list.getAsJsonArray("entries")) {
                ResourceLocation modifier = ResourceLocation.parse(entry.getAsString());
                entries.remove(modifier);
                entries.add(modifier);
            }
        });
        List<IGlobalLootModifier> modifiers = new ArrayList<>();
        for (ResourceLocation id : entries) {
            try {
                modifiers.add(IGlobalLootModifier.DIRECT_CODEC.parse(JsonOps.INSTANCE, files.get(id)).getOrThrow());
            } catch (RuntimeException exception) {
                System.err.println("[data] global loot modifier " + id + " not loaded: " + exception);
            }
        }
        LootModifierManager.setLootModifiers(modifiers);
        System.out.printf("[data] loaded %d tags, %d recipes, %d loot tables, %d global loot modifiers%n", tags, recipes.size(), tables.size(), modifiers.size());
        System.out.println("[data] recipes by type: " + recipes.stream().collect(java.util.stream.Collectors.groupingBy(r -> BuiltInRegistries.RECIPE_TYPE.getKey(r.value().getType()), java.util.TreeMap::new, java.util.stream.Collectors.counting())));
    }
    private static <T> int loadTags(List<Path> roots, Registry<T> registry) {
        ResourceLocation key = registry.key().location();
        Map<ResourceLocation, List<JsonObject>> raw = new LinkedHashMap<>();
        forEach(roots, "tags/" + (key.getNamespace().equals("minecraft") ? "" : key.getNamespace() + "/") + key.getPath(), true, (id, json) -> {
            List<JsonObject> parts = raw.computeIfAbsent(id, k -> new ArrayList<>());
            if (json.getAsJsonObject().has("replace") && json.getAsJsonObject().get("replace").getAsBoolean()) parts.clear();
            parts.add(json.getAsJsonObject());
        });
        if (raw.isEmpty() || !(registry instanceof MappedRegistry<T> mapped)) return 0;
        Map<TagKey<T>, List<Holder<T>>> resolved = new LinkedHashMap<>();
        raw.keySet().forEach(id -> resolveTag(registry, id, raw, resolved));
        mapped.bindTags(resolved);
        return resolved.size();
    }
    private static <T> List<Holder<T>> resolveTag(Registry<T> registry, ResourceLocation id, Map<ResourceLocation, List<JsonObject>> raw, Map<TagKey<T>, List<Holder<T>>> resolved) {
        TagKey<T> key = TagKey.create((ResourceKey<? extends Registry<T>>) registry.key(), id);
        if (resolved.containsKey(key)) return resolved.get(key);
        resolved.put(key, List.of());
        Set<Holder<T>> values = new LinkedHashSet<>();
        for (JsonObject part : raw.get(id)) {
            for (JsonElement entry : part.getAsJsonArray("values")) {
                String value = entry.isJsonObject() ? entry.getAsJsonObject().get("id").getAsString() : entry.getAsString();
                ResourceLocation valueId = ResourceLocation.parse(value.replace("#", ""));
                // Missing ids and unknown nested tags are skipped quietly, whatever the entry's
                // required flag; in vanilla a missing required entry stops that tag from loading.
                if (!value.startsWith("#")) registry.getHolder(valueId).ifPresent(values::add);
                else if (raw.containsKey(valueId)) values.addAll(resolveTag(registry, valueId, raw, resolved));
            }
        }
        resolved.put(key, List.copyOf(values));
        return resolved.get(key);
    }
    private static void forEach(List<Path> roots, String dir, boolean all, BiConsumer<ResourceLocation, JsonElement> action) {
        Set<ResourceLocation> seen = new HashSet<>();
        for (Path root : roots) {
            try (Stream<Path> namespaces = Files.list(root)) {
                for (Path namespace : namespaces.sorted().toList()) {
                    Path base = namespace.resolve(dir);
                    if (!Files.isDirectory(base)) continue;
                    try (Stream<Path> files = Files.walk(base)) {
                        for (Path file : files.filter(path -> path.toString().endsWith(".json")).sorted().toList()) {
                            String path = base.relativize(file).toString().replace('\\', '/');
                            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace.getFileName().toString().replace("/", ""), path.substring(0, path.length() - 5));
                            // For recipes and loot tables the first root that has an id wins and
                            // later copies are skipped; in vanilla data-pack loading a later pack
                            // overrides an earlier one.
                            if (!all && !seen.add(id)) continue;
                            try (Reader reader = Files.newBufferedReader(file)) {
                                action.accept(id, JsonParser.parseReader(reader));
                            } catch (RuntimeException exception) {
                                System.err.println("[data] " + dir + " " + id + " not loaded: " + exception.getMessage());
                            }
                        }
                    }
                }
            } catch (IOException exception) {
                throw new java.io.UncheckedIOException(exception);
            }
        }
    }
}
