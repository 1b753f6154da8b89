// Stand-in of the host (Minecraft): the steps of world generation.
package net.minecraft.world.level.levelgen;

public final class GenerationStep {
    private GenerationStep() {
    }

    public enum Decoration {
        VEGETAL_DECORATION
    }
}
