// Stand-in of the host (Minecraft): after being hurt, the mob runs to a random nearby spot.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class PanicGoal extends Goal {
    protected final PathfinderMob mob;
    protected final double speedModifier;
    protected double posX;
    protected double posY;
    protected double posZ;

    public PanicGoal(PathfinderMob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        // Only a last attacker starts the panic in this stub; in Minecraft, burning or freezing
        // does too.
        if (mob.getLastHurtByMob() == null) {
            return false;
        }
        Vec3 pos = RandomPositions.landPos(mob, 5, 4);
        if (pos == null) {
            return false;
        }
        posX = pos.x;
        posY = pos.y;
        posZ = pos.z;
        return true;
    }

    @Override
    public void start() {
        mob.getNavigation().moveTo(posX, posY, posZ, speedModifier);
    }

    @Override
    public boolean canContinueToUse() {
        return !mob.getNavigation().isDone();
    }
}
