/*
 * Supplies the biome modifiers for datagen bootstrap: one adds Mushroom Spirit spawns to
 * mushroom-tagged biomes, and the other places the lemon tree feature in flower forests. Both
 * select their biomes through tags, and getOrThrow stops bootstrap if a referenced tag or feature
 * cannot be found.
 */
package com.lorsaren.knextras.worldgen;

import com.lorsaren.knextras.entity.KNEntityTypes;

import java.util.List;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.BiomeModifiers;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Biome modifier registration keys and bootstrap data.
 */
public final class ModBiomeModifiers {
    /** Adds Mushroom Spirit to mushroom biomes. */
    public static final ResourceKey<BiomeModifier> ADD_SPAWN_MUSHROOM_SPIRIT = key("add_spawn_mushroom_spirit");
    public static final ResourceKey<BiomeModifier> ADD_LEMON_TREE = key("add_lemon_tree");

    private ModBiomeModifiers() {
    }

    /**
     * Creates a biome modifier resource key for this mod.
     *
     * @param path modifier id path
     * @return biome modifier key
     */
    private static ResourceKey<BiomeModifier> key(String path) {
        // Keys are created in NeoForge's biome modifier registry under the lorsaren namespace.
        return ResourceKey.create(NeoForgeRegistries.Keys.BIOME_MODIFIERS, ResourceLocation.fromNamespaceAndPath(
                "lorsaren", path));
    }

    /**
     * Registers modifier definitions for bootstrap.
     *
     * @param context bootstrap context
     */
    public static void bootstrap(BootstrapContext<BiomeModifier> context) {
        HolderGetter<Biome> biomes = context.lookup(Registries.BIOME);
        // Spawn weight 10 with groups of 2 to 4 mobs; the modifier takes the spawn category from
        // the entity type itself.
        context.register(ADD_SPAWN_MUSHROOM_SPIRIT, new BiomeModifiers.AddSpawnsBiomeModifier(biomes.getOrThrow(
                Tags.Biomes.IS_MUSHROOM), List.of(new MobSpawnSettings.SpawnerData(KNEntityTypes.MUSHROOM_SPIRIT.get(),
                10, 2, 4))));
        HolderGetter<PlacedFeature> placedFeatures = context.lookup(Registries.PLACED_FEATURE);
        // LEMON_PLACED_KEY must already be available in the placed-feature lookup or getOrThrow
        // fails, and the VEGETAL_DECORATION step places the tree alongside other plant decoration.
        context.register(ADD_LEMON_TREE, new BiomeModifiers.AddFeaturesBiomeModifier(biomes.getOrThrow(
                Tags.Biomes.IS_FLOWER_FOREST), HolderSet.direct(placedFeatures.getOrThrow(ModPlacedFeatures.LEMON_PLACED_KEY)),
                GenerationStep.Decoration.VEGETAL_DECORATION));
    }
}
