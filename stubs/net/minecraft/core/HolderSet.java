// Stand-in for Minecraft's HolderSet: only what the mod calls.
package net.minecraft.core;
import java.util.Iterator;
import java.util.List;
import net.minecraft.tags.TagKey;
public interface HolderSet<T> extends Iterable<Holder<T>> {
    abstract class ListBacked<T> implements HolderSet<T> {
        protected abstract List<Holder<T>> contents();
        public Iterator<Holder<T>> iterator() { return contents().iterator(); }
    }
    class Named<T> extends ListBacked<T> {
        private final TagKey<T> key;
        private List<Holder<T>> contents = List.of();
        /**
         * This stub takes no holder owner, unlike the game's Named constructor.
         */
        public Named(TagKey<T> key) { this.key = key; }
        public void bind(List<Holder<T>> contents) { this.contents = List.copyOf(contents); }
        protected List<Holder<T>> contents() { return contents; }
        public String toString() { return "NamedSet(" + key + ")[" + contents + "]"; }
    }
}
