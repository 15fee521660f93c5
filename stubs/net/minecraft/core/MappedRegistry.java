// Stand-in for Minecraft's MappedRegistry: only what the mod calls.
package net.minecraft.core;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
public class MappedRegistry<T> implements Registry<T>, HolderOwner<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final List<Holder.Reference<T>> byId = new ArrayList<>();
    private final Map<T, Integer> toId = new IdentityHashMap<>();
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<ResourceKey<T>, Holder.Reference<T>> byKey = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, HolderSet.Named<T>> tags = new LinkedHashMap<>();
    private boolean frozen;
    public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
    public ResourceKey<? extends Registry<T>> key() { return key; }
    public synchronized Holder.Reference<T> register(ResourceKey<T> entryKey, T value) {
        // Nothing in this stub sets frozen, so registration never fails here, unlike the game,
        // whose registries reject additions once frozen.
        if (frozen) { throw new IllegalStateException("Registry is already frozen (trying to add key " + entryKey + ")"); }
        if (value == null) { throw new NullPointerException("Registering null value for " + entryKey); }
        if (byLocation.containsKey(entryKey.location())) {
            throw new IllegalStateException("Adding duplicate key '" + entryKey + "' to registry " + key.location());
        }
        if (byValue.containsKey(value)) { throw new IllegalStateException("Adding duplicate value '" + value + "' to registry " + key.location()); }
        Holder.Reference<T> holder = byKey.get(entryKey);
        if (holder == null) { holder = Holder.Reference.createStandAlone(this, entryKey); }
        holder.bindKey(entryKey);
        holder.bindValue(value);
        toId.put(value, byId.size());
        byId.add(holder);
        byKey.put(entryKey, holder);
        byLocation.put(entryKey.location(), holder);
        byValue.put(value, holder);
        return holder;
    }
    public ResourceLocation getKey(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? null : holder.key().location();
    }
    public Optional<ResourceKey<T>> getResourceKey(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? Optional.empty() : Optional.of(holder.key());
    }
    public T get(ResourceKey<T> entryKey) {
        Holder.Reference<T> holder = entryKey == null ? null : byKey.get(entryKey);
        return holder == null ? null : holder.value();
    }
    public T get(ResourceLocation id) {
        Holder.Reference<T> holder = id == null ? null : byLocation.get(id);
        return holder == null ? null : holder.value();
    }
    public Set<ResourceLocation> keySet() { return Collections.unmodifiableSet(byLocation.keySet()); }
    public boolean containsKey(ResourceLocation id) { return byLocation.containsKey(id); }
    public boolean containsKey(ResourceKey<T> entryKey) { return byKey.containsKey(entryKey); }
    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> entryKey) { return Optional.ofNullable(byKey.get(entryKey)); }
    public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) { return Optional.ofNullable(byLocation.get(id)); }
    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        if (holder != null) { return holder; }
        return Holder.direct(value);
    }
    public Optional<HolderSet.Named<T>> getTag(TagKey<T> tagKey) { return Optional.ofNullable(tags.get(tagKey)); }
    public HolderSet.Named<T> getOrCreateTag(TagKey<T> tagKey) { return tags.computeIfAbsent(tagKey, k -> new HolderSet.Named<>(k)); }
    public synchronized void bindTags(Map<TagKey<T>, List<Holder<T>>> newTags) {
        Map<Holder.Reference<T>, List<TagKey<T>>> perHolder = new IdentityHashMap<>();
        byId.forEach(h -> perHolder.put(h, new ArrayList<>()));
        tags.values().forEach(set -> set.bind(List.of()));
        newTags.forEach((tagKey, members) -> {
            getOrCreateTag(tagKey).bind(members);
            for (Holder<T> member : members) {
                // A direct holder is matched to the registered entry with the same value, and a
                // holder from outside the registry is skipped. The game throws in both cases.
                Holder.Reference<T> ref = member instanceof Holder.Reference<T> r ? r : byValue.get(member.value());
                if (ref != null) { perHolder.computeIfAbsent(ref, r -> new ArrayList<>()).add(tagKey); }
            }
        });
        perHolder.forEach(Holder.Reference::bindTags);
    }
    public Iterator<T> iterator() { return byId.stream().map(Holder.Reference::value).collect(Collectors.toList()).iterator(); }
    public String toString() { return "Registry[" + key.location() + "]"; }
}
