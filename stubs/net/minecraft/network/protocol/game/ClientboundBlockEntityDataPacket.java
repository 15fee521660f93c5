// Stand-in for Minecraft's ClientboundBlockEntityDataPacket: only what the mod and the stand-in game call; carries the block entity's update tag.
package net.minecraft.network.protocol.game;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;
public class ClientboundBlockEntityDataPacket implements Packet<ClientGamePacketListener> {
    /**
     * Tag only; Minecraft's packet also carries position and type.
     */
    private final CompoundTag tag;
    private ClientboundBlockEntityDataPacket(CompoundTag tag) { this.tag = tag; }
    public static ClientboundBlockEntityDataPacket create(BlockEntity blockEntity) { return new ClientboundBlockEntityDataPacket(blockEntity.getUpdateTag(blockEntity.getLevel().registryAccess())); }
    public CompoundTag getTag() { return tag; }
}
