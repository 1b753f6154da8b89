/*
 * Extends the vanilla look-at goal so that a mob watching a living target may laugh after a short
 * random delay. It gets at most one chance per look session.
 */
package com.lorsaren.knextras.entity.ai.goal;

import com.lorsaren.knextras.entity.ai.ICanLaugh;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;

public class LookAtMobAndLaughGoal<E extends Mob & ICanLaugh> extends LookAtPlayerGoal {

    private final float laughProbability;
    private int laughDelay;

    public LookAtMobAndLaughGoal(E entity, Class<? extends LivingEntity> pLookAtType, float pLookDistance, float laughProbability) {
        super(entity, pLookAtType, pLookDistance);
        this.laughProbability = laughProbability;
    }

    @Override
    public void start() {
        super.start();
        // The raw delay is 5 to 24 ticks before adjustedTickDelay scales it.
        this.laughDelay = this.adjustedTickDelay(5 + this.mob.getRandom().nextInt(20));
    }

    @Override
    public void stop() {
        super.stop();
        this.laughDelay = 0;
    }

    @Override
    public void tick() {
        super.tick();
        // The countdown runs only while the target lives. A laugh is possible only on the tick it
        // hits exactly 0, when nextFloat in [0, 1) is below laughProbability, so 0 never laughs
        // and 1 always does.
        if (this.lookAt != null && this.lookAt.isAlive()) {
            laughDelay--;
            if (laughDelay == 0 && mob.getRandom().nextFloat() < laughProbability) {
                ((ICanLaugh) mob).laugh();
            }
        }
    }

}
