// Stand-in for NeoForge's RegisterEvent: only what the mod calls.
package net.neoforged.neoforge.registries;
import java.util.function.Consumer;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
public class RegisterEvent extends Event implements IModBusEvent {
    private final ResourceKey<? extends Registry<?>> registryKey;
    private final Registry<?> registry;
    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey, Registry<?> registry) {
        this.registryKey = registryKey;
        this.registry = registry;
    }
    @SuppressWarnings("unchecked")
    public <T> void register(ResourceKey<? extends Registry<T>> registryKey, Consumer<RegisterHelper<T>> consumer) {
        if (this.registryKey.equals(registryKey)) {
            Registry<T> target = (Registry<T>) registry;
            consumer.accept((name, value) -> add(target, ResourceKey.create(registryKey, name), value));
        }
    }
    private static <T> void add(Registry<T> target, ResourceKey<T> key, T value) {
        target.register(key, value);
        // NeoForge fills Item.BY_BLOCK from a callback on the item registry; this stub does it in
        // the event for each BlockItem added.
        if (value instanceof net.minecraft.world.item.BlockItem blockItem) {
            blockItem.registerBlocks(net.minecraft.world.item.Item.BY_BLOCK, blockItem);
        }
    }
    public ResourceKey<? extends Registry<?>> getRegistryKey() { return registryKey; }
    public String toString() { return "RegisterEvent(" + registryKey.location() + ")"; }
    @FunctionalInterface
    public interface RegisterHelper<T> {
        void register(ResourceLocation name, T value);
        default void register(ResourceKey<T> key, T value) { register(key.location(), value); }
    }
}
