/*
 * Generates item model JSON by handing itself to every item definition, and then to every block
 * definition, in the shared content registry. Each definition writes its models through this
 * provider's builders.
 */
package com.zalmeria.kaleidoscope_cavescookery.datagen;

import com.zalmeria.kaleidoscope_cavescookery.registration.BlockDefinition;
import com.zalmeria.kaleidoscope_cavescookery.registration.ContentRegistry;
import com.zalmeria.kaleidoscope_cavescookery.registration.ItemDefinition;

import java.util.Objects;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public final class ModItemModelProvider extends ItemModelProvider {
    private final ContentRegistry content;

    public ModItemModelProvider(PackOutput output, ContentRegistry content, ExistingFileHelper existingFileHelper) {
        super(output, content.modId(), existingFileHelper);
        this.content = Objects.requireNonNull(content, "content");
    }

    @Override
    protected void registerModels() {
        // Item definitions run before block definitions. Each block definition gets the
        // generateItemModel call for its item form.
        for (ItemDefinition<?> definition : content.itemDefinitions()) {
            definition.generateModel(this);
        }
        for (BlockDefinition<?> definition : content.blockDefinitions()) {
            definition.generateItemModel(this);
        }
    }
}
