// Stand-in for NeoForge's ConfiguredModel: a model with its rotations and uv lock in a blockstate variant.
package net.neoforged.neoforge.client.model.generators;
import com.google.gson.JsonObject;
public final class ConfiguredModel {
    private final JsonObject json = new JsonObject();
    /**
     * NeoForge's configured model also carries a weight, written only when it is not 1; this stub
     * has none, so its JSON always matches the default-weight case.
     */
    public ConfiguredModel(ModelFile model, int rotationX, int rotationY, boolean uvLock) {
        json.addProperty("model", model.getLocation().toString());
        if (rotationX != 0) json.addProperty("x", rotationX);
        if (rotationY != 0) json.addProperty("y", rotationY);
        if (uvLock) json.addProperty("uvlock", true);
    }
    JsonObject toJson() { return json; }
    public static Builder<?> builder() { return new Builder<>(); }
    public static class Builder<T> {
        private ModelFile modelFile;
        private int rotationX;
        private int rotationY;
        private boolean uvLock;
        public Builder<T> modelFile(ModelFile model) { modelFile = model; return this; }
        public Builder<T> rotationX(int value) { rotationX = value; return this; }
        public Builder<T> rotationY(int value) { rotationY = value; return this; }
        public Builder<T> uvLock(boolean value) { uvLock = value; return this; }
        public ConfiguredModel[] build() { return new ConfiguredModel[] {new ConfiguredModel(modelFile, rotationX, rotationY, uvLock)}; }
    }
}
