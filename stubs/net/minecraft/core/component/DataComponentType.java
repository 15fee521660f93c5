// Stand-in for Minecraft's DataComponentType: only what the mod calls.
package net.minecraft.core.component;
import com.mojang.serialization.Codec;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
public interface DataComponentType<T> {
    Codec<T> codec();
    default Codec<T> codecOrThrow() {
        Codec<T> codec = codec();
        if (codec == null) { throw new IllegalStateException(this + " is not a persistent component"); }
        return codec;
    }
    default boolean isTransient() { return codec() == null; }
    static <T> Builder<T> builder() { return new Builder<>(); }
    class Builder<T> {
        private Codec<T> codec;
        public Builder<T> persistent(Codec<T> codec) {
            this.codec = codec;
            return this;
        }
        /** The stand-in sends nothing over a network. */
        public Builder<T> networkSynchronized(StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) { return this; }
        /**
         * Unlike the game, which needs a codec when no stream codec was given, this builds with
         * neither, giving a transient type.
         */
        public DataComponentType<T> build() { return new Simple<>(codec); }
    }
    class Simple<T> implements DataComponentType<T> {
        private final Codec<T> codec;
        Simple(Codec<T> codec) { this.codec = codec; }
        public Codec<T> codec() { return codec; }
        public String toString() {
            net.minecraft.resources.ResourceLocation id = BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(this);
            return id == null ? "[unregistered component]" : id.toString();
        }
    }
}
