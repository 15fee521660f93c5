// Stand-in for Minecraft's Registry: only what the mod calls.
package net.minecraft.core;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.Optional;
import java.util.Set;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
public interface Registry<T> extends Iterable<T> {
    ResourceLocation ROOT_REGISTRY_NAME = ResourceLocation.withDefaultNamespace("root");
    ResourceKey<? extends Registry<T>> key();
    ResourceLocation getKey(T value);
    Optional<ResourceKey<T>> getResourceKey(T value);
    T get(ResourceKey<T> key);
    T get(ResourceLocation id);
    Set<ResourceLocation> keySet();
    boolean containsKey(ResourceLocation id);
    boolean containsKey(ResourceKey<T> key);
    Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key);
    Holder<T> wrapAsHolder(T value);
    Optional<HolderSet.Named<T>> getTag(TagKey<T> tagKey);
    HolderSet.Named<T> getOrCreateTag(TagKey<T> tagKey);
    /**
     * The game declares registration on WritableRegistry, with an extra registration-info
     * argument, but here every Registry takes it directly.
     */
    Holder.Reference<T> register(ResourceKey<T> key, T value);
    default Optional<Holder.Reference<T>> getHolder(ResourceLocation id) { return getHolder(ResourceKey.create(key(), id)); }
    default Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) {
        return getHolder(key).orElseThrow(() -> new IllegalStateException("Missing key in " + key() + ": " + key));
    }
    default Optional<T> getOptional(ResourceLocation id) { return Optional.ofNullable(get(id)); }
    default Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tagKey) {
        return getTag(tagKey).<Iterable<Holder<T>>>map(set -> set).orElse(java.util.List.of());
    }
    default Codec<T> byNameCodec() {
        return ResourceLocation.CODEC.comapFlatMap(id -> {
            Optional<T> value = getOptional(id);
            return value.isPresent() ? DataResult.success(value.get()) : DataResult.error(() -> "Unknown registry key in " + key() + ": " + id);
        }, value -> {
            ResourceLocation id = getKey(value);
            // An unregistered value throws here, but the game's name codec reports it as an
            // encoding error.
            if (id == null) { throw new IllegalStateException("Unknown registry element in " + key() + ": " + value); }
            return id;
        });
    }
    static <T> T register(Registry<? super T> registry, String name, T value) { return register(registry, ResourceLocation.parse(name), value); }
    @SuppressWarnings("unchecked")
    static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        registry.register(ResourceKey.create(registry.key(), id), value);
        return value;
    }
    static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        registry.register(key, value);
        return value;
    }
    static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) {
        return registry.register(ResourceKey.create(registry.key(), id), value);
    }
}
