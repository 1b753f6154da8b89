package com.lorsaren.knextras.entity.ai;

/**
 * StompBlockGoal only calls stomp() while the block below passes.
 */
public interface ICanStomp {
    // Start the stomp animation. A single stomp() call plays one stomp - the goal calls it
    // repeatedly to perform N stomps.
    void stomp();
}
