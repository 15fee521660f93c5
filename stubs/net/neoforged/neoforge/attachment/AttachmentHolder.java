// Stand-in for NeoForge's AttachmentHolder: the data-attachment map of chunks and entities (only what the mod calls).
package net.neoforged.neoforge.attachment;

import java.util.IdentityHashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public abstract class AttachmentHolder {
    private final Map<AttachmentType<?>, Object> attachments = new IdentityHashMap<>();
    public final <T> T getExistingDataOrNull(AttachmentType<T> type) { return (T) attachments.get(type); }
    public final <T> T setData(AttachmentType<T> type, T data) { return (T) attachments.put(type, data); }
    public final <T> T removeData(AttachmentType<T> type) { return (T) attachments.remove(type); }
}
