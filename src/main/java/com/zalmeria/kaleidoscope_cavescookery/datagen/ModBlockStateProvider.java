/*
 * Generates blockstate and model files by letting each block definition from the content registry
 * emit its own. The registry's mod ID is used as the namespace.
 */
package com.zalmeria.kaleidoscope_cavescookery.datagen;

import com.zalmeria.kaleidoscope_cavescookery.registration.BlockDefinition;
import com.zalmeria.kaleidoscope_cavescookery.registration.ContentRegistry;

import java.util.Objects;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public final class ModBlockStateProvider extends BlockStateProvider {
    private final ContentRegistry content;

    public ModBlockStateProvider(PackOutput output, ContentRegistry content, ExistingFileHelper existingFileHelper) {
        super(output, content.modId(), existingFileHelper);
        // super has already called content.modId(), so a null registry fails there with a plain
        // NullPointerException before this check runs.
        this.content = Objects.requireNonNull(content, "content");
    }

    @Override
    protected void registerStatesAndModels() {
        for (BlockDefinition<?> definition : content.blockDefinitions()) {
            // Each definition is handed this provider and calls its model and state helpers
            // itself.
            definition.generate(this);
        }
    }
}
