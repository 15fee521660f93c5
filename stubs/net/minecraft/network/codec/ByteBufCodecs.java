// Stand-in for Minecraft's ByteBufCodecs: only what the mod calls.
package net.minecraft.network.codec;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import io.netty.buffer.ByteBuf;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.Utf8String;
import net.minecraft.network.VarInt;
public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of(VarInt::write, VarInt::read);
    static <B extends ByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list() {
        return codec -> StreamCodec.of((buf, values) -> {
            VarInt.write(buf, values.size());
            values.forEach(v -> codec.encode(buf, v));
        }, buf -> {
            List<V> values = new ArrayList<>();
            for (int i = VarInt.read(buf); i > 0; i--) values.add(codec.decode(buf));
            return values;
        });
    }
    static <T> StreamCodec<RegistryFriendlyByteBuf, T> fromCodecWithRegistries(Codec<T> codec) {
        return StreamCodec.of((buf, value) -> Utf8String.write(buf, codec.encodeStart(JsonOps.INSTANCE, value).getOrThrow().toString(), Integer.MAX_VALUE / 4),
                buf -> codec.parse(JsonOps.INSTANCE, JsonParser.parseString(Utf8String.read(buf, Integer.MAX_VALUE / 4))).getOrThrow());
    }
}
