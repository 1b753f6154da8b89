package com.lorsaren.knextras.entity.ai;

/**
 * Entities whose attack animation starts from a single call.
 */
public interface ICanAttack {
    // Start the attack animation.
    void attack();
}
