// Stand-in of the host (Minecraft): where in the world a mob of a type may be placed when it spawns.
package net.minecraft.world.entity;

public interface SpawnPlacementType {
}
