// Stand-in of the host (Minecraft): an entity's synced values, kept as a plain map by accessor id.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class SynchedEntityData {
    private static final Map<Class<?>, Integer> LAST_IDS = new HashMap<>();

    private final SyncedDataHolder holder;
    private final Map<Integer, Object> values;

    private SynchedEntityData(SyncedDataHolder holder, Map<Integer, Object> values) {
        this.holder = holder;
        this.values = values;
    }

    /**
     * Ids have no upper limit here; Minecraft throws once a class's id passes 254.
     */
    public static synchronized <T> EntityDataAccessor<T> defineId(Class<? extends SyncedDataHolder> clazz, EntityDataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            Integer last = LAST_IDS.get(c);
            if (last != null) {
                id = last + 1;
                break;
            }
        }
        LAST_IDS.put(clazz, id);
        return new EntityDataAccessor<>(id, serializer);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> accessor) {
        if (!values.containsKey(accessor.id())) {
            throw new IllegalArgumentException("Data value id not defined: " + accessor.id());
        }
        return (T) values.get(accessor.id());
    }

    /**
     * No dirty flag is set, unlike Minecraft, which marks the change for sending.
     */
    public <T> void set(EntityDataAccessor<T> accessor, T value) {
        if (!Objects.equals(get(accessor), value)) {
            values.put(accessor.id(), accessor.serializer().copy(value));
            holder.onSyncedDataUpdated(accessor);
        }
    }

    /** The client's copy takes the values of the server's entity. */
    public void assignValues(SynchedEntityData from) {
        // Copies the values but, unlike Minecraft, never calls the holder's onSyncedDataUpdated.
        values.putAll(from.values);
    }

    public static class Builder {
        private final SyncedDataHolder holder;
        private final Map<Integer, Object> values = new LinkedHashMap<>();

        public Builder(SyncedDataHolder holder) {
            this.holder = holder;
        }

        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            if (values.containsKey(accessor.id())) {
                throw new IllegalArgumentException("Duplicate id value for " + accessor.id());
            }
            values.put(accessor.id(), value);
            return this;
        }

        public SynchedEntityData build() {
            return new SynchedEntityData(holder, values);
        }
    }
}
