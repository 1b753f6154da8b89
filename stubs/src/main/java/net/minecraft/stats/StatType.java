// Stand-in of the host (Minecraft): a kind of statistic over the values of a registry.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Registry;

public class StatType<T> {
    private final Registry<T> registry;
    private final Map<T, Stat<T>> map = new HashMap<>();

    public StatType(Registry<T> registry) {
        this.registry = registry;
    }

    public Registry<T> getRegistry() {
        return registry;
    }

    public Stat<T> get(T value) {
        return map.computeIfAbsent(value, v -> new Stat<>(this, v));
    }
}
