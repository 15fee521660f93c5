// Stand-in for Minecraft's LevelChunk: one chunk column of the in-memory level, holding NeoForge data attachments (blocks stay in the Level).
// Synced attachments reach the stand-in's one client (Minecraft.getInstance().level), which tracks every chunk.
package net.minecraft.world.level.chunk;

import net.minecraft.client.Minecraft;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.attachment.AttachmentHolder;
import net.neoforged.neoforge.attachment.AttachmentType;

public class LevelChunk extends AttachmentHolder {
    private final Level level;
    private final ChunkPos pos;
    public LevelChunk(Level level, ChunkPos pos) { this.level = level; this.pos = pos; }

    @Override
    protected void syncData(AttachmentType<?> type) {
        Level client = Minecraft.getInstance().level;
        if (!level.isClientSide && client != null) syncTo(client.getChunkAt(new net.minecraft.core.BlockPos(pos.x() << 4, 0, pos.z() << 4)), type, level.registryAccess());
    }

    /** As the chunk loader does when it reads a saved chunk. */
    public void readAttachmentsFromNBT(HolderLookup.Provider provider, CompoundTag tag) { deserializeAttachments(provider, tag); }
}
