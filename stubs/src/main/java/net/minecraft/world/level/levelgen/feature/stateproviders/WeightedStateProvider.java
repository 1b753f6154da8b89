// Stand-in of the host (Minecraft): a block state picked by weight.
package net.minecraft.world.level.levelgen.feature.stateproviders;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Builds the list once, rejects an empty one, then draws states by weight.
 */
public class WeightedStateProvider extends BlockStateProvider {
    private final SimpleWeightedRandomList<BlockState> weightedList;

    public WeightedStateProvider(SimpleWeightedRandomList.Builder<BlockState> builder) {
        this.weightedList = builder.build();
        if (weightedList.isEmpty()) {
            throw new IllegalArgumentException("WeightedStateProvider with no states");
        }
    }

    @Override
    public BlockState getState(RandomSource random, BlockPos pos) {
        return weightedList.getRandomValue(random).orElseThrow();
    }
}
