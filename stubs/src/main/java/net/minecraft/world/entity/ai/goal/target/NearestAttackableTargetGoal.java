// Stand-in of the host (Minecraft): makes the nearest entity of a kind within follow range the mob's target.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;
    private final boolean mustSee;
    private T target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this.mob = mob;
        this.targetType = targetType;
        this.mustSee = mustSee;
        setFlags(EnumSet.of(Flag.TARGET));
    }

    private double range() {
        return mob.getAttributeValue(Attributes.FOLLOW_RANGE);
    }

    // Invulnerable (creative) players are never targets.
    private boolean valid(LivingEntity e) {
        return e != mob && e.isAlive() && !(e instanceof Player p && p.getAbilities().invulnerable) && mob.distanceToSqr(e) <= range() * range();
    }

    @Override
    public boolean canUse() {
        // Searches on every call; by default, Minecraft's goal searches only on a random one call
        // in ten.
        target = mob.level().getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(range(), 4.0D, range()),
                e -> valid(e) && (!mustSee || mob.hasLineOfSight(e))).stream().min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
        return target != null;
    }

    @Override
    public boolean canContinueToUse() {
        return mob.getTarget() != null && valid(mob.getTarget());
    }

    @Override
    public void start() {
        mob.setTarget(target);
    }

    @Override
    public void stop() {
        mob.setTarget(null);
    }
}
