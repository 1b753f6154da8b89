/*
 * Extends the vanilla look-at goal so that a mob watching a living target may wave once per look
 * session, after a random delay.
 */
package com.lorsaren.knextras.entity.ai.goal;

import com.lorsaren.knextras.entity.ai.ICanWave;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;

public class LookAtMobAndWaveGoal<E extends Mob & ICanWave> extends LookAtPlayerGoal {

    private final float waveProbability;
    private int waveDelay;

    public LookAtMobAndWaveGoal(E entity, Class<? extends LivingEntity> pLookAtType, float pLookDistance, float waveProbability) {
        super(entity, pLookAtType, pLookDistance);
        this.waveProbability = waveProbability;
    }

    @Override
    public void start() {
        super.start();
        // The raw delay is 5 to 24 ticks, scaled by adjustedTickDelay.
        this.waveDelay = this.adjustedTickDelay(5 + this.mob.getRandom().nextInt(20));
    }

    @Override
    public void stop() {
        super.stop();
        this.waveDelay = 0;
    }

    @Override
    public void tick() {
        super.tick();
        // The delay ticks down only while the target is alive. The wave can fire only when it
        // reaches exactly 0 and nextFloat in [0, 1) is under waveProbability; the cast holds
        // because E must implement ICanWave.
        if (this.lookAt != null && this.lookAt.isAlive()) {
            waveDelay--;
            if (waveDelay == 0 && mob.getRandom().nextFloat() < waveProbability) {
                ((ICanWave) mob).wave();
            }
        }
    }

}
