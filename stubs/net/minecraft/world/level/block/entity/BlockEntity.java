// Stand-in for Minecraft's BlockEntity: only what the mod and the stand-in game call.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    protected Level level;
    protected final BlockPos worldPosition;
    protected boolean remove;
    private BlockState blockState;
    private CompoundTag persistentData;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
        this.type = type;
        this.worldPosition = pos.immutable();
        this.blockState = blockState;
    }

    public Level getLevel() { return level; }
    public void setLevel(Level level) { this.level = level; }
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {}
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {}

    public final CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        saveAdditional(tag, registries);
        return tag;
    }

    /** The stand-in level keeps no save state or comparator cache, so there is nothing to mark. */
    public void setChanged() {}
    public BlockPos getBlockPos() { return worldPosition; }
    public BlockState getBlockState() { return blockState; }
    public Packet<ClientGamePacketListener> getUpdatePacket() { return null; }
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) { return new CompoundTag(); }
    /** NeoForge: the client loads the update tag the server sent (chunk data or block-entity packet). */
    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider lookupProvider) { loadAdditional(tag, lookupProvider); }
    /** NeoForge: data other mods keep on this block entity. */
    public CompoundTag getPersistentData() { return persistentData == null ? persistentData = new CompoundTag() : persistentData; }
    /** NeoForge: called when the block entity joins a level. */
    public void onLoad() {}
    public boolean isRemoved() { return remove; }
    public void setRemoved() { remove = true; }
    public BlockEntityType<?> getType() { return type; }
    public void setBlockState(BlockState blockState) { this.blockState = blockState; }
}
