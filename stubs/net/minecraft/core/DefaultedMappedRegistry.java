// Stand-in for Minecraft's DefaultedMappedRegistry: only what the mod calls.
package net.minecraft.core;
import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
public class DefaultedMappedRegistry<T> extends MappedRegistry<T> implements DefaultedRegistry<T> {
    private final ResourceLocation defaultKey;
    public DefaultedMappedRegistry(ResourceLocation defaultKey, ResourceKey<? extends Registry<T>> key) {
        super(key);
        this.defaultKey = defaultKey;
    }
    private T defaultValue() { return super.get(defaultKey); }
    public ResourceLocation getKey(T value) {
        ResourceLocation id = super.getKey(value);
        return id == null ? defaultKey : id;
    }
    public T get(ResourceLocation id) {
        T value = super.get(id);
        return value == null ? defaultValue() : value;
    }
    public T get(ResourceKey<T> key) {
        T value = super.get(key);
        return value == null ? defaultValue() : value;
    }
    public Optional<T> getOptional(ResourceLocation id) { return Optional.ofNullable(super.get(id)); }
}
