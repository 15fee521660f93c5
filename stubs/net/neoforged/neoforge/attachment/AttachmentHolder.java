// Stand-in for NeoForge's AttachmentHolder: the data-attachment map of chunks and entities (only what the mod calls),
// saved through the types' codecs and synced (on setData/removeData) through their stream codecs.
package net.neoforged.neoforge.attachment;

import java.util.IdentityHashMap;
import java.util.Map;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@SuppressWarnings("unchecked")
public abstract class AttachmentHolder {
    private final Map<AttachmentType<?>, Object> attachments = new IdentityHashMap<>();
    public final <T> T getExistingDataOrNull(AttachmentType<T> type) { return (T) attachments.get(type); }
    /**
     * Null data is stored here; NeoForge rejects null with a NullPointerException.
     */
    public final <T> T setData(AttachmentType<T> type, T data) { T old = (T) attachments.put(type, data); if (type.streamCodec != null) syncData(type); return old; }
    public final <T> T removeData(AttachmentType<T> type) { T old = (T) attachments.remove(type); if (type.streamCodec != null) syncData(type); return old; }
    /** Sends the type's current data (or its removal) to the clients; the holder says where they are. */
    protected void syncData(AttachmentType<?> type) {}
    /** Sends the data to a client's copy of this holder. */
    protected final void syncTo(AttachmentHolder client, AttachmentType<?> type, net.minecraft.core.RegistryAccess registries) {
        Object data = attachments.get(type);
        if (data == null) client.attachments.remove(type); else client.attachments.put(type, type.overNetwork(data, registries));
    }

    public final CompoundTag serializeAttachments(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        attachments.forEach((type, data) -> {
            if (type.codec != null) tag.put(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type).toString(), ((AttachmentType<Object>) type).codec.encodeStart(NbtOps.INSTANCE, data).getOrThrow());
        });
        return tag.isEmpty() ? null : tag;
    }

    protected final void deserializeAttachments(HolderLookup.Provider provider, CompoundTag tag) {
        for (String key : tag.getAllKeys()) {
            AttachmentType<Object> type = (AttachmentType<Object>) NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(key));
            if (type != null && type.codec != null) attachments.put(type, type.codec.parse(NbtOps.INSTANCE, tag.get(key)).getOrThrow());
        }
    }
}
