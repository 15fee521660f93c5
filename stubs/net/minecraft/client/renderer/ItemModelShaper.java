// Stand-in for Minecraft's ItemModelShaper: only what the mod calls.
package net.minecraft.client.renderer;

import net.minecraft.client.resources.model.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;

public class ItemModelShaper {
    private final ModelManager modelManager;

    public ItemModelShaper(ModelManager modelManager) { this.modelManager = modelManager; }

    public BakedModel getItemModel(ItemStack stack) { return modelManager.getModel(ModelResourceLocation.inventory(BuiltInRegistries.ITEM.getKey(stack.getItem()))); }
    public ModelManager getModelManager() { return modelManager; }
}
