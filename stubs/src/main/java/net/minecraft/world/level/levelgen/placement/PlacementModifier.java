// Stand-in of the host (Minecraft): one step of deciding where a placed feature goes (count, spread, filters).
package net.minecraft.world.level.levelgen.placement;

public interface PlacementModifier {
}
