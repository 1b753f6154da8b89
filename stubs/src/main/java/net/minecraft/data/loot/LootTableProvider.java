// Stand-in of the host (Minecraft): writes the loot tables of its sub-providers to data/<ns>/loot_table.
package net.minecraft.data.loot;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTableProvider implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final Set<ResourceKey<LootTable>> requiredTables;
    private final List<SubProviderEntry> subProviders;
    private final CompletableFuture<HolderLookup.Provider> registries;

    public LootTableProvider(PackOutput output, Set<ResourceKey<LootTable>> requiredTables, List<SubProviderEntry> subProviders,
                             CompletableFuture<HolderLookup.Provider> registries) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_table");
        this.requiredTables = requiredTables;
        this.subProviders = subProviders;
        this.registries = registries;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        // Writes without the game's validation of parameter sets and table references before
        // saving.
        getTables().forEach((id, table) -> DataProvider.saveStable(output, table.toJson(), pathProvider.json(id)));
        return CompletableFuture.completedFuture(null);
    }

    /** The tables the sub-providers make, by id. */
    public Map<ResourceLocation, LootTable> getTables() {
        HolderLookup.Provider provider = registries.join();
        Map<ResourceLocation, LootTable> tables = new LinkedHashMap<>();
        for (SubProviderEntry entry : subProviders) {
            entry.provider().apply(provider).generate((id, builder) -> {
                if (tables.put(id, builder.setParamSet(entry.paramSet()).build()) != null) {
                    throw new IllegalStateException("Duplicate loot table " + id);
                }
            });
        }
        for (ResourceKey<LootTable> required : requiredTables) {
            if (!tables.containsKey(required.location())) {
                throw new IllegalStateException("Missing built-in table: " + required.location());
            }
        }
        return tables;
    }

    @Override
    public String getName() {
        return "Loot Tables";
    }

    public record SubProviderEntry(Function<HolderLookup.Provider, LootTableSubProvider> provider, LootContextParamSet paramSet) {
    }
}
