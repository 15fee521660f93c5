// Stand-in for NeoForge's SeparateTransformsModelBuilder: a base model and one model per display context.
package net.neoforged.neoforge.client.model.generators.loaders;
import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.neoforged.neoforge.client.model.generators.CustomLoaderBuilder;
import net.neoforged.neoforge.client.model.generators.ModelBuilder;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
public class SeparateTransformsModelBuilder<T extends ModelBuilder<T>> extends CustomLoaderBuilder<T> {
    private final JsonObject parts = new JsonObject();
    private T base;
    protected SeparateTransformsModelBuilder(T parent, ExistingFileHelper existingFileHelper) {
        super(ResourceLocation.fromNamespaceAndPath("neoforge", "separate_transforms"), parent, existingFileHelper);
    }
    public static <T extends ModelBuilder<T>> SeparateTransformsModelBuilder<T> begin(T parent, ExistingFileHelper existingFileHelper) {
        return new SeparateTransformsModelBuilder<>(parent, existingFileHelper);
    }
    public SeparateTransformsModelBuilder<T> base(T modelBuilder) { base = modelBuilder; return this; }
    public SeparateTransformsModelBuilder<T> perspective(ItemDisplayContext perspective, T modelBuilder) {
        // The part is serialized at once, unlike NeoForge, which keeps the builder and writes it
        // in toJson, so changes made to that builder after this call are lost here.
        parts.add(perspective.getSerializedName(), modelBuilder.toJson());
        return this;
    }
    public JsonObject toJson(JsonObject json) {
        super.toJson(json).add("base", base.toJson());
        json.add("perspectives", parts);
        return json;
    }
}
