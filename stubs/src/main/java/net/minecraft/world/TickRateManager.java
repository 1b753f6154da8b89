// Stand-in of the host (Minecraft): the level's tick rate and whether the game is frozen.
package net.minecraft.world;

public class TickRateManager {
    private float tickrate = 20.0F;
    private boolean frozen;

    public float tickrate() {
        return tickrate;
    }

    public boolean runsNormally() {
        return !frozen;
    }
}
