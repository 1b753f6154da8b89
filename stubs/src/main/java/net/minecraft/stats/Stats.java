// Stand-in of the host (Minecraft): the statistic types the mod uses.
package net.minecraft.stats;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Stats {
    public static final StatType<ResourceLocation> CUSTOM = new StatType<>(BuiltInRegistries.CUSTOM_STAT);

    private Stats() {
    }
}
