// Stand-in of the host (Minecraft): a feature with its configuration, which it places with.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>(F feature, FC config) {
    public boolean place(Level level, RandomSource random, BlockPos origin) {
        return feature.place(config, level, random, origin);
    }
}
