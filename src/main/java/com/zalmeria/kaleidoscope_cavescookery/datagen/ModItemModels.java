/*
 * Writes item models that use NeoForge's separate-transforms loader. Each consists of a flat icon
 * model plus a top-level model whose base is a 3D model, with the GUI and fixed views (and the
 * ground view, in the non-food variant) switched to the icon. Both public helpers derive every
 * path from the item id's path. They differ only in the particle texture and the ground view.
 * referencedItemModel makes unregistered builders that only name a parent, so the loader JSON can
 * point at model files by id.
 */
package com.zalmeria.kaleidoscope_cavescookery.datagen;

import com.zalmeria.kaleidoscope_cavescookery.KaleidoscopeCavesCookery;

import net.minecraft.client.renderer.block.model.BlockModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.neoforged.neoforge.client.model.generators.ItemModelBuilder;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.client.model.generators.loaders.SeparateTransformsModelBuilder;

public final class ModItemModels {
    private ModItemModels() {
    }

    public static void generateSeparateTransformsModel(ItemModelProvider provider, ResourceLocation id) {
        // For an id with path foo this gives item/foo. The icon is then item/foo_icon, the base is
        // item/foo_3d and the icon texture is item/foo, all built with asResource.
        String itemPath = "item/" + id.getPath();
        ResourceLocation iconId = KaleidoscopeCavesCookery.asResource(itemPath + "_icon");
        ResourceLocation baseId = KaleidoscopeCavesCookery.asResource(itemPath + "_3d");
        // The icon is registered under its full id string as an item/generated sprite model, with
        // layer0 set to the item texture.
        provider.getBuilder(iconId.toString())
                .parent(new ModelFile.UncheckedModelFile("item/generated"))
                .texture("layer0", KaleidoscopeCavesCookery.asResource(itemPath));

        // Unchecked parents skip the existing-file check, so the _3d model is not validated when
        // data is generated.
        ItemModelBuilder base = referencedItemModel(provider, baseId);
        ItemModelBuilder icon = referencedItemModel(provider, iconId);

        // In the top-level model, GUI lighting is front-facing and the particle texture is
        // item/foo_texture. The base model serves every perspective not listed with perspective.
        provider.getBuilder(id.getPath())
                .guiLight(BlockModel.GuiLight.FRONT)
                .texture("particle", KaleidoscopeCavesCookery.asResource(itemPath + "_texture"))
                .customLoader(SeparateTransformsModelBuilder::begin)
                .base(base)
                .perspective(ItemDisplayContext.GUI, icon)
                .perspective(ItemDisplayContext.GROUND, icon)
                .perspective(ItemDisplayContext.FIXED, icon);
    }

    /**
     * Same layout as above, except the particle texture comes from block/food/<path> and the
     * ground view is left on the 3D base model.
     */
    public static void generateFoodSeparateTransformsModel(ItemModelProvider provider, ResourceLocation id) {
        String itemPath = "item/" + id.getPath();
        ResourceLocation iconId = KaleidoscopeCavesCookery.asResource(itemPath + "_icon");
        ResourceLocation baseId = KaleidoscopeCavesCookery.asResource(itemPath + "_3d");
        provider.getBuilder(iconId.toString())
                .parent(new ModelFile.UncheckedModelFile("item/generated"))
                .texture("layer0", KaleidoscopeCavesCookery.asResource(itemPath));

        ItemModelBuilder base = referencedItemModel(provider, baseId);
        ItemModelBuilder icon = referencedItemModel(provider, iconId);

        provider.getBuilder(id.getPath())
                .guiLight(BlockModel.GuiLight.FRONT)
                .texture("particle", KaleidoscopeCavesCookery.asResource("block/food/" + id.getPath()))
                .customLoader(SeparateTransformsModelBuilder::begin)
                .base(base)
                .perspective(ItemDisplayContext.GUI, icon)
                .perspective(ItemDisplayContext.FIXED, icon);
    }

    /**
     * The builder is never registered with the provider, so it is not written as its own file. It
     * is only embedded in the separate-transforms JSON as a reference to parent.
     */
    private static ItemModelBuilder referencedItemModel(ItemModelProvider provider, ResourceLocation parent) {
        return new ItemModelBuilder(parent, provider.existingFileHelper)
                .parent(new ModelFile.UncheckedModelFile(parent));
    }
}
