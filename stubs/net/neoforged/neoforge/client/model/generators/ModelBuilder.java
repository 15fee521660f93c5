// Stand-in for NeoForge's ModelBuilder: a model JSON (parent, textures, render type, elements, custom loader).
package net.neoforged.neoforge.client.model.generators;
import com.google.common.base.Preconditions;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.function.BiFunction;
import net.minecraft.client.renderer.block.model.BlockModel;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    private final JsonObject json = new JsonObject();
    private final JsonObject textures = new JsonObject();
    private final JsonArray elements = new JsonArray();
    protected final ExistingFileHelper existingFileHelper;
    private CustomLoaderBuilder<T> customLoader;
    protected ModelBuilder(ResourceLocation outputLocation, ExistingFileHelper existingFileHelper) {
        super(outputLocation);
        this.existingFileHelper = existingFileHelper;
    }
    private T self() { return (T) this; }
    public T parent(ModelFile parent) { json.addProperty("parent", parent.getLocation().toString()); return self(); }
    public T texture(String key, ResourceLocation texture) {
        Preconditions.checkArgument(existingFileHelper.exists(texture, PackType.CLIENT_RESOURCES, ".png", "textures"), "Texture %s does not exist in any known resource pack", texture);
        textures.addProperty(key, texture.toString());
        return self();
    }
    public T renderType(ResourceLocation renderType) { json.addProperty("render_type", renderType.toString()); return self(); }
    public T guiLight(BlockModel.GuiLight light) { json.addProperty("gui_light", light.getSerializedName()); return self(); }
    public ElementBuilder element() { return new ElementBuilder(); }
    public <L extends CustomLoaderBuilder<T>> L customLoader(BiFunction<T, ExistingFileHelper, L> customLoaderFactory) {
        L loader = customLoaderFactory.apply(self(), existingFileHelper);
        customLoader = loader;
        return loader;
    }
    public JsonObject toJson() {
        JsonObject root = json.deepCopy();
        if (!textures.isEmpty()) root.add("textures", textures);
        if (!elements.isEmpty()) root.add("elements", elements);
        return customLoader == null ? root : customLoader.toJson(root);
    }
    private static JsonArray vector(float... values) {
        JsonArray array = new JsonArray();
        for (float value : values) array.add(value);
        return array;
    }
    public class ElementBuilder {
        private final JsonObject element = new JsonObject();
        private final JsonObject faces = new JsonObject();
        /**
         * An element with no from or to call gets no such key; NeoForge defaults them to 0,0,0 and
         * 16,16,16.
         */
        ElementBuilder() {
            element.add("faces", faces);
            elements.add(element);
        }
        /**
         * No range check happens here; NeoForge rejects coordinates outside -16 to 32.
         */
        public ElementBuilder from(float x, float y, float z) { element.add("from", vector(x, y, z)); return this; }
        public ElementBuilder to(float x, float y, float z) { element.add("to", vector(x, y, z)); return this; }
        /**
         * Each call makes a new face that replaces any earlier one for that side; NeoForge hands
         * back the existing face builder instead.
         */
        public FaceBuilder face(Direction dir) { return new FaceBuilder(dir); }
        public T end() { return self(); }
        public class FaceBuilder {
            private final JsonObject face = new JsonObject();
            FaceBuilder(Direction direction) { faces.add(direction.getSerializedName(), face); }
            public FaceBuilder texture(String texture) { face.addProperty("texture", texture); return this; }
        }
    }
}
