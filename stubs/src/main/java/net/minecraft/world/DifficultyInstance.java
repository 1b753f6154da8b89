// Stand-in of the host (Minecraft): the local difficulty at a place and time.
package net.minecraft.world;

public class DifficultyInstance {
    private final Difficulty base;
    private final float effectiveDifficulty;

    public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonBrightness) {
        this.base = base;
        if (base == Difficulty.PEACEFUL) {
            this.effectiveDifficulty = 0.0F;
        } else {
            float world = Math.min(Math.max((levelTime - 72000L) / 1440000.0F, 0.0F), 1.0F) * 0.25F;
            float chunk = Math.min(Math.max(chunkInhabitedTime / 3600000.0F, 0.0F), 1.0F) * 0.75F;
            chunk += Math.min(moonBrightness * 0.25F, world);
            this.effectiveDifficulty = base.getId() * (0.75F + world + chunk);
        }
    }

    public Difficulty getDifficulty() {
        return base;
    }

}
