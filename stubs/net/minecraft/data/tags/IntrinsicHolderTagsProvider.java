// Stand-in for Minecraft's IntrinsicHolderTagsProvider: tags filled with the values themselves.
package net.minecraft.data.tags;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
public abstract class IntrinsicHolderTagsProvider<T> extends TagsProvider<T> {
    private final Function<T, ResourceKey<T>> keyExtractor;
    public IntrinsicHolderTagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider,
                                       Function<T, ResourceKey<T>> keyExtractor) {
        super(output, registryKey, lookupProvider);
        this.keyExtractor = keyExtractor;
    }
    protected IntrinsicTagAppender<T> tag(TagKey<T> tag) {
        return (IntrinsicTagAppender<T>) builders.computeIfAbsent(tag.location(), id -> new IntrinsicTagAppender<>(keyExtractor));
    }
    public static class IntrinsicTagAppender<T> extends TagAppender<T> {
        private final Function<T, ResourceKey<T>> keyExtractor;
        IntrinsicTagAppender(Function<T, ResourceKey<T>> keyExtractor) { this.keyExtractor = keyExtractor; }
        public IntrinsicTagAppender<T> add(T value) { add(keyExtractor.apply(value)); return this; }
        public IntrinsicTagAppender<T> addTag(TagKey<T> tag) { super.addTag(tag); return this; }
    }
}
