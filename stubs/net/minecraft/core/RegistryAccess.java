// Stand-in for Minecraft's RegistryAccess: only what the mod calls.
package net.minecraft.core;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
public interface RegistryAccess extends HolderLookup.Provider {
    <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> registryKey);
    Stream<RegistryEntry<?>> registries();
    default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> registryKey) {
        return this.<E>registry(registryKey).orElseThrow(() -> new IllegalStateException("Missing registry: " + registryKey));
    }
    default <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey) {
        return this.<T>registry(registryKey).map(Registry::asLookup);
    }
    default Stream<ResourceKey<? extends Registry<?>>> listRegistries() { return registries().map(RegistryEntry::key); }
    @SuppressWarnings("unchecked")
    static Frozen fromRegistryOfRegistries(Registry<? extends Registry<?>> registries) {
        return new Frozen() {
            public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> registryKey) {
                return Optional.ofNullable((Registry<E>) ((Registry<Registry<?>>) registries).get(registryKey.location()));
            }
            public Stream<RegistryEntry<?>> registries() {
                return ((Registry<Registry<?>>) registries).stream().map(r -> new RegistryEntry<>((ResourceKey) r.key(), (Registry) r));
            }
        };
    }
    static Frozen standin() { return fromRegistryOfRegistries(BuiltInRegistries.REGISTRY); }
    Frozen EMPTY = new Frozen() {
        public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> registryKey) { return Optional.empty(); }
        public Stream<RegistryEntry<?>> registries() { return Stream.empty(); }
    };
    interface Frozen extends RegistryAccess {}
    record RegistryEntry<T>(ResourceKey<? extends Registry<T>> key, Registry<T> value) {}
}
