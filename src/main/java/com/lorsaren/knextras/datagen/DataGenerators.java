package com.lorsaren.knextras.datagen;

import com.lorsaren.knextras.CustomRecord;
import com.lorsaren.knextras.enchantment.ModEnchantments;
import com.lorsaren.knextras.worldgen.ModBiomeModifiers;
import com.lorsaren.knextras.worldgen.ModConfiguredFeatures;
import com.lorsaren.knextras.worldgen.ModPlacedFeatures;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Adds every data provider of the mod to the data run: the client assets, the loot tables, the tags
 * and the datapack entries.
 */
@EventBusSubscriber(modid = "lorsaren", bus = EventBusSubscriber.Bus.MOD)
public class DataGenerators {
    /**
     * Each bootstrap looks up the entries of the ones before it: placed features name the
     * configured lemon tree, and biome modifiers the placed one.
     */
    private static final RegistrySetBuilder DATAPACK_ENTRIES = new RegistrySetBuilder()
            .add(Registries.ENCHANTMENT, ModEnchantments::bootstrap)
            .add(Registries.CONFIGURED_FEATURE, ModConfiguredFeatures::bootstrap)
            .add(Registries.PLACED_FEATURE, ModPlacedFeatures::bootstrap)
            .add(NeoForgeRegistries.Keys.BIOME_MODIFIERS, ModBiomeModifiers::bootstrap)
            .add(Registries.JUKEBOX_SONG, DataGenerators::jukeboxSongs);

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        // The game's registries plus the entries above, so the tags and loot tables can name them.
        CompletableFuture<HolderLookup.Provider> lookupProvider = generator.addProvider(event.includeServer(),
                new DatapackBuiltinEntriesProvider(output, event.getLookupProvider(), DATAPACK_ENTRIES, Set.of("lorsaren")))
                .getRegistryProvider();

        generator.addProvider(event.includeClient(), new ModBlockStateProvider(output, existingFileHelper));
        generator.addProvider(event.includeClient(), new ModItemModelProvider(output, existingFileHelper));
        generator.addProvider(event.includeClient(), new ModLanguageProvider(output, "lorsaren", "en_us"));
        generator.addProvider(event.includeServer(), new LootTableProvider(output, Set.of(), List.of(
                new LootTableProvider.SubProviderEntry(ModBlockLootTableProvider::new, LootContextParamSets.BLOCK)), lookupProvider));
        generator.addProvider(event.includeServer(), new ModBlockTagProvider(output, lookupProvider, existingFileHelper));
        generator.addProvider(event.includeServer(), new ModEnchantmentTagProvider(output, lookupProvider, existingFileHelper));
    }

    /**
     * One song per record, under its disc's id: the sound event music_disc.<name>, the disc's
     * description key and the record's length. Each disc gives its own comparator signal, 1 to 15.
     */
    private static void jukeboxSongs(BootstrapContext<JukeboxSong> context) {
        HolderGetter<SoundEvent> sounds = context.lookup(Registries.SOUND_EVENT);
        for (int i = 0; i < CustomRecord.ALL_RECORDS.length; i++) {
            CustomRecord record = CustomRecord.ALL_RECORDS[i];
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath("lorsaren", record.getItemName());
            context.register(ResourceKey.create(Registries.JUKEBOX_SONG, id), new JukeboxSong(
                    sounds.getOrThrow(ResourceKey.create(Registries.SOUND_EVENT,
                            ResourceLocation.fromNamespaceAndPath("lorsaren", "music_disc." + record.name()))),
                    Component.translatable(id.toLanguageKey("item") + ".desc"),
                    record.getDurationSeconds(),
                    i % 15 + 1));
        }
    }
}
