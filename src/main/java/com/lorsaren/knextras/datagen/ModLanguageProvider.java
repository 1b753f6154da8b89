/*
 * Supplies one language file's entries during data generation. NeoForge's LanguageProvider calls
 * addTranslations, each add call stores a key-to-text pair, and the provider writes all pairs as a
 * JSON language file for the modid and locale given to the constructor. Names for the brick family
 * come from two loops over BrickColor.ALL, while every other entry is a fixed key and text pair.
 * Each key has to equal the id under which the item, block, entity, key binding or screen text is
 * looked up. Texts holding %s are filled by the caller with arguments in order.
 */
package com.lorsaren.knextras.datagen;

import com.lorsaren.knextras.block.BrickColor;

import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.LanguageProvider;

/**
 * Provides mod language file contents for mod items and blocks.
 */
public class ModLanguageProvider extends LanguageProvider {
    /**
     * modid and locale only choose where the provider writes its output. The keys below hard-code
     * the lorsaren prefix and never read modid. Every text here is English, so passing another
     * locale writes English text under that locale's name.
     */
    public ModLanguageProvider(PackOutput output, String modid, String locale) {
        super(output, modid, locale);
    }

    /**
     * Called once by the provider when data generation runs. NeoForge's add rejects a key that was
     * already added, so a new fixed entry must not reuse a key that the loops build for any color.
     */
    @Override
    protected void addTranslations() {

        // Keys are built from the BrickColor name methods under the literal "lorsaren" prefix,
        // not from the modid argument. They must match the registered ids, or the game shows the
        // raw key in place of the name.
        for(BrickColor color : BrickColor.ALL) {
            // The display name is read once per color and reused for all nine entries, so a
            // color's English name is set in one place in BrickColor.
            String name = color.englishName();
            // The item and block names share one English stem. For example, a color whose
            // englishName is "Red" gets "Red Brick", "Red Clay Ball" and "Red Bricks".
            add("item.lorsaren." + color.brickName(),  name + " Brick");
            add("item.lorsaren." + color.clayName(),  name + " Clay Ball");
            add("block.lorsaren." + color.bricksName(),  name + " Bricks");
            // The suffix passed to bricksName selects the variant key, and the display text
            // appends the matching English word. For a color named "Red" this line gives "Red
            // Bricks Wall". A new variant needs both a new suffix here and a matching registered
            // block.
            add("block.lorsaren." + color.bricksName("_wall"),  name + " Bricks Wall");
            add("block.lorsaren." + color.bricksName("_stair"),  name + " Bricks Stair");
            add("block.lorsaren." + color.bricksName("_slab"),  name + " Bricks Slab");
            add("block.lorsaren." + color.bricksName("_trapdoor"),  name + " Bricks Trapdoor");
            add("block.lorsaren." + color.bricksName("_pressure_plate"),  name + " Bricks Pressure Plate");
            add("block.lorsaren." + color.bricksName("_button"),  name + " Bricks Button");
        }
        // Doors use a separate loop because their text comes from doorEnglishName rather than name
        // plus a fixed suffix. The wording of door names is therefore decided in BrickColor, not
        // here.
        for (BrickColor color : BrickColor.ALL){
            add("block.lorsaren." + color.doorName(),  color.doorEnglishName());
        }

        /**
         * Creative Mode Tab
         **/
        add("creativemodetab.kevinnationtab", "Kevin Nation");

        /**
         * Music Discs
         **/
        add("item.lorsaren.music_disc_brain_dance", "Music Disc");
        // Each disc has a name key and the same key with .desc appended. All discs share the name
        // "Music Disc", so only the .desc text tells them apart. Renaming a disc's id means
        // changing both keys together.
        add("item.lorsaren.music_disc_brain_dance.desc", "Kevin MacLeod - Brain Dance");

        add("item.lorsaren.music_disc_miami_nights_extended_theme", "Music Disc");
        add("item.lorsaren.music_disc_miami_nights_extended_theme.desc", "Kevin MacLeod - Miami Nights");

        add("item.lorsaren.music_disc_the_cannery", "Music Disc");
        add("item.lorsaren.music_disc_the_cannery.desc", "Kevin MacLeod - The Cannery");

        add("item.lorsaren.music_disc_stick", "Music Disc");
        add("item.lorsaren.music_disc_stick.desc", "Kevin MacLeod - I Got A Stick");

        // Discs b through l use single-letter ids, so the key gives no hint of the track. The only
        // link between id and song is this pairing, which must stay in step with the registered
        // disc and its sound.
        add("item.lorsaren.music_disc_b", "Music Disc");
        add("item.lorsaren.music_disc_b.desc", "Kevin MacLeod - scp_x7x (6th Floor)");

        add("item.lorsaren.music_disc_c", "Music Disc");
        add("item.lorsaren.music_disc_c.desc", "Kevin MacLeod - Pop Goes the Weasel");

        add("item.lorsaren.music_disc_d", "Music Disc");
        add("item.lorsaren.music_disc_d.desc", "Kevin MacLeod - Mystery Sax");

        add("item.lorsaren.music_disc_e", "Music Disc");
        add("item.lorsaren.music_disc_e.desc", "Kevin MacLeod - Inspired");

        add("item.lorsaren.music_disc_f", "Music Disc");
        add("item.lorsaren.music_disc_f.desc", "Kevin MacLeod - Cognitive Dissonance");

        add("item.lorsaren.music_disc_g", "Music Disc");
        add("item.lorsaren.music_disc_g.desc", "Kevin MacLeod - Still Pickin");

        add("item.lorsaren.music_disc_h", "Music Disc");
        add("item.lorsaren.music_disc_h.desc", "Kevin MacLeod - The Entertainer");

        add("item.lorsaren.music_disc_i", "Music Disc");
        add("item.lorsaren.music_disc_i.desc", "Kevin MacLeod - Volatile Reaction");

        add("item.lorsaren.music_disc_j", "Music Disc");
        add("item.lorsaren.music_disc_j.desc", "Kevin MacLeod - Cruising for Goblins");

        add("item.lorsaren.music_disc_k", "Music Disc");
        add("item.lorsaren.music_disc_k.desc", "Kevin MacLeod - Le Grand Chase");

        add("item.lorsaren.music_disc_l", "Music Disc");
        add("item.lorsaren.music_disc_l.desc", "Gvidon - Guitar Electro Sport Trailer");

        /**
         * Decorative Items
         **/
        add("item.lorsaren.ravioli_dish", "Ravioli in Cream Sauce");
        // The key only has to match the registered id; the English text is free. That is why ids
        // such as minimush or mushroomfairy2xsize map to differently worded names.
        add("item.lorsaren.tiny_tree", "Tiny Tree");
        add("item.lorsaren.minimush", "Minimush");
        add("item.lorsaren.magehat", "Mage Hat");
        add("item.lorsaren.raqbits_cactus_hat", "Mini Cactus");
        add("item.lorsaren.mushroomfairy", "Mushroom Fairy");
        add("item.lorsaren.mushroomfairy2xsize", "Large Mushroom Fairy");
        add("item.lorsaren.purple_witch_hat", "Purple Witch Hat");
        add("item.lorsaren.red_witch_hat", "Red Witch Hat");
        add("item.lorsaren.green_witch_hat", "Green Witch Hat");
        add("item.lorsaren.hanging_joob", "Hanging Joob");
        add("item.lorsaren.hanging_brown_cat", "Hanging Brown Cat");
        add("item.lorsaren.flopping_joob", "Flopping Joob");
        add("item.lorsaren.sleeping_orange_fox", "Orange Sleeping Fox");
        add("item.lorsaren.sleeping_blue_fox", "Blue Sleeping Fox");


        /**
         * Items, Blocks and Entities
         **/
        add("item.lorsaren.kevinlogo", "Kevin Logo");
        // Display text often differs from the id. For example, car_spawn_egg shows as "Golfcart
        // Spawn Egg" and car_spawner as "Golfcart", so search by key, not by shown name, when
        // locating an entry.
        add("item.lorsaren.eastereggshellshard", "Easteregg Shard");
        add("item.lorsaren.golfball_spawn_egg", "Golfball Spawn Egg");
        add("item.lorsaren.easteregg_spawn_egg", "Easteregg Spawn Egg");
        add("item.lorsaren.car_spawn_egg", "Golfcart Spawn Egg");
        add("item.lorsaren.bigpumpkin_spawn_egg", "Big Pumpkin Spawn Egg");
        add("item.lorsaren.mushroom_spirit_spawn_egg", "Mushroom Spirit Spawn Egg");
        add("item.lorsaren.car_spawner", "Golfcart");
        add("item.lorsaren.minerbeard", "Wren's Miner Beard");
        add("item.lorsaren.balloon", "Balloon Hat");
        add("item.lorsaren.bunny_slippers", "Bunny Slippers");
        add("item.lorsaren.chicken_slippers", "Chick Slippers");
        add("item.lorsaren.antlers", "Antlers");
        add("item.lorsaren.earmuffs", "Earmuffs");
        add("item.lorsaren.bunnyears", "Bunny Ears");
        add("item.lorsaren.crown", "Crown");
        add("item.lorsaren.captainhat", "Captain Cap");
        // This key is under a global namespace rather than a single item id, so it can serve as a
        // shared hint for any item that shows extra info on shift.
        add("item.global.shift", "Press SHIFT for more info");
        // The .desc keys below extend the item keys above with a suffix, giving longer tooltip
        // text for the wearable items. Changing an item id means changing both its name key and
        // its .desc key.
        add("item.lorsaren.minerbeard.desc", "Wearing this beard lets you mine like a professional.");
        add("item.lorsaren.balloon.desc", "Wear this to reduce you falling speed.");
        add("item.lorsaren.bunny_slippers.desc", "This slippers will let you jump like a rabbit");
        add("item.lorsaren.bunnyears.desc", "This ears will let you jump like a rabbit");
        add("item.lorsaren.crown.desc", "The king of the village gets the best prices");
        add("item.lorsaren.captainhat.desc", "The curse will follow you");
        add("item.lorsaren.trowel", "Trowel");
        add("item.lorsaren.trowelflat", "Flat Trowel");
        add("block.lorsaren.kevinblock", "Kevin Block");
        add("block.lorsaren.lemon_log", "Lemon Log");
        add("block.lorsaren.lemon_wood", "Lemon Wood");
        add("block.lorsaren.stripped_lemon_log", "Stripped Lemon Log");
        add("block.lorsaren.stripped_lemon_wood", "Stripped Lemon Wood");
        add("block.lorsaren.lemon_planks", "Lemon Planks");
        add("block.lorsaren.lemon_leaves", "Lemon Leaves");
        add("block.lorsaren.lemon_sapling", "Lemon Sapling");
        add("block.lorsaren.potted_lemon_sapling", "Potted Lemon Sapling");
        add("block.lorsaren.lemon_stairs", "Lemon Stairs");
        add("block.lorsaren.lemon_slab", "Lemon Slab");
        add("block.lorsaren.lemon_fence", "Lemon Fence");
        add("block.lorsaren.lemon_fence_gate", "Lemon Fence Gate");
        add("block.lorsaren.lemon_door", "Lemon Door");
        add("block.lorsaren.lemon_trapdoor", "Lemon Trapdoor");
        add("block.lorsaren.lemon_button", "Lemon Button");
        add("block.lorsaren.lemon_pressure_plate", "Lemon Pressure Plate");
        add("item.lorsaren.lemon", "Lemon");
        add("block.lorsaren.trophy_block_red", "Red Trophy");
        add("block.lorsaren.trophy_block_black", "Black Trophy");
        add("block.lorsaren.trophy_block_gold", "Gold Trophy");
        add("block.lorsaren.trophy_block_silver", "Silver Trophy");
        add("block.lorsaren.trophy_block_paper", "Paper Trophy");
        add("block.lorsaren.trophy_block_bronze", "Bronze Trophy");
        // Entity names use the entity. prefix and the entity's registered id, which differs from
        // its spawn egg's item key. The id "car" again shows as golf cart text.
        add("entity.lorsaren.golfball", "Golfball");
        add("entity.lorsaren.ball", "Ball");
        add("entity.lorsaren.poolball", "Poolball");
        add("entity.lorsaren.easteregg", "Easteregg");
        add("entity.lorsaren.car", "Golf Cart");
        add("entity.lorsaren.bigpumpkin", "The Big Pumpkin");
        add("entity.lorsaren.mushroom_spirit", "Mushroom Spirit");
        add("entity.lorsaren.pumpkin_ball", "Pumpkin Ball");
        // The Ⓚ character is outside ASCII. The source must be compiled as UTF-8 or the written
        // text comes out garbled. The provider writes JSON, so the character reaches the file as
        // entered here.
        add("item.lorsaren.creditcard", "Ⓚredit Card");
        add("item.lorsaren.credit_one", "1Ⓚ Chip");
        add("item.lorsaren.credit_five", "5Ⓚ Chip");
        add("item.lorsaren.credit_ten", "10Ⓚ Chip");
        add("item.lorsaren.credit_fifty", "50Ⓚ Chip");
        add("item.lorsaren.credit_onehundred", "100Ⓚ Chip");
        add("item.lorsaren.credit_fivehundred", "500Ⓚ Chip");
        add("container.lorsaren.creditcard", "");
        // %s is replaced by the first argument the caller passes with this key. Texts with %s need
        // the caller to pass at least one argument, or the placeholder is left unfilled.
        add("text.lorsaren.creditcard.stored", "%s Ⓚredits Stored");
        add("text.lorsaren.takecredits", "Take %s Ⓚredits in Chips");
        // 32000 is plain text rather than a %s argument. The message keeps saying 32000 regardless
        // of any limit coded elsewhere, so a changed limit must be edited here by hand.
        add("text.lorsaren.takecreditsmax", "You can only take 32000 Ⓚredits as chips at once");
        add("text.lorsaren.credit_stack", "Take %s Ⓚredits as Stack");
        add("text.lorsaren.sum_amount", "Total value, %s");
        add("text.lorsaren.transfer", "Insert %s Ⓚredits");
        // This item name takes an argument too. Its display name can only be built with a value
        // for %s, such as the credit amount, giving for example "250 Ⓚredits" for an argument of
        // 250.
        add("item.lorsaren.credit_stack", "%s Ⓚredits");
        add("text.lorsaren.creditcard_full", "Ⓚredit Card is full");
        add("text.lorsaren.take_credit_sum", "Take Sum");
        add("text.lorsaren.creditcard_sum", "Ⓚredit Card Sum");
        add("text.lorsaren.take_credit", "Take %s Ⓚredit");
        // These values are bare digits and read the same in every language, so another locale's
        // provider can copy them unchanged.
        add("text.lorsaren.credit.one", "1");
        add("text.lorsaren.credit.five", "5");
        add("text.lorsaren.credit.ten", "10");
        add("text.lorsaren.credit.fifty", "50");
        add("text.lorsaren.credit.one_hundred", "100");
        add("text.lorsaren.credit.five_hundred", "500");
        add("itemGroup.kevinnationtab", "Kevin Nation");
        // JSON has no comment syntax, so this becomes an ordinary entry with the key "_comment".
        // Only one such key can be added, because a second add with the same key is rejected.
        add("_comment", "Key Bindings");
        // These keys sit under the itemzoom namespace rather than lorsaren. They still go into
        // this same file, which holds whatever keys are added regardless of prefix.
        add("key.itemzoom.toggle", "Toggle Item Zoom");
        add("key.itemzoom.hold", "Hold To Display");
        add("key.itemzoom.zoom.in", "Zoom In");
        add("key.itemzoom.zoom.out", "Zoom Out");

        add("config.itemzoom.title", "Item Zoom Config");
        add("config.itemzoom.toggle.enabled", "Toggle Item Zoom");
        // The backslashes are Java escapes. The stored text contains plain quote marks, which the
        // JSON writer escapes again in the output file.
        add("config.itemzoom.toggle.enabled.comment", "If set to \"false\", Item Zoom will be disabled.");
        add("config.itemzoom.zoom.amount", "Zoom Amount");
        add("config.itemzoom.zoom.amount.comment", "Set lower amount to make the item zoom less.");
        add("config.itemzoom.jei.only", "JEI Overlays Only");
        add("config.itemzoom.jei.only.comment", "Zoom items only from the JEI ingredient and bookmark list overlays.");
        add("config.itemzoom.show.help.text", "Display Help Text");
        add("config.itemzoom.show.help.text.comment", "Display name \"Item Zoom\" and the hotkey to toggle this mod below the zoomed item.");
        add("config.itemzoom.show.damage.bar", "Display Durability Bar");
        add("config.itemzoom.show.damage.bar.comment", "Display the item's durability bar when zoomed.");
        add("config.itemzoom.show.stack.size", "Display Stack Size");
        add("config.itemzoom.show.stack.size.comment", "Display the item's stack size when zoomed.");
        add("config.itemzoom.show.cooldown", "Display Cooldown");
        add("config.itemzoom.show.cooldown.comment", "Display the item's cooldown animation when zoomed.");

        // The sign keys cover 26 letters, 10 digits, a blank and 8 symbols, each with its own
        // block id. Symbols use word ids such as dash or ampersand, since the character itself
        // appears only in the shown text.
        add("block.lorsaren.alphanumeric_sign_a", "Letter Sign A");
        add("block.lorsaren.alphanumeric_sign_b", "Letter Sign B");
        add("block.lorsaren.alphanumeric_sign_c", "Letter Sign C");
        add("block.lorsaren.alphanumeric_sign_d", "Letter Sign D");
        add("block.lorsaren.alphanumeric_sign_e", "Letter Sign E");
        add("block.lorsaren.alphanumeric_sign_f", "Letter Sign F");
        add("block.lorsaren.alphanumeric_sign_g", "Letter Sign G");
        add("block.lorsaren.alphanumeric_sign_h", "Letter Sign H");
        add("block.lorsaren.alphanumeric_sign_i", "Letter Sign I");
        add("block.lorsaren.alphanumeric_sign_j", "Letter Sign J");
        add("block.lorsaren.alphanumeric_sign_k", "Letter Sign K");
        add("block.lorsaren.alphanumeric_sign_l", "Letter Sign L");
        add("block.lorsaren.alphanumeric_sign_m", "Letter Sign M");
        add("block.lorsaren.alphanumeric_sign_n", "Letter Sign N");
        add("block.lorsaren.alphanumeric_sign_o", "Letter Sign O");
        add("block.lorsaren.alphanumeric_sign_p", "Letter Sign P");
        add("block.lorsaren.alphanumeric_sign_q", "Letter Sign Q");
        add("block.lorsaren.alphanumeric_sign_r", "Letter Sign R");
        add("block.lorsaren.alphanumeric_sign_s", "Letter Sign S");
        add("block.lorsaren.alphanumeric_sign_t", "Letter Sign T");
        add("block.lorsaren.alphanumeric_sign_u", "Letter Sign U");
        add("block.lorsaren.alphanumeric_sign_v", "Letter Sign V");
        add("block.lorsaren.alphanumeric_sign_w", "Letter Sign W");
        add("block.lorsaren.alphanumeric_sign_x", "Letter Sign X");
        add("block.lorsaren.alphanumeric_sign_y", "Letter Sign Y");
        add("block.lorsaren.alphanumeric_sign_z", "Letter Sign Z");
        add("block.lorsaren.alphanumeric_sign_0", "Number Sign 0");
        add("block.lorsaren.alphanumeric_sign_1", "Number Sign 1");
        add("block.lorsaren.alphanumeric_sign_2", "Number Sign 2");
        add("block.lorsaren.alphanumeric_sign_3", "Number Sign 3");
        add("block.lorsaren.alphanumeric_sign_4", "Number Sign 4");
        add("block.lorsaren.alphanumeric_sign_5", "Number Sign 5");
        add("block.lorsaren.alphanumeric_sign_6", "Number Sign 6");
        add("block.lorsaren.alphanumeric_sign_7", "Number Sign 7");
        add("block.lorsaren.alphanumeric_sign_8", "Number Sign 8");
        add("block.lorsaren.alphanumeric_sign_9", "Number Sign 9");
        add("block.lorsaren.alphanumeric_sign_blank", "Blank Sign");
        add("block.lorsaren.alphanumeric_sign_dash", "Symbol Sign -");
        add("block.lorsaren.alphanumeric_sign_exclamation", "Symbol Sign !");
        add("block.lorsaren.alphanumeric_sign_section", "Symbol Sign §");
        add("block.lorsaren.alphanumeric_sign_dollar", "Symbol Sign $");
        add("block.lorsaren.alphanumeric_sign_percent", "Symbol Sign %");
        add("block.lorsaren.alphanumeric_sign_ampersand", "Symbol Sign &");
        add("block.lorsaren.alphanumeric_sign_slash", "Symbol Sign /");
        add("block.lorsaren.alphanumeric_sign_question", "Symbol Sign ?");

        // Two %s placeholders are filled in order, so the caller must pass two arguments. For
        // example, arguments 3 and 8 give "Contains 3 / 8 buckets of lava".
        add("tooltip.lorsaren.evan_sponge.filled", "Contains %s / %s buckets of lava");
        add("tooltip.lorsaren.evan_sponge.empty", "Empty");
        // The key keeps the evan_sponge id while the shown name reads "Milo Sponge". Renaming the
        // display only changes this text, whereas renaming the id changes this key and the tooltip
        // keys above.
        add("block.lorsaren.evan_sponge", "Milo Sponge");

        add("item.lorsaren.incomplete_evan_sponge", "Incomplete Milo Sponge");
        add("item.lorsaren.minerbeard_frame", "Wren's Miner Beard Frame");
        add("item.lorsaren.incomplete_minerbeard", "Incomplete Wren's Miner Beard");
        add("enchantment.lorsaren.miners_might", "Miners Might");
        // %s takes the haste value from the caller, such as a level passed in as a number or text.
        add("item.lorsaren.minerbeard.haste", "Grants Haste %s while worn");
        add("item.lorsaren.mixed_potion", "Mixed Potion");
        add("item.lorsaren.mixed_splash_potion", "Mixed Splash Potion");
        add("item.lorsaren.mixed_lingering_potion", "Mixed Lingering Potion");
        // "Infused %s" wraps another text passed as the argument. An argument of "Bread" would
        // show as "Infused Bread", so one key serves every infused food.
        add("item.lorsaren.infused_food", "Infused %s");
    }
}
