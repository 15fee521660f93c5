// Stand-in for Minecraft's Holder: only what the mod calls.
package net.minecraft.core;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
public interface Holder<T> {
    T value();
    Optional<ResourceKey<T>> unwrapKey();
    Stream<TagKey<T>> tags();
    Kind kind();
    default boolean is(ResourceKey<T> resourceKey) { return unwrapKey().map(k -> k == resourceKey || k.equals(resourceKey)).orElse(false); }
    default boolean is(TagKey<T> tagKey) { return tags().anyMatch(tagKey::equals); }
    default ResourceKey<T> getKey() { return unwrapKey().orElse(null); }
    static <T> Holder<T> direct(T value) { return new Direct<>(value); }
    enum Kind {
        REFERENCE,
        DIRECT
    }
    record Direct<T>(T value) implements Holder<T> {
        public Optional<ResourceKey<T>> unwrapKey() { return Optional.empty(); }
        public Stream<TagKey<T>> tags() { return Stream.of(); }
        public Kind kind() { return Kind.DIRECT; }
        public boolean is(TagKey<T> tagKey) { return false; }
    }
    class Reference<T> implements Holder<T> {
        private final HolderOwner<T> owner;
        private ResourceKey<T> key;
        private T value;
        private Set<TagKey<T>> tags = Set.of();
        /**
         * This stub has no stand-alone or intrusive type argument, unlike the game's Reference, so
         * every holder here acts as stand-alone.
         */
        protected Reference(HolderOwner<T> owner, ResourceKey<T> key, T value) {
            this.owner = owner;
            this.key = key;
            this.value = value;
        }
        public static <T> Reference<T> createStandAlone(HolderOwner<T> owner, ResourceKey<T> key) { return new Reference<>(owner, key, null); }
        public ResourceKey<T> key() {
            if (key == null) { throw new IllegalStateException("Trying to access unbound value '" + value + "' from registry " + owner); }
            return key;
        }
        public T value() {
            if (value == null) { throw new IllegalStateException("Trying to access unbound value '" + key + "' from registry " + owner); }
            return value;
        }
        public Optional<ResourceKey<T>> unwrapKey() { return Optional.ofNullable(key); }
        public Stream<TagKey<T>> tags() { return tags.stream(); }
        public boolean is(TagKey<T> tagKey) { return tags.contains(tagKey); }
        public Kind kind() { return Kind.REFERENCE; }
        void bindKey(ResourceKey<T> key) {
            if (this.key != null && key != this.key) {
                throw new IllegalStateException("Can't change holder key: existing=" + this.key + ", new=" + key);
            }
            this.key = key;
        }
        /**
         * In this stub the method is public and has no check, but in the game it is
         * package-private, and an intrusive holder refuses a different value.
         */
        public void bindValue(T value) { this.value = value; }
        public void bindTags(java.util.Collection<TagKey<T>> tags) { this.tags = Set.copyOf(tags); }
        public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
