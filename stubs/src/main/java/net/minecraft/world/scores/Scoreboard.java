// Stand-in of the host (Minecraft): objectives and the per-holder scores in them.
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class Scoreboard {
    private final Map<String, Objective> objectives = new LinkedHashMap<>();

    private final Map<String, Map<Objective, Integer>> scores = new HashMap<>();

    @Nullable
    public Objective getObjective(@Nullable String name) {
        return name == null ? null : objectives.get(name);
    }

    /**
     * numberFormat is ignored here; Minecraft's Scoreboard stores it on the objective.
     */
    public Objective addObjective(String name, ObjectiveCriteria criteria, Component displayName,
                                  ObjectiveCriteria.RenderType renderType, boolean displayAutoUpdate,
                                  @Nullable Object numberFormat) {
        if (objectives.containsKey(name)) {
            throw new IllegalArgumentException("An objective with the name '" + name + "' already exists!");
        }
        Objective objective = new Objective(this, name, criteria, displayName, renderType, displayAutoUpdate);
        objectives.put(name, objective);
        return objective;
    }

    public ScoreAccess getOrCreatePlayerScore(ScoreHolder holder, Objective objective) {
        String name = holder.getScoreboardName();
        scores.computeIfAbsent(name, k -> new HashMap<>()).putIfAbsent(objective, 0);
        return new ScoreAccess() {
            @Override
            public int get() {
                return scores.getOrDefault(name, Map.of()).getOrDefault(objective, 0);
            }

            @Override
            public void set(int value) {
                // Only stores the value; Minecraft's score access also notifies the scoreboard of
                // the change.
                scores.computeIfAbsent(name, k -> new HashMap<>()).put(objective, value);
            }
        };
    }
}
