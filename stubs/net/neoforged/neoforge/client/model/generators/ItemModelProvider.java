// Stand-in for NeoForge's ItemModelProvider: only what the mod calls.
package net.neoforged.neoforge.client.model.generators;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
public class ItemModelProvider extends ModelProvider<ItemModelBuilder> {
    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        super(output, modid, "item", ItemModelBuilder::new, existingFileHelper);
    }
    /**
     * Empty here so the class can be built directly; in NeoForge the class is abstract and each
     * subclass supplies its own models.
     */
    protected void registerModels() { }
    public ItemModelBuilder basicItem(ResourceLocation item) { return layered(item, "item/generated"); }
    public ItemModelBuilder handheldItem(ResourceLocation item) { return layered(item, "item/handheld"); }
    private ItemModelBuilder layered(ResourceLocation item, String parent) {
        return getBuilder(item.toString()).parent(new ModelFile.UncheckedModelFile(parent))
                .texture("layer0", ResourceLocation.fromNamespaceAndPath(item.getNamespace(), "item/" + item.getPath()));
    }
}
