// Stand-in for NeoForge's AttachmentType: only what the mod calls; keeps the codec (chunk saving) and the stream codec (sync).
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.Codec;
import io.netty.buffer.Unpooled;
import java.util.function.Supplier;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public final class AttachmentType<T> {
    final Codec<T> codec;
    final StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec;

    private AttachmentType(Builder<T> builder) { codec = builder.codec; streamCodec = builder.streamCodec; }
    public static <T> Builder<T> builder(Supplier<T> defaultValueSupplier) { return new Builder<>(); }

    /** The data as the client receives it: written to and read back from a buffer with the sync codec. */
    T overNetwork(Object data, RegistryAccess registries) {
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), registries);
        streamCodec.encode(buf, (T) data);
        return streamCodec.decode(buf);
    }

    public static class Builder<T> {
        private Codec<T> codec;
        private StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec;
        public Builder<T> serialize(Codec<T> codec) { this.codec = codec; return this; }
        public Builder<T> sync(StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) { this.streamCodec = streamCodec; return this; }
        public AttachmentType<T> build() { return new AttachmentType<>(this); }
    }
}
