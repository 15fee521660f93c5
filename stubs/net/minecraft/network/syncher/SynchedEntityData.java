// Stand-in for Minecraft's SynchedEntityData: only what the mod calls. Values live here; nothing is sent.
package net.minecraft.network.syncher;
import java.util.*;
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> ID_COUNTS = new HashMap<>();
    private final SyncedDataHolder entity;
    private final Map<Integer, DataItem<?>> itemsById;
    private boolean isDirty;
    SynchedEntityData(SyncedDataHolder entity, Map<Integer, DataItem<?>> itemsById) {
        this.entity = entity;
        this.itemsById = itemsById;
    }
    public static synchronized <T> EntityDataAccessor<T> defineId(Class<? extends SyncedDataHolder> clazz, EntityDataSerializer<T> serializer) {
        int id = nextId(clazz);
        ID_COUNTS.put(clazz, id + 1);
        return serializer.createAccessor(id);
    }
    private static int nextId(Class<?> clazz) {
        Integer own = ID_COUNTS.get(clazz);
        if (own != null) { return own; }
        Class<?> parent = clazz.getSuperclass();
        if (parent == null || !SyncedDataHolder.class.isAssignableFrom(parent)) { return 0; }
        return nextId(parent);
    }
    @SuppressWarnings("unchecked") private <T> DataItem<T> getItem(EntityDataAccessor<T> key) {
        DataItem<T> item = (DataItem<T>) itemsById.get(key.id());
        if (item == null || item.accessor != key && !item.accessor.equals(key)) {
            throw new IllegalStateException("Data item " + key.id() + " is not defined for " + entity.getClass().getName());
        }
        return item;
    }
    public <T> T get(EntityDataAccessor<T> key) { return getItem(key).value; }
    public <T> void set(EntityDataAccessor<T> key, T value) { set(key, value, false); }
    public <T> void set(EntityDataAccessor<T> key, T value, boolean force) {
        DataItem<T> item = getItem(key);
        if (force || !Objects.equals(value, item.value)) {
            item.value = value;
            item.dirty = true;
            isDirty = true;
            entity.onSyncedDataUpdated(key);
        }
    }
    public boolean hasItem(EntityDataAccessor<?> key) {
        DataItem<?> item = itemsById.get(key.id());
        return item != null && item.accessor.equals(key);
    }
    public static class DataItem<T> {
        final EntityDataAccessor<T> accessor;
        T value;
        private final T initialValue;
        boolean dirty;
        public DataItem(EntityDataAccessor<T> accessor, T value) {
            this.accessor = accessor;
            this.initialValue = value;
            this.value = value;
        }
        public T getValue() { return value; }
    }
    public static class Builder {
        private final SyncedDataHolder context;
        private final Map<Integer, DataItem<?>> itemsById = new LinkedHashMap<>();
        public Builder(SyncedDataHolder context) { this.context = context; }
        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            if (itemsById.containsKey(accessor.id())) {
                throw new IllegalArgumentException("Duplicate id value for " + accessor.id() + "!");
            }
            itemsById.put(accessor.id(), new DataItem<>(accessor, value));
            return this;
        }
        public SynchedEntityData build() { return new SynchedEntityData(context, itemsById); }
    }
}
