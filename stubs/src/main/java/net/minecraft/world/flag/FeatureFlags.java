// Stand-in of the host (Minecraft): the vanilla feature flags.
package net.minecraft.world.flag;

import java.util.Set;

public final class FeatureFlags {
    public static final FeatureFlagRegistry REGISTRY =
            new FeatureFlagRegistry(Set.of("minecraft:vanilla", "minecraft:bundle", "minecraft:trade_rebalance"));
    public static final FeatureFlagSet DEFAULT_FLAGS = new FeatureFlagSet(Set.of("minecraft:vanilla"));

    private FeatureFlags() {
    }
}
