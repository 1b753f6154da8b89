// Stand-in of the host (Minecraft): a prototype component map with local changes (set or removed values).
package net.minecraft.core.component;

import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Nullable;

public final class PatchedDataComponentMap implements DataComponentMap {
    private final DataComponentMap prototype;
    private final Map<DataComponentType<?>, Optional<?>> patch;

    public PatchedDataComponentMap(DataComponentMap prototype) {
        this(prototype, new IdentityHashMap<>());
    }

    private PatchedDataComponentMap(DataComponentMap prototype, Map<DataComponentType<?>, Optional<?>> patch) {
        this.prototype = prototype;
        this.patch = patch;
    }

    @Override
    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        Optional<?> changed = patch.get(type);
        return changed != null ? (T) changed.orElse(null) : prototype.get(type);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<? super T> type, @Nullable T value) {
        if (value == null) {
            return (T) remove(type);
        }
        T old = (T) get(type);
        if (value.equals(prototype.get(type))) {
            patch.remove(type);
        } else {
            patch.put(type, Optional.of(value));
        }
        return old;
    }

    @Nullable
    public <T> T remove(DataComponentType<? extends T> type) {
        T old = get(type);
        if (prototype.has(type)) {
            patch.put(type, Optional.empty());
        } else {
            patch.remove(type);
        }
        return old;
    }

    @Override
    public Set<DataComponentType<?>> keySet() {
        Set<DataComponentType<?>> keys = new LinkedHashSet<>(prototype.keySet());
        patch.forEach((type, value) -> {
            if (value.isPresent()) {
                keys.add(type);
            } else {
                keys.remove(type);
            }
        });
        return keys;
    }

    public boolean isPatched() {
        return !patch.isEmpty();
    }

    public PatchedDataComponentMap copy() {
        return new PatchedDataComponentMap(prototype, new IdentityHashMap<>(patch));
    }

    @Override
    public boolean equals(Object o) {
        // Compares the resulting components with any component map; Minecraft compares only with
        // another patched map, by prototype and patch.
        if (!(o instanceof DataComponentMap other) || !other.keySet().equals(keySet())) {
            return false;
        }
        for (DataComponentType<?> type : keySet()) {
            if (!get(type).equals(other.get(type))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (DataComponentType<?> type : keySet()) {
            hash += type.hashCode() ^ get(type).hashCode();
        }
        return hash;
    }
}
