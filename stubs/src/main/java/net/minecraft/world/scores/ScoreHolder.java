// Stand-in of the host (Minecraft): something with a score on a scoreboard (an entity or a name).
package net.minecraft.world.scores;

public interface ScoreHolder {
    String getScoreboardName();
}
