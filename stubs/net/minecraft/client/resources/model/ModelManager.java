// Stand-in for Minecraft's ModelManager: only what the mod calls. Knows the models registered at start
// (ModelEvent.RegisterAdditional) and every item's inventory model; anything else is the missing model.
package net.minecraft.client.resources.model;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;

public class ModelManager {
    private static final ModelResourceLocation MISSING = ModelResourceLocation.standalone(ResourceLocation.withDefaultNamespace("builtin/missing"));
    private final Set<ModelResourceLocation> additionalModels = ConcurrentHashMap.newKeySet();
    private final Map<ModelResourceLocation, BakedModel> baked = new ConcurrentHashMap<>();

    public BakedModel getModel(ModelResourceLocation location) {
        // Any inventory id resolves, unlike the game for unbaked ids.
        boolean known = additionalModels.contains(location) || location.variant().equals(ModelResourceLocation.INVENTORY_VARIANT);
        return baked.computeIfAbsent(known ? location : MISSING, Model::new);
    }

    public void registerAdditional(ModelResourceLocation location) { additionalModels.add(location); }

    public record Model(ModelResourceLocation location) implements BakedModel { }
}
