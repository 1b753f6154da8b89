// Stand-in of the host (Minecraft): the spawn placement types the mod names.
package net.minecraft.world.entity;

public interface SpawnPlacementTypes {
    SpawnPlacementType ON_GROUND = new SpawnPlacementType() {
    };
}
