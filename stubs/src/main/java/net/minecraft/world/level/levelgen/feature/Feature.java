// Stand-in of the host (Minecraft): a kind of world feature (e.g. a tree), named by its id, that places itself.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
    public static final Feature<TreeConfiguration> TREE = new TreeFeature(ResourceLocation.withDefaultNamespace("tree"));

    private final ResourceLocation id;

    protected Feature(ResourceLocation id) {
        this.id = id;
    }

    public ResourceLocation getId() {
        return id;
    }

    public abstract boolean place(FC config, Level level, RandomSource random, BlockPos origin);

    @Override
    public String toString() {
        return "Feature[" + id + "]";
    }
}
