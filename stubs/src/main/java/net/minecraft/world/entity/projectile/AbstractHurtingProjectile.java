// Stand-in of the host (Minecraft): a projectile that flies straight and keeps accelerating (fireballs).
package net.minecraft.world.entity.projectile;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractHurtingProjectile extends Projectile {
    public double accelerationPower = 0.1D;

    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) {
        super(type, level);
    }

    public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, double x, double y, double z, Vec3 movement, Level level) {
        this(type, level);
        moveTo(x, y, z, getYRot(), getXRot());
        assignDirectionalMovement(movement, accelerationPower);
    }

    public AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, LivingEntity owner, Vec3 movement, Level level) {
        this(type, owner.getX(), owner.getY(), owner.getZ(), movement, level);
        setOwner(owner);
        setRot(owner.getYRot(), owner.getXRot());
    }

    private void assignDirectionalMovement(Vec3 movement, double power) {
        setDeltaMovement(movement.normalize().scale(power));
        hasImpulse = true;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    /**
     * The real fireball also discards itself once its owner is removed or its chunk is not loaded;
     * this stub never does.
     */
    @Override
    public void tick() {
        super.tick();
        flyAndHit();
        if (isRemoved()) {
            return;
        }
        Vec3 v = getDeltaMovement();
        float inertia = isInWater() ? 0.8F : getInertia();
        setDeltaMovement(v.add(v.normalize().scale(accelerationPower)).scale(inertia));
        if (level().isClientSide()) {
            level().addParticle(getTrailParticle(), getX(), getY() + 0.5D, getZ(), 0.0D, 0.0D, 0.0D);
        }
    }

    protected float getInertia() {
        return 0.95F;
    }

    protected ParticleOptions getTrailParticle() {
        return ParticleTypes.SMOKE;
    }
}
