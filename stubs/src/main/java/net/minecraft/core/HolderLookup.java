// Stand-in of the host (Minecraft): a HolderGetter that can also list its entries.
package net.minecraft.core;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;

public interface HolderLookup<T> extends HolderGetter<T> {
    Stream<Holder.Reference<T>> listElements();

    interface RegistryLookup<T> extends HolderLookup<T> {
        ResourceKey<? extends Registry<? extends T>> key();
    }

    interface Provider {
        Stream<ResourceKey<? extends Registry<?>>> listRegistries();

        <T> Optional<RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey);

        default <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
            return this.<T>lookup(registryKey).orElseThrow(() -> new IllegalStateException("Registry " + registryKey.location() + " not found"));
        }

        static Provider create(Stream<RegistryLookup<?>> lookups) {
            List<RegistryLookup<?>> list = lookups.toList();
            // A registry key given twice keeps its first lookup here; the game's Provider.create
            // collects into an unmodifiable map, which throws on a repeated key.
            Map<ResourceKey<? extends Registry<?>>, RegistryLookup<?>> map = list.stream()
                    .collect(Collectors.toMap(RegistryLookup::key, Function.identity(), (a, b) -> a, java.util.LinkedHashMap::new));
            return new Provider() {
                @Override
                public Stream<ResourceKey<? extends Registry<?>>> listRegistries() {
                    return map.keySet().stream();
                }

                @Override
                @SuppressWarnings("unchecked")
                public <T> Optional<RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey) {
                    return Optional.ofNullable((RegistryLookup<T>) map.get(registryKey));
                }
            };
        }
    }
}
