// Stand-in of the host (Minecraft): the level's tick rate and whether the game is frozen.
package net.minecraft.world;

public class TickRateManager {
    public boolean runsNormally() {
        return true;
    }
}
