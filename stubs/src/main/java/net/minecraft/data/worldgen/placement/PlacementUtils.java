// Stand-in of the host (Minecraft): helpers to register placed features and make common placement modifiers.
package net.minecraft.data.worldgen.placement;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public final class PlacementUtils {
    private PlacementUtils() {
    }

    public static void register(BootstrapContext<PlacedFeature> context, ResourceKey<PlacedFeature> key,
                                Holder<ConfiguredFeature<?, ?>> feature, List<PlacementModifier> placement) {
        context.register(key, new PlacedFeature(feature, List.copyOf(placement)));
    }

    public static PlacementModifier countExtra(int count, float extraChance, int extraCount) {
        float inverse = 1.0F / extraChance;
        if (Math.abs(inverse - (int) inverse) > 1.0E-5F) {
            throw new IllegalStateException("Chance data cannot be represented as list weight");
        }
        // Keeps raw arguments; the game counts from a weighted list: count at weight 1/extraChance
        // - 1, count + extraCount at weight 1.
        return new Modifier("minecraft:count", List.of(count, extraChance, extraCount));
    }

    record Modifier(String type, List<Object> settings) implements PlacementModifier {
    }
}
