// Stand-in for Minecraft's FriendlyByteBuf: only what the mod calls.
package net.minecraft.network;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;
import net.minecraft.core.BlockPos;
public class FriendlyByteBuf extends UnpooledHeapByteBuf {
    /**
     * Copies source's readable bytes into a new heap buffer; Minecraft wraps source instead, so
     * writes reach it.
     */
    public FriendlyByteBuf(ByteBuf source) { super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE); writeBytes(source); }
    public int readVarInt() { return VarInt.read(this); }
    public FriendlyByteBuf writeVarInt(int value) { VarInt.write(this, value); return this; }
    public <T extends Enum<T>> T readEnum(Class<T> enumClass) { return enumClass.getEnumConstants()[readVarInt()]; }
    public FriendlyByteBuf writeEnum(Enum<?> value) { return writeVarInt(value.ordinal()); }
    public BlockPos readBlockPos() { return BlockPos.of(readLong()); }
    public FriendlyByteBuf writeBlockPos(BlockPos pos) { writeLong(pos.asLong()); return this; }
    public String readUtf() { return readUtf(32767); }
    public String readUtf(int maxLength) { return Utf8String.read(this, maxLength); }
    public FriendlyByteBuf writeUtf(String string) { return writeUtf(string, 32767); }
    public FriendlyByteBuf writeUtf(String string, int maxLength) { Utf8String.write(this, string, maxLength); return this; }
}
