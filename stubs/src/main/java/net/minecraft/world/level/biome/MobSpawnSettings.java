// Stand-in of the host (Minecraft): the mob spawns of a biome.
package net.minecraft.world.level.biome;

import net.minecraft.world.entity.EntityType;

public final class MobSpawnSettings {
    private MobSpawnSettings() {
    }

    /** A mob that spawns in groups of minCount..maxCount, picked by weight. */
    public record SpawnerData(EntityType<?> type, int weight, int minCount, int maxCount) {
    }
}
