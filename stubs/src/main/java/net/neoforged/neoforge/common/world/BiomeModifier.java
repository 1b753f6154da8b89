// Stand-in of the host (NeoForge): a change the game makes to biomes as it loads them (e.g. adds spawns or features).
package net.neoforged.neoforge.common.world;

public interface BiomeModifier {
}
