// Stand-in for Minecraft's ByteBufCodecs: only what the mod calls.
package net.minecraft.network.codec;
import io.netty.buffer.ByteBuf;
import java.util.ArrayList;
import java.util.List;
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
}
