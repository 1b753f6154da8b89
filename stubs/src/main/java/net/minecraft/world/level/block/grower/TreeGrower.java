// Stand-in of the host (Minecraft): which configured tree features a sapling grows into.
package net.minecraft.world.level.block.grower;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/**
 * Grows only the plain tree feature: the name, mega-tree and flower keys are dropped. Minecraft
 * instead tries a mega tree on a two-by-two sapling square first, and may choose the flowered
 * variant.
 */
public final class TreeGrower {
    private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree;

    public TreeGrower(String name, Optional<ResourceKey<ConfiguredFeature<?, ?>>> megaTree,
                      Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree,
                      Optional<ResourceKey<ConfiguredFeature<?, ?>>> flowers) {
        this.tree = tree;
    }

    /** Grows the tree feature found by key in the level's registries; the sapling comes back if it can't. */
    public boolean growTree(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        Optional<Holder.Reference<ConfiguredFeature<?, ?>>> feature = tree.flatMap(key ->
                level.registryAccess().lookupOrThrow(Registries.CONFIGURED_FEATURE).get(key));
        if (feature.isEmpty()) {
            return false;
        }
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_NONE);
        if (feature.get().value().place(level, random, pos)) {
            return true;
        }
        level.setBlock(pos, state, Block.UPDATE_NONE);
        return false;
    }
}
