/*
 * Keeps the parsed volcanic stove render profiles for the client and rebuilds them from every
 * .json file under volcanic_stove/render_models each time resources reload. load lists those
 * files, turns each path into a profile id and parses it with VolcanicStoveRenderModel.parse. A
 * file that fails is logged and skipped, so one bad file does not drop the rest.
 * collectReferencedModels walks the same files on its own to gather the model ids they name,
 * without needing a prior reload.
 */
package com.zalmeria.kaleidoscope_cavescookery.client.render.model;

import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

public final class VolcanicStoveRenderModelManager implements ResourceManagerReloadListener {
    public static final VolcanicStoveRenderModelManager INSTANCE = new VolcanicStoveRenderModelManager();
    private static final String RESOURCE_DIRECTORY = "volcanic_stove/render_models";
    private static final String RESOURCE_PREFIX = RESOURCE_DIRECTORY + "/";
    private static final String JSON_SUFFIX = ".json";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Each reload replaces the whole map with an immutable copy. Because the field is volatile,
     * readers on other threads see either the old map or the new one, never a half-filled map.
     */
    private volatile Map<ResourceLocation, VolcanicStoveRenderModel> models = Map.of();

    private VolcanicStoveRenderModelManager() {
    }

    @Nullable
    public VolcanicStoveRenderModel get(ResourceLocation id) {
        // Returns null for an id with no loaded profile, including any lookup made before the
        // first reload.
        return this.models.get(id);
    }

    @Override
    public void onResourceManagerReload(ResourceManager resourceManager) {
        this.models = Map.copyOf(load(resourceManager));
    }

    public static Set<ResourceLocation> collectReferencedModels(ResourceManager resourceManager) {
        Set<ResourceLocation> result = new HashSet<>();
        for (Map.Entry<ResourceLocation, Resource> entry : resourceManager.listResources(RESOURCE_DIRECTORY,
                id -> id.getPath().endsWith(JSON_SUFFIX)).entrySet()) {
            try {
                // Parses the files again instead of reading the cached map, so the result reflects
                // the given resource manager. A file that fails to parse is logged and adds
                // nothing.
                ResourceLocation profileId = profileId(entry.getKey());
                try (BufferedReader reader = entry.getValue().openAsReader()) {
                    result.addAll(VolcanicStoveRenderModel.parse(profileId,
                            JsonParser.parseReader(reader).getAsJsonObject()).referencedModels());
                }
            } catch (Exception exception) {
                LOGGER.warn("Unable to inspect volcanic stove render model {}", entry.getKey(), exception);
            }
        }
        return result;
    }

    private static Map<ResourceLocation, VolcanicStoveRenderModel> load(ResourceManager resourceManager) {
        Map<ResourceLocation, VolcanicStoveRenderModel> result = new HashMap<>();
        for (Map.Entry<ResourceLocation, Resource> entry : resourceManager.listResources(RESOURCE_DIRECTORY,
                id -> id.getPath().endsWith(JSON_SUFFIX)).entrySet()) {
            try {
                ResourceLocation profileId = profileId(entry.getKey());
                try (BufferedReader reader = entry.getValue().openAsReader()) {
                    result.put(profileId, VolcanicStoveRenderModel.parse(profileId,
                            JsonParser.parseReader(reader).getAsJsonObject()));
                }
            } catch (IOException | RuntimeException exception) {
                LOGGER.warn("Unable to load volcanic stove render model {}", entry.getKey(), exception);
            }
        }
        return result;
    }

    private static ResourceLocation profileId(ResourceLocation resourceId) {
        String path = resourceId.getPath();
        // Strips the directory prefix and the .json suffix and keeps the namespace; for example,
        // mymod:volcanic_stove/render_models/pot/big.json becomes mymod:pot/big.
        String profilePath = path.substring(RESOURCE_PREFIX.length(), path.length() - JSON_SUFFIX.length());
        return ResourceLocation.fromNamespaceAndPath(resourceId.getNamespace(), profilePath);
    }
}
