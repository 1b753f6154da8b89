// Stand-in of the host (Minecraft): datapack registries, each filled by its bootstrap, built over the game's registries.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
    private final List<Entry<?>> entries = new ArrayList<>();

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        entries.add(new Entry<>(key, bootstrap));
        return this;
    }

    public List<ResourceKey<? extends Registry<?>>> getEntryKeys() {
        return entries.stream().<ResourceKey<? extends Registry<?>>>map(Entry::key).toList();
    }

    /**
     * The base registries with the built ones: the bootstraps run in the order added, each seeing the base
     * registries and those built before it; a built registry keeps the base entries it had.
     */
    public HolderLookup.Provider build(HolderLookup.Provider base) {
        Map<ResourceKey<? extends Registry<?>>, HolderLookup.RegistryLookup<?>> lookups = new LinkedHashMap<>();
        base.listRegistries().forEach(key -> lookups.put(key, base.lookupOrThrow(key)));
        entries.forEach(entry -> entry.build(lookups));
        return HolderLookup.Provider.create(lookups.values().stream());
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }

    private record Entry<T>(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        @SuppressWarnings("unchecked")
        void build(Map<ResourceKey<? extends Registry<?>>, HolderLookup.RegistryLookup<?>> lookups) {
            Registry<T> registry = new Registry<>(key);
            HolderLookup.RegistryLookup<T> old = (HolderLookup.RegistryLookup<T>) lookups.put(key, registry.asLookup());
            if (old != null) {
                old.listElements().forEach(holder -> registry.register(holder.key(), holder.value()));
            }
            bootstrap.run(new BootstrapContext<>() {
                @Override
                public Holder.Reference<T> register(ResourceKey<T> entryKey, T value) {
                    return registry.register(entryKey, value);
                }

                @Override
                public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> registryKey) {
                    HolderGetter<S> getter = (HolderGetter<S>) lookups.get(registryKey);
                    if (getter == null) {
                        throw new IllegalStateException("Registry " + registryKey.location() + " not found");
                    }
                    return getter;
                }
            });
        }
    }
}
