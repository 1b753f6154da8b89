package com.lorsaren.knextras.entity.ai.goal;

import com.lorsaren.knextras.entity.ai.ICanDance;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Lets a group of mobs of {@link #partnerType} gather around a shared centre and dance together.
 *
 * <p>Detection: when {@link #canUse} runs, scan the bounding box inflated by {@link #searchRadius}
 * for other mobs of {@link #partnerType} (that are alive and on the ground). If at least
 * {@link #minPartners} others are present, the group forms. The shared "centre" of the group is the
 * average of all member positions.</p>
 *
 * <p>Positioning: members close enough to the centre stand in place and dance; anyone further out
 * walks towards a spot {@link #RING_RADIUS} from the centre along its current direction.</p>
 */

public class GroupDanceGoal<E extends Mob & ICanDance> extends Goal {

    /** Distance (in blocks) a dancer walking in aims to stand from the group centre. */
    private static final double RING_RADIUS = 1.8;

    /** One in this many {@link #canUse} checks may start a dance. */
    private static final int START_CHANCE = 300;

    /** Block radius scanned around the dancer when looking for group members. */
    private final double searchRadius;

    /** Minimum number of OTHER mobs required (besides this one) before a dance forms. */
    private final int minPartners;

    /** How long, in ticks, the dance lasts once started. */
    private final int danceTicks;

    private final E mob;
    private final Class<E> partnerType;

    /** Shared group centre, updated each tick from nearby members. */
    private Vec3 centre;

    /** Remaining dance ticks. */
    private int ticksLeft;

    /**
     * A minPartners of 0 lets a lone mob dance, since findCentre then never fails.
     */
    public GroupDanceGoal(E mob, Class<E> partnerType, double searchRadius, int minPartners, int danceTicks) {
        this.mob = mob;
        this.partnerType = partnerType;
        this.searchRadius = searchRadius;
        this.minPartners = minPartners;
        this.danceTicks = danceTicks;
        // MOVE and LOOK stop other goals needing either control from running during the dance.
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        // Only trigger sometimes (non-critical behaviour)
        if (mob.getRandom().nextInt(START_CHANCE) != 0) {
            return false;
        }

        Vec3 found = findCentre();
        if (found == null) {
            return false;
        }
        this.centre = found;
        return true;
    }

    @Override
    public boolean canContinueToUse() {
        if (ticksLeft <= 0) {
            return false;
        }
        // Keep dancing while there are still enough partners around; this also re-captures the centre.
        Vec3 found = findCentre();
        // Falling below minPartners ends the dance before ticksLeft runs out.
        if (found == null) {
            return false;
        }
        this.centre = found;
        return true;
    }

    @Override
    public void start() {
        this.ticksLeft = danceTicks;
    }

    @Override
    public void stop() {
        this.ticksLeft = 0;
        this.centre = null;
        // Clears the dancing flag that tick() may have left set.
        this.mob.setDancing(false);
        mob.getNavigation().stop();
    }

    @Override
    public void tick() {
        ticksLeft--;
        if (centre == null) {
            return;
        }

        // Keep facing toward the centre of the dance circle
        mob.getLookControl().setLookAt(centre.x, centre.y + mob.getEyeHeight(), centre.z);

        // Maximum distance from the centre at which the mob stands still and dances.
        double slack = 2.3;
        // Too far away: walk back towards the ring, otherwise stand still and dance.
        if (mob.position().distanceToSqr(centre) > slack * slack) {
            // Slack 2.3 exceeds RING_RADIUS 1.8, so a mob reaching its ring spot lands inside the
            // slack and dances instead of walking on.
            Vec3 outward = mob.position().subtract(centre);
            Vec3 spot;
            // A squared length under 1.0E-4 means within 0.01 blocks, too short a direction to
            // normalise.
            if (outward.lengthSqr() < 1.0E-4) {
                spot = centre; // dead centre - just stand on it
            } else {
                spot = centre.add(outward.normalize().scale(RING_RADIUS));
            }
            mob.getNavigation().moveTo(spot.x, spot.y, spot.z, 1.0);
            this.mob.setDancing(false);
        } else {
            mob.getNavigation().stop();
            this.mob.setDancing(true);
        }
    }

    /**
     * Finds the average position of this mob and the nearby dance partners.
     *
     * @return the group's centre point, or {@code null} if there aren't enough partners nearby.
     */
    private Vec3 findCentre() {
        // Inflating the box scans a cuboid, so partners in its corners can be further than
        // searchRadius away.
        AABB box = mob.getBoundingBox().inflate(searchRadius);
        List<E> partners = mob.level().getEntitiesOfClass(partnerType,
                box,
                other -> other != mob && other.isAlive() && other.onGround());

        // Only partners must be alive and grounded; this mob itself is not checked.
        if (partners.size() < minPartners) {
            return null;
        }

        // Average position of every member (self + partners) = shared centre of the formation.
        Vec3 sum = mob.position();
        for (E partner : partners) {
            sum = sum.add(partner.position());
        }
        // Self counts in the average: self at x 0 with partners at 3 and 6 gives centre x 3.
        return sum.scale(1.0 / (partners.size() + 1));
    }
}
