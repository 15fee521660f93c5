// Stand-in for Minecraft's DataComponentType: only what the mod calls.
package net.minecraft.core.component;
import com.mojang.serialization.Codec;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
public interface DataComponentType<T> {
    Codec<T> codec();
    StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec();
    default Codec<T> codecOrThrow() {
        Codec<T> codec = codec();
        if (codec == null) { throw new IllegalStateException(this + " is not a persistent component"); }
        return codec;
    }
    default boolean isTransient() { return codec() == null; }
    static <T> Builder<T> builder() { return new Builder<>(); }
    class Builder<T> {
        private Codec<T> codec;
        private StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec;
        public Builder<T> persistent(Codec<T> codec) {
            this.codec = codec;
            return this;
        }
        public Builder<T> networkSynchronized(StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) {
            this.streamCodec = streamCodec;
            return this;
        }
        public DataComponentType<T> build() { return new Simple<>(codec, streamCodec); }
    }
    class Simple<T> implements DataComponentType<T> {
        private final Codec<T> codec;
        private final StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec;
        Simple(Codec<T> codec, StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) {
            this.codec = codec;
            this.streamCodec = streamCodec;
        }
        public Codec<T> codec() { return codec; }
        public StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec() { return streamCodec; }
        public String toString() {
            net.minecraft.resources.ResourceLocation id = BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(this);
            return id == null ? "[unregistered component]" : id.toString();
        }
    }
}
