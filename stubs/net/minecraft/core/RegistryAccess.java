// Stand-in for Minecraft's RegistryAccess: only what the mod calls.
package net.minecraft.core;
import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
public interface RegistryAccess extends HolderLookup.Provider {
    <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> registryKey);
    default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> registryKey) {
        return this.<E>registry(registryKey).orElseThrow(() -> new IllegalStateException("Missing registry: " + registryKey));
    }
    @SuppressWarnings("unchecked")
    static Frozen fromRegistryOfRegistries(Registry<? extends Registry<?>> registries) {
        return new Frozen() {
            public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> registryKey) {
                return Optional.ofNullable((Registry<E>) ((Registry<Registry<?>>) registries).get(registryKey.location()));
            }
        };
    }
    /**
     * The game's RegistryAccess has no such method; this one gives a view over the built-in
     * registries only.
     */
    static Frozen standin() { return fromRegistryOfRegistries(BuiltInRegistries.REGISTRY); }
    interface Frozen extends RegistryAccess {}
}
