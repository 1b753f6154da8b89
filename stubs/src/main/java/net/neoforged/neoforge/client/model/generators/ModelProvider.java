// Stand-in of the host (NeoForge): makes models in one folder (block or item) of a namespace and writes them.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ModelProvider<T extends ModelBuilder<T>> implements DataProvider {
    public static final String BLOCK_FOLDER = "block";
    public static final String ITEM_FOLDER = "item";
    public static final ExistingFileHelper.ResourceType MODEL = new ExistingFileHelper.ResourceType(true, ".json", "models");

    protected final PackOutput output;
    protected final String modid;
    protected final String folder;
    protected final BiFunction<ResourceLocation, ExistingFileHelper, T> factory;
    protected final ExistingFileHelper existingFileHelper;
    protected final Map<ResourceLocation, T> generatedModels = new LinkedHashMap<>();

    protected ModelProvider(PackOutput output, String modid, String folder,
                            BiFunction<ResourceLocation, ExistingFileHelper, T> factory, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.folder = folder;
        this.factory = factory;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerModels();

    public T getBuilder(String path) {
        ResourceLocation location = extendWithFolder(path.contains(":") ? ResourceLocation.parse(path) : modLoc(path));
        existingFileHelper.trackGenerated(location, MODEL);
        return generatedModels.computeIfAbsent(location, loc -> factory.apply(loc, existingFileHelper));
    }

    private ResourceLocation extendWithFolder(ResourceLocation location) {
        return location.getPath().contains("/") ? location : location.withPath(folder + "/" + location.getPath());
    }

    public ResourceLocation modLoc(String name) {
        return ResourceLocation.fromNamespaceAndPath(modid, name);
    }

    public ResourceLocation mcLoc(String name) {
        return ResourceLocation.withDefaultNamespace(name);
    }

    public T withExistingParent(String name, ResourceLocation parent) {
        return getBuilder(name).parent(getExistingFile(parent));
    }

    public ModelFile.ExistingModelFile getExistingFile(ResourceLocation path) {
        ModelFile.ExistingModelFile file = new ModelFile.ExistingModelFile(extendWithFolder(path), existingFileHelper);
        file.assertExistence();
        return file;
    }

    public T singleTexture(String name, ResourceLocation parent, String textureKey, ResourceLocation texture) {
        return withExistingParent(name, parent).texture(textureKey, texture);
    }

    public T cubeAll(String name, ResourceLocation texture) {
        return singleTexture(name, mcLoc(BLOCK_FOLDER + "/cube_all"), "all", texture);
    }

    public T cross(String name, ResourceLocation cross) {
        return singleTexture(name, mcLoc(BLOCK_FOLDER + "/cross"), "cross", cross);
    }

    T vanilla(String name, String parent, Object... texturePairs) {
        T builder = withExistingParent(name, mcLoc(BLOCK_FOLDER + "/" + parent));
        for (int i = 0; i < texturePairs.length; i += 2) {
            builder.texture((String) texturePairs[i], (ResourceLocation) texturePairs[i + 1]);
        }
        return builder;
    }

    public void clear() {
        generatedModels.clear();
    }

    void generateAll(CachedOutput cache) {
        PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models");
        // Each future that saveStable returns is dropped here, and run then hands back a future
        // that is already complete; in NeoForge, run returns one that completes only after every
        // model file has been saved.
        generatedModels.values().forEach(model -> DataProvider.saveStable(cache, model.toJson(), paths.json(model.getUncheckedLocation())));
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        clear();
        registerModels();
        generateAll(cache);
        return CompletableFuture.completedFuture(null);
    }
}
