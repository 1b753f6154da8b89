// Stand-in of the host (Minecraft): keeps a ranged mob within range of its target and shoots at intervals.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class RangedAttackGoal extends Goal {
    private final Mob mob;
    private final RangedAttackMob rangedAttackMob;
    @Nullable
    private LivingEntity target;
    private int attackTime = -1;
    private final double speedModifier;
    private int seeTime;
    private final int attackIntervalMin;
    private final int attackIntervalMax;
    private final float attackRadius;
    private final float attackRadiusSqr;

    public RangedAttackGoal(RangedAttackMob rangedAttackMob, double speedModifier, int attackIntervalMin, int attackIntervalMax, float attackRadius) {
        if (!(rangedAttackMob instanceof Mob mob)) {
            throw new IllegalArgumentException("RangedAttackGoal requires Mob implements RangedAttackMob");
        }
        this.rangedAttackMob = rangedAttackMob;
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.attackIntervalMin = attackIntervalMin;
        this.attackIntervalMax = attackIntervalMax;
        this.attackRadius = attackRadius;
        this.attackRadiusSqr = attackRadius * attackRadius;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        LivingEntity current = mob.getTarget();
        if (current != null && current.isAlive()) {
            target = current;
            return true;
        }
        return false;
    }

    @Override
    public boolean canContinueToUse() {
        return canUse() || target != null && target.isAlive() && !mob.getNavigation().isDone();
    }

    @Override
    public void stop() {
        target = null;
        seeTime = 0;
        attackTime = -1;
    }

    @Override
    public void tick() {
        if (target == null) {
            return;
        }
        double distSqr = mob.distanceToSqr(target.getX(), target.getY(), target.getZ());
        boolean canSee = mob.hasLineOfSight(target);
        seeTime = canSee ? seeTime + 1 : 0;
        if (distSqr <= attackRadiusSqr && seeTime >= 5) {
            mob.getNavigation().stop();
        } else {
            mob.getNavigation().moveTo(target, speedModifier);
        }
        mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
        float fraction = (float) Math.sqrt(distSqr) / attackRadius;
        if (--attackTime == 0) {
            if (!canSee) {
                return;
            }
            rangedAttackMob.performRangedAttack(target, Math.max(0.1F, Math.min(1.0F, fraction)));
            attackTime = (int) Math.floor(fraction * (attackIntervalMax - attackIntervalMin) + attackIntervalMin);
        } else if (attackTime < 0) {
            attackTime = (int) Math.floor(attackIntervalMin + fraction * (attackIntervalMax - attackIntervalMin));
        }
    }
}
