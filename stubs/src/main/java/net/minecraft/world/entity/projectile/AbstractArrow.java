// Stand-in of the host (Minecraft): an arrow: flies under gravity and stops at what it hits.
package net.minecraft.world.entity.projectile;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    protected boolean inGround;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected double getDefaultGravity() {
        return 0.05D;
    }

    @Override
    public void tick() {
        super.tick();
        if (!inGround) {
            flyAndHit();
            Vec3 v = getDeltaMovement().scale(0.99D);
            setDeltaMovement(inGround ? Vec3.ZERO : new Vec3(v.x, v.y - getGravity(), v.z));
        }
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        inGround = true;
    }
}
