// Stand-in of the host (Minecraft): read access to a level (blocks, sky, light).
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader extends BlockGetter {
    boolean isClientSide();

    /** Whether nothing but air is above pos up to the top of the world. */
    boolean canSeeSky(BlockPos pos);

    /** Light at pos: sky light (15 under open sky) less the darkening, or block light if brighter. */
    int getRawBrightness(BlockPos pos, int amount);

    default boolean isEmptyBlock(BlockPos pos) {
        return getBlockState(pos).isAir();
    }
}
