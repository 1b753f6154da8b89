// Stand-in of the host (Minecraft): why a mob is being spawned.
package net.minecraft.world.entity;

public enum MobSpawnType {
    NATURAL,
    CHUNK_GENERATION,
    MOB_SUMMONED,
    SPAWN_EGG
}
