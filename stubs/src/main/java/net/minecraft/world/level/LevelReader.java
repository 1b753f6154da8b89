// Stand-in of the host (Minecraft): read access to a level (blocks, sky, light).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader extends BlockGetter {
    int getRawBrightness(BlockPos pos, int amount);

    default boolean isEmptyBlock(BlockPos pos) {
        return getBlockState(pos).isAir();
    }
}
