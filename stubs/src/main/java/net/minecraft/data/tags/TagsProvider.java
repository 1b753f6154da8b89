// Stand-in of the host (Minecraft): makes the tags of one registry and writes them to data/<ns>/tags/<registry>.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.standin.DataGen;

import org.jetbrains.annotations.Nullable;

public abstract class TagsProvider<T> implements DataProvider {
    protected final PackOutput.PathProvider pathProvider;
    protected final ResourceKey<? extends Registry<T>> registryKey;
    protected final String modId;

    protected final Map<ResourceLocation, List<String>> builders = new LinkedHashMap<>();
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey,
                           CompletableFuture<HolderLookup.Provider> lookupProvider, String modId,
                           @Nullable ExistingFileHelper existingFileHelper) {
        // existingFileHelper is dropped here, whereas NeoForge's provider keeps it to accept
        // references to files outside this run.
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "tags/" + DataGen.registryDir(registryKey));
        this.registryKey = registryKey;
        this.lookupProvider = lookupProvider;
        this.modId = modId;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected TagAppender<T> tag(TagKey<T> tag) {
        return new TagAppender<>(builders.computeIfAbsent(tag.location(), k -> new ArrayList<>()));
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        return lookupProvider.thenCompose(provider -> {
            builders.clear();
            addTags(provider);
            HolderLookup.RegistryLookup<T> lookup = provider.lookupOrThrow(registryKey);
            builders.forEach((id, values) -> {
                List<String> missing = values.stream()
                        .filter(v -> lookup.get(ResourceKey.create(registryKey, ResourceLocation.parse(v))).isEmpty()).toList();
                if (!missing.isEmpty()) {
                    throw new IllegalArgumentException("Couldn't define tag " + id + " as it is missing following references: " + missing);
                }
                JsonArray array = new JsonArray();
                values.forEach(array::add);
                JsonObject json = new JsonObject();
                json.add("values", array);
                DataProvider.saveStable(output, json, pathProvider.json(id));
            });
            return CompletableFuture.completedFuture(null);
        });
    }

    @Override
    public String getName() {
        return "Tags for " + registryKey.location() + " mod id " + modId;
    }

    /**
     * Takes only plain element ids; the game's appender can also add other tags and optional
     * entries.
     */
    public static class TagAppender<T> {
        protected final List<String> values;

        protected TagAppender(List<String> values) {
            this.values = values;
        }

        public TagAppender<T> add(ResourceKey<T> key) {
            values.add(key.location().toString());
            return this;
        }
    }
}
