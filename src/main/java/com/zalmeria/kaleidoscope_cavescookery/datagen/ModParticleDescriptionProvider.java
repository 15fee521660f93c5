/*
 * Writes particle description files for two particles, each mapped to a sprite of the same name.
 * Alongside them it writes .png.mcmeta animation metadata for the two particle textures. The
 * metadata paths are resolved once in the constructor under the resource pack's textures/particle
 * folder. run saves them together with the descriptions and completes only when all three writes
 * finish.
 */
package com.zalmeria.kaleidoscope_cavescookery.datagen;

import com.google.gson.JsonObject;
import com.zalmeria.kaleidoscope_cavescookery.KaleidoscopeCavesCookery;
import com.zalmeria.kaleidoscope_cavescookery.init.ModParticles;

import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.common.data.ParticleDescriptionProvider;

public final class ModParticleDescriptionProvider extends ParticleDescriptionProvider {
    private final Path sunlightAnimationPath;
    private final Path earthshakingRoarAnimationPath;

    public ModParticleDescriptionProvider(PackOutput output, ExistingFileHelper fileHelper) {
        super(output, fileHelper);
        // With the png.mcmeta extension this yields textures/particle/sunlight_shiny.png.mcmeta in
        // the asResource namespace, the sidecar file the game reads for that PNG.
        this.sunlightAnimationPath = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "textures/particle")
                .file(KaleidoscopeCavesCookery.asResource("sunlight_shiny"), "png.mcmeta");
        this.earthshakingRoarAnimationPath = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "textures/particle")
                .file(KaleidoscopeCavesCookery.asResource("earthshaking_roar"), "png.mcmeta");
    }

    @Override
    protected void addDescriptions() {
        // Passing a single location lists just that one texture in the particle's sprite list.
        spriteSet(ModParticles.SUNLIGHT_SHINY.get(), KaleidoscopeCavesCookery.asResource("sunlight_shiny"));
        spriteSet(ModParticles.EARTHSHAKING_ROAR.get(), KaleidoscopeCavesCookery.asResource("earthshaking_roar"));
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        // The sunlight sheet is cut into 7 by 7 pixel frames, each shown for 4 ticks.
        JsonObject animation = new JsonObject();
        animation.addProperty("width", 7);
        animation.addProperty("height", 7);
        animation.addProperty("frametime", 4);
        JsonObject metadata = new JsonObject();
        metadata.add("animation", animation);
        JsonObject roarAnimation = new JsonObject();
        // The earthshaking roar sheet uses 32 by 32 frames at the same 4-tick frame time.
        roarAnimation.addProperty("width", 32);
        roarAnimation.addProperty("height", 32);
        roarAnimation.addProperty("frametime", 4);
        JsonObject roarMetadata = new JsonObject();
        roarMetadata.add("animation", roarAnimation);
        // allOf completes after the description files and both mcmeta saves finish. saveStable
        // goes through the cache, so unchanged files are not rewritten.
        return CompletableFuture.allOf(
                super.run(cache),
                DataProvider.saveStable(cache, metadata, sunlightAnimationPath),
                DataProvider.saveStable(cache, roarMetadata, earthshakingRoarAnimationPath)
        );
    }
}
