// Stand-in of the host (Minecraft): the known feature flags.
package net.minecraft.world.flag;

import java.util.Set;

public final class FeatureFlagRegistry {
    private final FeatureFlagSet all;

    public FeatureFlagRegistry(Set<String> names) {
        this.all = new FeatureFlagSet(names);
    }

    public FeatureFlagSet allFlags() {
        return all;
    }
}
