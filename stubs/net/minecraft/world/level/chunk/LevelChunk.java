// Stand-in for Minecraft's LevelChunk: one chunk column of the in-memory level, holding NeoForge data attachments (blocks stay in the Level).
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.attachment.AttachmentHolder;

public class LevelChunk extends AttachmentHolder {
    public LevelChunk(Level level, ChunkPos pos) {}
}
