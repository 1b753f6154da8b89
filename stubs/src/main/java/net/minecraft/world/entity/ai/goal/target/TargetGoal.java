// Stand-in of the host (Minecraft): the base of goals that choose a mob's target.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public abstract class TargetGoal extends Goal {
    protected final Mob mob;
    protected final boolean mustSee;

    public TargetGoal(Mob mob, boolean mustSee) {
        this.mob = mob;
        this.mustSee = mustSee;
    }

    @Override
    public boolean canContinueToUse() {
        LivingEntity target = mob.getTarget();
        if (target == null || !canAttack(target)) {
            return false;
        }
        double range = getFollowDistance();
        return mob.distanceToSqr(target) <= range * range;
    }

    protected double getFollowDistance() {
        return mob.getAttributes().hasAttribute(Attributes.FOLLOW_RANGE) ? mob.getAttributeValue(Attributes.FOLLOW_RANGE) : 16.0D;
    }

    protected boolean canAttack(LivingEntity target) {
        if (target == mob || !target.isAlive() || !target.isAttackable() || target.isSpectator()) {
            return false;
        }
        if (target instanceof Player player && (player.isCreative() || player.getAbilities().invulnerable)) {
            return false;
        }
        return !mustSee || mob.hasLineOfSight(target);
    }

    @Override
    public void stop() {
        mob.setTarget(null);
    }
}
