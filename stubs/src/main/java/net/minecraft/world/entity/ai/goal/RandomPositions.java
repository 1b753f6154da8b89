// Stand-in of the host (Minecraft): picks random reachable spots around a mob (for strolling and panic).
package net.minecraft.world.entity.ai.goal;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

final class RandomPositions {
    private RandomPositions() {
    }

    @Nullable
    static Vec3 landPos(PathfinderMob mob, int horizontal, int vertical) {
        BlockPos origin = mob.blockPosition();
        for (int attempt = 0; attempt < 10; attempt++) {
            int dx = mob.getRandom().nextInt(2 * horizontal + 1) - horizontal;
            int dy = mob.getRandom().nextInt(2 * vertical + 1) - vertical;
            int dz = mob.getRandom().nextInt(2 * horizontal + 1) - horizontal;
            BlockPos pos = new BlockPos(origin.getX() + dx, origin.getY() + dy, origin.getZ() + dz);
            if (mob.getNavigation().isStableDestination(pos) && mob.level().getFluidState(pos).isEmpty()) {
                return new Vec3(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D);
            }
        }
        return null;
    }
}
