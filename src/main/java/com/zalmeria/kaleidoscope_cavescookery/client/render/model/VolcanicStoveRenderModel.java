/*
 * Describes how a volcanic stove draws its food: three model ids chosen by cooking status, plus a
 * transform and random or flip flags, all read from one JSON object. parse requires a "models"
 * object and accepts an optional "transform" object; its helpers throw IllegalArgumentException on
 * bad shapes and fill in defaults for any vector or flag left out. modelForStatus picks one of the
 * three ids, and referencedModels collects the ids a profile needs.
 */
package com.zalmeria.kaleidoscope_cavescookery.client.render.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public record VolcanicStoveRenderModel(
        ResourceLocation cooking,
        ResourceLocation ready,
        ResourceLocation burnt,
        Vec3 scale,
        Vec3 rotation,
        Vec3 offset,
        Vec3 modelOrigin,
        boolean randomYaw,
        boolean randomRoll,
        boolean flipAnimation
) {
    /**
     * Burnt is tested before ready, so if the two status codes are equal, burnt wins. For example,
     * status 2 with ready 1 and burnt 2 gives burnt, and a status matching neither, such as 0,
     * gives cooking.
     */
    public ResourceLocation modelForStatus(int status, int readyStatus, int burntStatus) {
        return status == burntStatus ? burnt : status == readyStatus ? ready : cooking;
    }

    /**
     * Null ids are skipped and the set merges repeats, so a profile that uses one id for all three
     * statuses yields a single entry.
     */
    public Set<ResourceLocation> referencedModels() {
        Set<ResourceLocation> result = new HashSet<>();
        if (cooking != null) {
            result.add(cooking);
        }
        if (ready != null) {
            result.add(ready);
        }
        if (burnt != null) {
            result.add(burnt);
        }
        return result;
    }

    /**
     * All three ids are required, so a parsed profile never holds a null model id. The three flags
     * are read from the root object, not from "transform".
     */
    public static VolcanicStoveRenderModel parse(ResourceLocation profileId, JsonObject root) {
        JsonObject models = object(root, "models");
        ResourceLocation cooking = resource(models, "cooking", true, profileId);
        ResourceLocation ready = resource(models, "ready", true, profileId);
        ResourceLocation burnt = resource(models, "burnt", true, profileId);
        // When "transform" is absent, an empty object stands in, so every vector takes its
        // default: scale 1,1,1, zero rotation and offset, and origin 0.5,0,0.5. A "transform" that
        // is present but not an object throws.
        JsonObject transform = root.has("transform")
                ? object(root, "transform")
                : new JsonObject();
        return new VolcanicStoveRenderModel(
                cooking,
                ready,
                burnt,
                vector(transform, "scale", new Vec3(1.0F, 1.0F, 1.0F)),
                vector(transform, "rotation", Vec3.ZERO),
                vector(transform, "offset", Vec3.ZERO),
                vector(transform, "model_origin", new Vec3(0.5F, 0.0F, 0.5F)),
                bool(root, "random_yaw", false),
                bool(root, "random_roll", false),
                bool(root, "flip_animation", false)
        );
    }

    private static JsonObject object(JsonObject root, String name) {
        if (!root.has(name) || !root.get(name).isJsonObject()) {
            throw new IllegalArgumentException("Render model field '" + name + "' must be an object");
        }

        return root.getAsJsonObject(name);
    }

    private static ResourceLocation resource(JsonObject root, String name, boolean required, ResourceLocation profileId) {
        if (!root.has(name)) {
            if (required) {
                throw new IllegalArgumentException("Render model " + profileId + " is missing '" + name + "'");
            }

            return null;
        }

        // The value must be a string in namespace:path form; a malformed id makes
        // ResourceLocation.parse throw.
        return ResourceLocation.parse(root.get(name).getAsString());
    }

    private static Vec3 vector(JsonObject root, String name, Vec3 fallback) {
        if (!root.has(name)) {
            return fallback;
        }

        JsonArray values = root.getAsJsonArray(name);
        // Exactly three numbers are needed, read in x, y, z order; for example, [0, 90, 0] becomes
        // Vec3(0, 90, 0).
        if (values.size() != 3) {
            throw new IllegalArgumentException("Render model vector '" + name + "' must have three values");
        }
        return new Vec3(values.get(0).getAsFloat(), values.get(1).getAsFloat(), values.get(2).getAsFloat());
    }

    private static boolean bool(JsonObject root, String name, boolean fallback) {
        return root.has(name) ? root.get(name).getAsBoolean() : fallback;
    }

    public record Vec3(float x, float y, float z) {
        private static final Vec3 ZERO = new Vec3(0.0F, 0.0F, 0.0F);
    }
}
