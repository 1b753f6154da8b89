// Stand-in of the host (Minecraft): places a tree's leaves around the trunk's top.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import net.minecraft.util.valueproviders.IntProvider;

public abstract class FoliagePlacer {
    public final IntProvider radius;
    public final IntProvider offset;

    protected FoliagePlacer(IntProvider radius, IntProvider offset) {
        this.radius = radius;
        this.offset = offset;
    }

    /** How many layers of leaves go below the one on top of the trunk. */
    public abstract int foliageHeight();
}
