// Stand-in of the host (Minecraft): the placement modifiers the game's vegetation (trees) uses.
package net.minecraft.data.worldgen.placement;

import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public final class VegetationPlacements {
    private VegetationPlacements() {
    }

    public static List<PlacementModifier> treePlacement(PlacementModifier count, Block sapling) {
        // Same order as the game's tree placement, but built as named records rather than the
        // game's modifier objects.
        return List.of(count,
                new PlacementUtils.Modifier("minecraft:in_square", List.of()),
                new PlacementUtils.Modifier("minecraft:surface_water_depth_filter", List.of(0)),
                new PlacementUtils.Modifier("minecraft:heightmap", List.of("OCEAN_FLOOR")),
                new PlacementUtils.Modifier("minecraft:biome", List.of()),
                new PlacementUtils.Modifier("minecraft:block_predicate_filter", List.of("minecraft:would_survive", sapling.defaultBlockState())));
    }
}
