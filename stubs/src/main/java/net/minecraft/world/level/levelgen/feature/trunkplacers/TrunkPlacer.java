// Stand-in of the host (Minecraft): places a tree's trunk (height base + random(0..a) + random(0..b)).
package net.minecraft.world.level.levelgen.feature.trunkplacers;

public abstract class TrunkPlacer {
    public final int baseHeight;
    public final int heightRandA;
    public final int heightRandB;

    protected TrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        this.baseHeight = baseHeight;
        this.heightRandA = heightRandA;
        this.heightRandB = heightRandB;
    }
}
