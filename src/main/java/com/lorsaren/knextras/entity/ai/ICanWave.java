package com.lorsaren.knextras.entity.ai;

/**
 * LookAtMobAndWaveGoal calls wave() at most once per look.
 */
public interface ICanWave {
    // Start the wave animation.
    void wave();
}
