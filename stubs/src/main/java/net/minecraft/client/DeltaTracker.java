// Stand-in of the host (Minecraft): how far the game is between two ticks.
package net.minecraft.client;

public interface DeltaTracker {
    float getGameTimeDeltaPartialTick(boolean runsNormally);

    /** The client's timer; the host sets the partial tick of the frame being drawn. */
    class Timer implements DeltaTracker {
        private float partialTick;

        @Override
        public float getGameTimeDeltaPartialTick(boolean runsNormally) {
            return partialTick;
        }

        public void setPartialTick(float partialTick) {
            this.partialTick = partialTick;
        }
    }
}
