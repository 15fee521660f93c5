// Stand-in for Minecraft's HolderLookup: only what the mod calls.
package net.minecraft.core;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
public interface HolderLookup<T> extends HolderGetter<T> {
    Stream<Holder.Reference<T>> listElements();
    Stream<HolderSet.Named<T>> listTags();
    interface RegistryLookup<T> extends HolderLookup<T>, HolderOwner<T> { ResourceKey<? extends Registry<? extends T>> key(); }
    interface Provider {
        Stream<ResourceKey<? extends Registry<?>>> listRegistries();
        <T> Optional<RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey);
    }
}
