// Stand-in of the host (Minecraft): a tree, plainly: a straight trunk of the trunk provider's states under layers of the foliage provider's.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;

public class TreeFeature extends Feature<TreeConfiguration> {
    TreeFeature(ResourceLocation id) {
        super(id);
    }

    /** Fails where the trunk has no room. Leaves fill free spots: layers of radius r without corners, r - 1 on top. */
    @Override
    public boolean place(TreeConfiguration config, Level level, RandomSource random, BlockPos origin) {
        TrunkPlacer trunk = config.trunkPlacer();
        int height = trunk.baseHeight + random.nextInt(trunk.heightRandA + 1) + random.nextInt(trunk.heightRandB + 1);
        for (int y = 0; y < height; y++) {
            if (!level.getBlockState(origin.above(y)).canBeReplaced()) {
                return false;
            }
        }
        for (int y = 0; y < height; y++) {
            level.setBlock(origin.above(y), config.trunkProvider().getState(random, origin.above(y)), Block.UPDATE_ALL);
        }
        int leaves = config.foliagePlacer().foliageHeight();
        for (int y = height - leaves; y <= height; y++) {
            int r = config.foliagePlacer().radius.sample(random) - (y == height ? 1 : 0);
            for (int x = -r; x <= r; x++) {
                for (int z = -r; z <= r; z++) {
                    BlockPos pos = origin.offset(x, y, z);
                    if ((Math.abs(x) < r || Math.abs(z) < r) && level.getBlockState(pos).canBeReplaced()) {
                        level.setBlock(pos, config.foliageProvider().getState(random, pos), Block.UPDATE_ALL);
                    }
                }
            }
        }
        return true;
    }
}
