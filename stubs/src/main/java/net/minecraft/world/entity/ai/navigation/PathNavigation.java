// Stand-in of the host (Minecraft): walks a mob in a straight line to a target (no path finding).
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private static final int GIVE_UP_TICKS = 100;

    protected final Mob mob;
    protected final Level level;
    @Nullable
    private Vec3 target;
    private double speedModifier;
    private int ticksWithoutProgress;
    private double bestDistance;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    /**
     * Always returns true, even for a point that cannot be reached; Minecraft returns false when
     * no path can be found.
     */
    public boolean moveTo(double x, double y, double z, double speed) {
        this.target = new Vec3(x, y, z);
        this.speedModifier = speed;
        this.ticksWithoutProgress = 0;
        this.bestDistance = Double.MAX_VALUE;
        return true;
    }

    public boolean moveTo(Entity entity, double speed) {
        return moveTo(entity.getX(), entity.getY(), entity.getZ(), speed);
    }

    public void stop() {
        target = null;
    }

    public boolean isDone() {
        return target == null;
    }

    public void tick() {
        if (target == null) {
            return;
        }
        double dx = target.x - mob.getX();
        double dz = target.z - mob.getZ();
        double distance = Math.sqrt(dx * dx + dz * dz);
        float width = mob.getBbWidth();
        double reach = width > 0.75F ? width / 2.0F : 0.75F - width / 2.0F;
        if (distance < reach && Math.abs(target.y - mob.getY()) < 1.0D) {
            stop();
            return;
        }
        if (distance < bestDistance - 0.1D) {
            bestDistance = distance;
            ticksWithoutProgress = 0;
        } else if (++ticksWithoutProgress > GIVE_UP_TICKS) {
            stop();
            return;
        }
        mob.getMoveControl().setWantedPosition(target.x, target.y, target.z, speedModifier);
    }

    public boolean isStableDestination(BlockPos pos) {
        BlockState below = level.getBlockState(pos.below());
        BlockState at = level.getBlockState(pos);
        // Minecraft only asks whether the block below renders as a solid cube; this stub also
        // rejects a spot whose own block blocks motion.
        return !below.isAir() && below.blocksMotion() && (at.isAir() || !at.blocksMotion());
    }
}
