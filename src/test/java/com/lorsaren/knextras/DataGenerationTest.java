/*
 * Runs one data generation pass into a temporary folder before any test, then reads the written
 * JSON back to check language entries, block states, models, loot tables, tags, the enchantment,
 * worldgen features, biome modifiers and jukebox songs. Both tests share the game loaded in the
 * static field, so the @BeforeAll step must finish before either runs. The second test reads the
 * loaded game's registries rather than the files.
 */
package com.lorsaren.knextras;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.JukeboxSong;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.standin.DataGen;
import net.neoforged.standin.ModLoading;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 21: one data run writes the assets, loot tables, tags and datapack entries of the mod. */
class DataGenerationTest {
    @TempDir
    static Path out;
    static ModLoading.Loaded game;

    @BeforeAll
    static void run() {
        game = ModLoading.load(Dist.CLIENT);
        // The data run writes every file under out, and every read below resolves its path against
        // it, so a file the run did not write fails the test with an exception from
        // Files.readString rather than with an assertion.
        DataGen.run(game.container(), out);
    }

    static JsonObject read(String path) throws IOException {
        // Parses the whole file as one JSON object; getAsJsonObject throws if the top level is an
        // array or a primitive.
        return JsonParser.parseString(Files.readString(out.resolve(path))).getAsJsonObject();
    }

    static long files(String dir) throws IOException {
        // Files.list holds an open directory handle, so try-with-resources closes it; the count
        // covers direct entries only, not nested folders.
        try (Stream<Path> list = Files.list(out.resolve(dir))) {
            return list.count();
        }
    }

    @Test
    void oneRunWritesEveryKindOfData() throws IOException {
        JsonObject lang = read("assets/lorsaren/lang/en_us.json");
        assertEquals("Teal Bricks Wall", lang.get("block.lorsaren.bricks_teal_wall").getAsString());
        // Counts language keys by their prefix, so each alphanumeric sign block must have its own
        // translated name.
        assertEquals(45, lang.keySet().stream().filter(k -> k.startsWith("block.lorsaren.alphanumeric_sign_")).count());
        JsonObject sign = read("assets/lorsaren/blockstates/alphanumeric_sign_q.json").getAsJsonObject("variants");
        // Each variant key pairs a face with a facing, as the two keys checked below show.
        assertEquals(12, sign.size());
        // Gson parses the single-quoted JSON leniently, and JsonObject equality compares members,
        // not key order, so the model and both rotations must match exactly.
        assertEquals(JsonParser.parseString("{'model':'lorsaren:block/alphanumeric_sign_q','x':270,'y':180}"),
                sign.get("face=floor,facing=north"));
        assertEquals(JsonParser.parseString("{'model':'lorsaren:block/alphanumeric_sign_q','y':90}"), sign.get("face=wall,facing=east"));
        assertEquals("lorsaren:block/lemon_leaves_fruit", read("assets/lorsaren/blockstates/lemon_leaves.json")
                .getAsJsonObject("variants").getAsJsonObject("lemons=true").get("model").getAsString());
        assertEquals(18, read("assets/lorsaren/blockstates/evan_sponge.json").getAsJsonArray("multipart").size());
        assertTrue(Files.exists(out.resolve("assets/lorsaren/models/item/incomplete_minerbeard.json")));
        JsonObject lavaBox = read("assets/lorsaren/models/block/evan_sponge_lava_1.json").getAsJsonArray("elements").get(0).getAsJsonObject();
        // Index 1 of "to" and "from" is the y coordinate, so the lava box must rise above its
        // bottom rather than be flat or inverted.
        assertTrue(lavaBox.getAsJsonArray("to").get(1).getAsFloat() > lavaBox.getAsJsonArray("from").get(1).getAsFloat());

        // The same number as the mod's blocks asserted in StartTest.
        assertEquals(325, files("data/lorsaren/loot_table/blocks"));
        assertEquals(2, read("data/lorsaren/loot_table/blocks/lemon_leaves.json").getAsJsonArray("pools").size());
        assertEquals(32, read("data/minecraft/tags/block/walls.json").getAsJsonArray("values").size());
        // Comparing the array's text checks that the enchantment is the only value in the tag,
        // written in exactly this form.
        assertEquals("[\"lorsaren:miners_might\"]", read("data/minecraft/tags/enchantment/treasure.json").get("values").toString());

        JsonObject enchantment = read("data/lorsaren/enchantment/miners_might.json").getAsJsonObject("definition");
        assertEquals(6, enchantment.get("max_level").getAsInt());
        assertEquals("[\"head\"]", enchantment.get("slots").toString());
        assertEquals("lorsaren:lemon_tree", read("data/lorsaren/worldgen/placed_feature/lemon_placed.json").get("feature").getAsString());
        assertTrue(Files.exists(out.resolve("data/lorsaren/worldgen/configured_feature/lemon_tree.json")));
        assertEquals(2, files("data/lorsaren/neoforge/biome_modifier"));
        assertEquals(15, files("data/lorsaren/jukebox_song"));
        JsonObject song = read("data/lorsaren/jukebox_song/music_disc_brain_dance.json");
        assertEquals("lorsaren:music_disc.brain_dance", song.get("sound_event").getAsString());
        assertEquals("item.lorsaren.music_disc_brain_dance.desc", song.getAsJsonObject("description").get("translate").getAsString());
        assertEquals(214, song.get("length_in_seconds").getAsInt());
    }

    /** Job 19: each record plays its own song, whose sound is the record's registered sound event. */
    @Test
    void recordsPlayTheirOwnSongs() {
        // Each record is looked up by its item name in the lorsaren namespace.
        for (CustomRecord record : CustomRecord.ALL_RECORDS) {
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath("lorsaren", record.getItemName());
            // The JUKEBOX_PLAYABLE component holds only a key into the song registry; it is
            // resolved below against the level's registries, which hold the datapack entries.
            ResourceKey<JukeboxSong> song = BuiltInRegistries.ITEM.get(id).components().get(DataComponents.JUKEBOX_PLAYABLE);
            JukeboxSong played = game.level().registryAccess().lookupOrThrow(Registries.JUKEBOX_SONG).getOrThrow(song).value();
            // assertSame requires the very registered sound event whose path is "music_disc."
            // followed by the record's name().
            assertSame(BuiltInRegistries.SOUND_EVENT.get(id.withPath("music_disc." + record.name())), played.soundEvent().value());
            // The song's length must equal the duration the record declares, in seconds.
            assertEquals(record.getDurationSeconds(), played.lengthInSeconds());
        }
    }
}
