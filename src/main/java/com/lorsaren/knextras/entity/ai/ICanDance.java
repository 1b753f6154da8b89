package com.lorsaren.knextras.entity.ai;

/**
 * GroupDanceGoal sets this true in place, false while walking.
 */
public interface ICanDance {
    /**
     * Toggles the entity's dancing state.
     */
    void setDancing(boolean dancing);
}
