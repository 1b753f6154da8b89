// Stand-in of the host (NeoForge): keys of NeoForge's own registries.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.world.BiomeModifier;

public final class NeoForgeRegistries {
    private NeoForgeRegistries() {
    }

    /**
     * Only the biome modifier key is defined here; NeoForge's Keys also holds the keys of its
     * other registries.
     */
    public static final class Keys {
        public static final ResourceKey<Registry<BiomeModifier>> BIOME_MODIFIERS =
                ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("neoforge", "biome_modifier"));

        private Keys() {
        }
    }
}
