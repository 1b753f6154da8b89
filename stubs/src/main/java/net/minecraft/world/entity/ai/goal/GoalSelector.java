// Stand-in of the host (Minecraft): runs a mob's goals by priority, each holding the controls (flags) it uses.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike Minecraft's selector, this stub has no way to remove a goal or to disable a flag, so a
 * goal once added stays eligible.
 */
public class GoalSelector {
    private final List<WrappedGoal> availableGoals = new ArrayList<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

    public void addGoal(int priority, Goal goal) {
        availableGoals.add(new WrappedGoal(priority, goal));
        availableGoals.sort(Comparator.comparingInt(w -> w.priority));
    }

    public void tick() {
        for (WrappedGoal w : List.copyOf(availableGoals)) {
            if (w.running && !w.goal.canContinueToUse()) {
                w.stop();
            }
        }
        lockedFlags.values().removeIf(w -> !w.running);
        for (WrappedGoal w : List.copyOf(availableGoals)) {
            if (!w.running && canReplaceAll(w) && w.goal.canUse()) {
                for (Goal.Flag flag : w.goal.getFlags()) {
                    WrappedGoal other = lockedFlags.get(flag);
                    if (other != null && other.running) {
                        other.stop();
                    }
                    lockedFlags.put(flag, w);
                }
                w.start();
            }
        }
        for (WrappedGoal w : List.copyOf(availableGoals)) {
            if (w.running) {
                w.goal.tick();
            }
        }
    }

    private boolean canReplaceAll(WrappedGoal candidate) {
        for (Goal.Flag flag : candidate.goal.getFlags()) {
            WrappedGoal holder = lockedFlags.get(flag);
            if (holder != null && holder.running && !(holder.goal.isInterruptable() && candidate.priority < holder.priority)) {
                return false;
            }
        }
        return true;
    }

    private static final class WrappedGoal {
        final int priority;
        final Goal goal;
        boolean running;

        WrappedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        void start() {
            running = true;
            goal.start();
        }

        void stop() {
            running = false;
            goal.stop();
        }
    }
}
