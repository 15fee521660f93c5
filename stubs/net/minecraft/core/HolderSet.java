// Stand-in for Minecraft's HolderSet: only what the mod calls.
package net.minecraft.core;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Stream;
import net.minecraft.tags.TagKey;
public interface HolderSet<T> extends Iterable<Holder<T>> {
    Stream<Holder<T>> stream();
    int size();
    Holder<T> get(int index);
    boolean contains(Holder<T> holder);
    Optional<TagKey<T>> unwrapKey();
    @SafeVarargs
    static <T> Direct<T> direct(Holder<T>... holders) { return new Direct<>(List.of(holders)); }
    static <T> Direct<T> direct(List<? extends Holder<T>> holders) { return new Direct<>(List.copyOf(holders)); }
    abstract class ListBacked<T> implements HolderSet<T> {
        protected abstract List<Holder<T>> contents();
        public Stream<Holder<T>> stream() { return contents().stream(); }
        public int size() { return contents().size(); }
        public Holder<T> get(int index) { return contents().get(index); }
        public Iterator<Holder<T>> iterator() { return contents().iterator(); }
    }
    final class Direct<T> extends ListBacked<T> {
        private final List<Holder<T>> contents;
        Direct(List<Holder<T>> contents) { this.contents = contents; }
        protected List<Holder<T>> contents() { return contents; }
        public boolean contains(Holder<T> holder) {
            return contents.contains(holder) || contents.stream().anyMatch(h -> h.value() == holder.value());
        }
        public Optional<TagKey<T>> unwrapKey() { return Optional.empty(); }
        public String toString() { return "DirectSet[" + contents + "]"; }
    }
    class Named<T> extends ListBacked<T> {
        private final HolderOwner<T> owner;
        private final TagKey<T> key;
        private List<Holder<T>> contents = List.of();
        public Named(HolderOwner<T> owner, TagKey<T> key) {
            this.owner = owner;
            this.key = key;
        }
        public TagKey<T> key() { return key; }
        public void bind(List<Holder<T>> contents) { this.contents = List.copyOf(contents); }
        protected List<Holder<T>> contents() { return contents; }
        public boolean contains(Holder<T> holder) { return holder.is(key); }
        public Optional<TagKey<T>> unwrapKey() { return Optional.of(key); }
        public String toString() { return "NamedSet(" + key + ")[" + contents + "]"; }
    }
}
