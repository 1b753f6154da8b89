/*
 * Defines the lemon tree's configured feature for datagen. Leaves come from a weighted choice
 * between lemon-free and lemon-bearing states and sit on a forking lemon log trunk with blob
 * foliage. The registered key is the one ModTreeGrowers.LEMON grows.
 */
package com.lorsaren.knextras.worldgen;

import com.lorsaren.knextras.block.ModBlocks;
import com.lorsaren.knextras.block.custom.LemonLeavesBlock;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.BlobFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.stateproviders.WeightedStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.ForkingTrunkPlacer;

public final class ModConfiguredFeatures {
    public static final ResourceKey<ConfiguredFeature<?, ?>> LEMON_KEY = key("lemon_tree");

    private ModConfiguredFeatures() {
    }

    private static ResourceKey<ConfiguredFeature<?, ?>> key(String path) {
        return ResourceKey.create(Registries.CONFIGURED_FEATURE,
                ResourceLocation.fromNamespaceAndPath("lorsaren", path));
    }

    public static void bootstrap(BootstrapContext<ConfiguredFeature<?, ?>> context) {
        // Starting from the default state and forcing LEMONS off keeps the base leaf state
        // independent of the block's default value.
        BlockState leavesNoLemon = ModBlocks.LEMON_LEAVES.get().defaultBlockState().setValue(LemonLeavesBlock.LEMONS,
                false);
        BlockState leavesWithLemon = leavesNoLemon.setValue(LemonLeavesBlock.LEMONS, true);
        // Weights 5 and 1 mean about one placed leaf in six carries lemons (1 of 6, roughly 17%).
        BlockStateProvider leavesProvider = new WeightedStateProvider(SimpleWeightedRandomList.<BlockState>builder()
                .add(leavesNoLemon, 5)
                .add(leavesWithLemon, 1));
        // ForkingTrunkPlacer(6, 4, 3) gives a height of 6 plus 0 to 4 plus 0 to 3, so 6 to 13
        // blocks. The foliage blobs have radius 2, offset 3 and height 3. The feature size is 1
        // below layer 1 and 2 from there up.
        FeatureUtils.register(
                context,
                LEMON_KEY,
                Feature.TREE,
                new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.simple(ModBlocks.LEMON_LOG.get()),
                        new ForkingTrunkPlacer(6, 4, 3),
                        leavesProvider,
                        new BlobFoliagePlacer(ConstantInt.of(2), ConstantInt.of(3), 3),
                        new TwoLayersFeatureSize(1, 1, 2))
                        .ignoreVines()
                        .build());
    }
}
