// Stand-in of the host (NeoForge): builds a mod's datapack entries over the game's registries and writes them out.
package net.neoforged.neoforge.common.data;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.neoforged.standin.DataGen;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final List<ResourceKey<? extends Registry<?>>> keys;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries,
                                          RegistrySetBuilder datapackEntriesBuilder, Set<String> modIds) {
        this.output = output;
        this.registries = registries.thenApply(datapackEntriesBuilder::build);
        this.keys = datapackEntriesBuilder.getEntryKeys();
        this.modIds = modIds;
    }

    public CompletableFuture<HolderLookup.Provider> getRegistryProvider() {
        return registries;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return registries.thenAccept(provider -> keys.forEach(key -> {
            PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.DATA_PACK, DataGen.registryDir(key));
            provider.lookupOrThrow(key).listElements().filter(h -> modIds.contains(h.key().location().getNamespace()))
                    .forEach(h -> DataProvider.saveStable(cache, DataGen.toJson(h.value()), paths.json(h.key().location())));
        }));
    }

    @Override
    public String getName() {
        return "Registries";
    }
}
