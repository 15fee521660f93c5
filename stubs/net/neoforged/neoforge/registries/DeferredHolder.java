// Stand-in for NeoForge's DeferredHolder: only what the mod calls.
package net.neoforged.neoforge.registries;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.stream.Stream;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;
    private Holder<R> holder;
    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation valueName) {
        return create(ResourceKey.create(registryKey, valueName));
    }
    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) { return new DeferredHolder<>(key); }
    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
        bind(false);
    }
    @SuppressWarnings("unchecked")
    public T get() {
        bind(true);
        if (holder == null) { throw new NullPointerException("Trying to access unbound value: " + key); }
        return (T) holder.value();
    }
    public R value() { return get(); }
    @SuppressWarnings("unchecked")
    protected Registry<R> getRegistry() { return (Registry<R>) BuiltInRegistries.REGISTRY.get(key.registry()); }
    protected final void bind(boolean throwOnMissingRegistry) {
        if (holder != null) { return; }
        Registry<R> registry = getRegistry();
        if (registry != null) {
            holder = registry.getHolder(key).orElse(null);
        } else if (throwOnMissingRegistry) { throw new IllegalStateException("Registry not present for " + this + ": " + key.registry()); }
    }
    public ResourceLocation getId() { return key.location(); }
    public ResourceKey<R> getKey() { return key; }
    public boolean is(ResourceKey<R> resourceKey) { return resourceKey == key || key.equals(resourceKey); }
    public boolean is(TagKey<R> tagKey) {
        bind(false);
        return holder != null && holder.is(tagKey);
    }
    public Stream<TagKey<R>> tags() {
        bind(false);
        return holder != null ? holder.tags() : Stream.empty();
    }
    public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }
    public Kind kind() { return Kind.REFERENCE; }
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof Holder<?> h && h.kind() == Kind.REFERENCE && h.unwrapKey().map(key::equals).orElse(false));
    }
    public int hashCode() { return key.hashCode(); }
    public String toString() { return "DeferredHolder{" + key + "}"; }
}
