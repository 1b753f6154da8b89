// Stand-in of the host (Minecraft): a kind of world feature (e.g. a tree), named by its id.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public class Feature<FC extends FeatureConfiguration> {
    public static final Feature<TreeConfiguration> TREE = new Feature<>(ResourceLocation.withDefaultNamespace("tree"));

    private final ResourceLocation id;

    protected Feature(ResourceLocation id) {
        this.id = id;
    }

    public ResourceLocation getId() {
        return id;
    }

    @Override
    public String toString() {
        return "Feature[" + id + "]";
    }
}
