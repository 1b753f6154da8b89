// Stand-in of the host (Minecraft): the level's tick rate and whether the game is frozen.
package net.minecraft.world;

public class TickRateManager {
    private float tickrate = 20.0F;
    private boolean frozen;

    public float tickrate() {
        return tickrate;
    }

    public void setTickRate(float tickrate) {
        this.tickrate = Math.max(tickrate, 1.0F);
    }

    public boolean isFrozen() {
        return frozen;
    }

    public void setFrozen(boolean frozen) {
        this.frozen = frozen;
    }

    public boolean runsNormally() {
        return !frozen;
    }
}
