// Stand-in of the host (Minecraft): a named scoreboard objective.
package net.minecraft.world.scores;

import net.minecraft.network.chat.Component;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Has no setters and no criteria, render type or number format getters, unlike Minecraft's
 * Objective.
 */
public class Objective {
    private final Scoreboard scoreboard;
    private final String name;
    private final ObjectiveCriteria criteria;
    private Component displayName;
    private ObjectiveCriteria.RenderType renderType;
    private boolean displayAutoUpdate;

    public Objective(Scoreboard scoreboard, String name, ObjectiveCriteria criteria, Component displayName,
                     ObjectiveCriteria.RenderType renderType, boolean displayAutoUpdate) {
        this.scoreboard = scoreboard;
        this.name = name;
        this.criteria = criteria;
        this.displayName = displayName;
        this.renderType = renderType;
        this.displayAutoUpdate = displayAutoUpdate;
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public String getName() {
        return name;
    }

    public Component getDisplayName() {
        return displayName;
    }

    public boolean displayAutoUpdate() {
        return displayAutoUpdate;
    }

    @Override
    public String toString() {
        return "Objective{" + name + "}";
    }
}
