// Stand-in of the host (Minecraft): the base of projectiles: owner, shooting, and what they hit while flying.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private static final double PICK_RADIUS = 0.3D;

    @Nullable
    private Entity cachedOwner;
    private boolean leftOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void setOwner(@Nullable Entity owner) {
        this.cachedOwner = owner;
    }

    @Nullable
    public Entity getOwner() {
        return cachedOwner;
    }

    public boolean ownedBy(Entity entity) {
        return entity != null && entity == cachedOwner;
    }

    @Override
    public void tick() {
        if (!leftOwner) {
            // Only the owner itself is kept out until the projectile has left it, unlike the real
            // class, which also spares entities riding the same vehicle as the owner.
            leftOwner = cachedOwner == null || !cachedOwner.getBoundingBox().intersects(getBoundingBox().expandTowards(getDeltaMovement()).inflate(1.0D));
        }
        super.tick();
    }

    protected boolean canHitEntity(Entity target) {
        if (!target.isAlive() || target.isSpectator() || !target.isPickable()) {
            return false;
        }
        return leftOwner || target != cachedOwner;
    }

    protected void onHit(HitResult result) {
        if (result.getType() == HitResult.Type.ENTITY) {
            onHitEntity((EntityHitResult) result);
        } else if (result.getType() == HitResult.Type.BLOCK) {
            onHitBlock((BlockHitResult) result);
        }
    }

    protected void onHitEntity(EntityHitResult result) {
    }

    protected void onHitBlock(BlockHitResult result) {
    }

    protected void flyAndHit() {
        HitResult hit = getHitResultOnMoveVector();
        if (hit.getType() != HitResult.Type.MISS) {
            onHit(hit);
        }
        if (hit.getType() == HitResult.Type.ENTITY && !isRemoved()) {
            hit = clipBlocks(position(), position().add(getDeltaMovement()));
            if (hit.getType() != HitResult.Type.MISS) {
                onHit(hit);
            }
        }
        if (!isRemoved()) {
            Vec3 to = hit.getType() == HitResult.Type.BLOCK ? hit.getLocation() : position().add(getDeltaMovement());
            setPos(to.x, to.y, to.z);
        }
    }

    protected HitResult getHitResultOnMoveVector() {
        Vec3 from = position();
        Vec3 motion = getDeltaMovement();
        Vec3 to = from.add(motion);
        HitResult best = clipBlocks(from, to);
        double bestT = best.getType() == HitResult.Type.MISS ? 1.0D : Math.sqrt(best.getLocation().distanceToSqr(from) / Math.max(1.0E-12D, motion.lengthSqr()));
        AABB sweep = getBoundingBox().expandTowards(motion).inflate(1.0D);
        for (Entity target : level().getEntities(this, sweep, this::canHitEntity)) {
            double t = clipBox(target.getBoundingBox().inflate(PICK_RADIUS), from, motion);
            if (t >= 0.0D && t <= bestT) {
                bestT = t;
                best = new EntityHitResult(target, from.add(motion.scale(t)));
            }
        }
        return best;
    }

    /**
     * Any block that blocks motion is hit as a whole cube here, unlike the real level clip, which
     * tests each block's own shape, so slabs, fences and similar blocks are hit differently.
     */
    private HitResult clipBlocks(Vec3 from, Vec3 to) {
        Vec3 d = to.subtract(from);
        int[] cell = {Mth.floor(from.x), Mth.floor(from.y), Mth.floor(from.z)};
        double[] start = {from.x, from.y, from.z};
        double[] delta = {d.x, d.y, d.z};
        int[] step = new int[3];
        double[] tMax = new double[3];
        double[] tDelta = new double[3];
        for (int a = 0; a < 3; a++) {
            step[a] = delta[a] > 0 ? 1 : delta[a] < 0 ? -1 : 0;
            tDelta[a] = step[a] == 0 ? Double.MAX_VALUE : 1.0D / Math.abs(delta[a]);
            double edge = step[a] > 0 ? cell[a] + 1 - start[a] : start[a] - cell[a];
            tMax[a] = step[a] == 0 ? Double.MAX_VALUE : edge * tDelta[a];
        }
        int lastAxis = -1;
        double t = 0.0D;
        while (t <= 1.0D) {
            BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
            BlockState state = level().getBlockState(pos);
            if (!state.isAir() && state.blocksMotion()) {
                Direction face = lastAxis < 0 ? Direction.UP : faceOf(lastAxis, -step[lastAxis]);
                return new BlockHitResult(from.add(d.scale(t)), face, pos, lastAxis < 0);
            }
            int a = tMax[0] < tMax[1] ? (tMax[0] < tMax[2] ? 0 : 2) : (tMax[1] < tMax[2] ? 1 : 2);
            t = tMax[a];
            cell[a] += step[a];
            tMax[a] += tDelta[a];
            lastAxis = a;
        }
        return BlockHitResult.miss(to, Direction.UP, new BlockPos(Mth.floor(to.x), Mth.floor(to.y), Mth.floor(to.z)));
    }

    private static Direction faceOf(int axis, int sign) {
        return switch (axis) {
            case 0 -> sign > 0 ? Direction.EAST : Direction.WEST;
            case 1 -> sign > 0 ? Direction.UP : Direction.DOWN;
            default -> sign > 0 ? Direction.SOUTH : Direction.NORTH;
        };
    }

    private static double clipBox(AABB box, Vec3 from, Vec3 motion) {
        double[] min = {box.minX, box.minY, box.minZ};
        double[] max = {box.maxX, box.maxY, box.maxZ};
        double[] o = {from.x, from.y, from.z};
        double[] d = {motion.x, motion.y, motion.z};
        double enter = 0.0D;
        double exit = 1.0D;
        for (int a = 0; a < 3; a++) {
            if (Math.abs(d[a]) < 1.0E-12D) {
                if (o[a] < min[a] || o[a] > max[a]) {
                    return -1.0D;
                }
            } else {
                double t1 = (min[a] - o[a]) / d[a];
                double t2 = (max[a] - o[a]) / d[a];
                enter = Math.max(enter, Math.min(t1, t2));
                exit = Math.min(exit, Math.max(t1, t2));
                if (enter > exit) {
                    return -1.0D;
                }
            }
        }
        return enter;
    }

    /**
     * Nothing is written here, unlike the real class, which saves the owner's UUID and whether the
     * projectile has left its owner, so this stub's owner is lost on save.
     */
    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
    }
}
