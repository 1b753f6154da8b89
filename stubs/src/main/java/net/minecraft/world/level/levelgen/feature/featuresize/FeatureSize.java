// Stand-in of the host (Minecraft): how much free space a tree needs.
package net.minecraft.world.level.levelgen.feature.featuresize;

public abstract class FeatureSize {
}
