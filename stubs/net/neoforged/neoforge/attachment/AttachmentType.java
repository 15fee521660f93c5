// Stand-in for NeoForge's AttachmentType: only what the mod calls (the stand-in neither saves nor syncs attachments).
package net.neoforged.neoforge.attachment;

import com.mojang.serialization.Codec;
import java.util.function.Supplier;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public final class AttachmentType<T> {
    public static <T> Builder<T> builder(Supplier<T> defaultValueSupplier) { return new Builder<>(); }

    public static class Builder<T> {
        public Builder<T> serialize(Codec<T> codec) { return this; }
        public Builder<T> sync(StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) { return this; }
        public AttachmentType<T> build() { return new AttachmentType<>(); }
    }
}
