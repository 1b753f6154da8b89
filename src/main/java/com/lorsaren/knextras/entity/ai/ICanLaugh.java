package com.lorsaren.knextras.entity.ai;

/**
 * LookAtMobAndLaughGoal calls laugh() at most once per look.
 */
public interface ICanLaugh {
    // Start the laugh animation.
    void laugh();
}
