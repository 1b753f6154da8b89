/*
 * Declares and queues every item the mod adds in the "lorsaren" namespace through one NeoForge
 * DeferredRegister. Static fields and one static block each call ITEMS.register with an id and a
 * supplier, in textual order. The suppliers only run later, once register(eventBus) has attached
 * ITEMS to the mod event bus and the item registry event fires. Record items are generated from
 * CustomRecord.ALL_RECORDS, and brick and clay ball items from BrickColor.ALL; the coloured ones
 * are kept in maps that the per-colour fields and the brickItem and clayBall lookups read. Java
 * runs these static initializers top to bottom, so any field that reads an earlier one has to stay
 * below it.
 */
package com.lorsaren.knextras.item;

import com.lorsaren.knextras.CustomRecord;
import com.lorsaren.knextras.block.BrickColor;
import com.lorsaren.knextras.entity.KNEntityTypes;
import com.lorsaren.knextras.item.custom.CarSpawnerItem;
import com.lorsaren.knextras.item.custom.GolfClubItem;
import com.lorsaren.knextras.item.custom.ModArmorItems;
import com.lorsaren.knextras.item.custom.TrowelItem;
import com.lorsaren.knextras.item.custom.TrowelItemFlat;
import com.lorsaren.knextras.sound.ModSounds;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.JukeboxSong;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {

    /**
     * The single register that holds every entry in this class. Every id passed to it shares the
     * lorsaren namespace, so ids must be unique across the whole class, including the generated
     * record, brick and clay names.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("lorsaren");

    /**
     * Static fields and the static block below are initialized in source order, so this plain item
     * with default properties is queued before any record item.
     */
    public static final DeferredItem<Item> KEVINLOGO = ITEMS.register("kevinlogo", () ->
            new Item(new Item.Properties()));

    static {
        // Forces ModSounds to load before the record items are registered.
        ModSounds.SOUND_EVENTS.getEntries().stream().toList();


        // Walks ALL_RECORDS by index, so record items are queued in array order. The loop keeps no
        // DeferredItem handle, so these items can only be reached later by looking up their id,
        // not through a field.
        for (int i = 0; i < CustomRecord.ALL_RECORDS.length; i++) {
            CustomRecord record = CustomRecord.ALL_RECORDS[i];
            String name = record.getItemName();

            // The item and its jukebox song share one id, lorsaren:<item name>. Renaming a
            // record's item name therefore also changes which song the item plays.
            ResourceKey<JukeboxSong> jukeboxSongKey = ResourceKey.create(
                Registries.JUKEBOX_SONG,
                ResourceLocation.fromNamespaceAndPath("lorsaren", name)
            );


            // Each record stacks to one. jukeboxPlayable only stores the song key here, and the
            // song is looked up by that id when the item is played, not when it is registered.
            ITEMS.register(name, () -> new Item(new Item.Properties()
                    .jukeboxPlayable(jukeboxSongKey)
                    .stacksTo(1)
            ));
        }
    }

    /**
     * This item and the next stack to one. All three items in this group are fire resistant, so
     * their dropped item entities are not destroyed by fire or lava. The third keeps the default
     * stack size.
     */
    public static final DeferredItem<Item> MINERBEARD_FRAME = ITEMS.register("minerbeard_frame", () ->
            new Item(new Item.Properties().stacksTo(1).fireResistant()));

    public static final DeferredItem<Item> INCOMPLETE_MINERBEARD = ITEMS.register("incomplete_minerbeard", () ->
            new Item(new Item.Properties().stacksTo(1).fireResistant()));

    public static final DeferredItem<Item> INCOMPLETE_EVAN_SPONGE = ITEMS.register("incomplete_evan_sponge", () ->
            new Item(new Item.Properties().fireResistant()));

    // Per-colour brick and clay ball items, one of each for every BrickColor.
    private static final Map<BrickColor, DeferredItem<Item>> BRICK_ITEMS = registerPerColor(BrickColor::brickName);
    /**
     * Clay balls are registered only after every brick, so ids are queued as all bricks first,
     * then all clay balls. Both maps must be initialized before the per-colour fields further down
     * read them.
     */
    private static final Map<BrickColor, DeferredItem<Item>> CLAY_BALLS  = registerPerColor(BrickColor::clayName);

    /**
     * Builds one item per colour, in the order of BrickColor.ALL, which the LinkedHashMap keeps.
     * Every name the naming function returns must be distinct from the others and from every other
     * name in ITEMS, since all of them share the lorsaren namespace. The returned map is
     * read-only.
     */
    private static Map<BrickColor, DeferredItem<Item>> registerPerColor(Function<BrickColor, String> naming) {
        // Insertion order matters only for iteration. Lookups go through get, so they do not
        // depend on it.
        Map<BrickColor, DeferredItem<Item>> items = new LinkedHashMap<>();
        for (BrickColor color : BrickColor.ALL) {
            String name = naming.apply(color);
            // The supplier ignores the colour. Every brick or clay item is a plain Item with
            // default properties, and only its id differs per colour.
            items.put(color, ITEMS.register(name, () -> new Item(new Item.Properties())));
        }
        return Collections.unmodifiableMap(items);
    }

    /** Fetch a brick item for the given colour. */
    public static DeferredItem<Item> brickItem(BrickColor color) {
        // Returns null for a colour that is not in BrickColor.ALL, and also for a null argument,
        // since the LinkedHashMap behind the view accepts a null key on lookup. The handle is
        // usable only after registration has run.
        return BRICK_ITEMS.get(color);
    }

    /** Fetch an unbaked clay ball for the given colour. */
    public static DeferredItem<Item> clayBall(BrickColor color) {
        // Same lookup rules as brickItem, but against the clay map. A colour missing from ALL
        // gives null.
        return CLAY_BALLS.get(color);
    }

    // Convenience accessors for each colour.
    public static final DeferredItem<Item> BRICK_WHITE        = brickItem(BrickColor.WHITE);
    public static final DeferredItem<Item> BRICK_LIGHT_GRAY   = brickItem(BrickColor.LIGHT_GRAY);
    public static final DeferredItem<Item> BRICK_GRAY         = brickItem(BrickColor.GRAY);
    public static final DeferredItem<Item> BRICK_BLACK        = brickItem(BrickColor.BLACK);
    public static final DeferredItem<Item> BRICK_BROWN        = brickItem(BrickColor.BROWN);
    public static final DeferredItem<Item> BRICK_RED          = brickItem(BrickColor.RED);
    public static final DeferredItem<Item> BRICK_ORANGE       = brickItem(BrickColor.ORANGE);
    public static final DeferredItem<Item> BRICK_YELLOW       = brickItem(BrickColor.YELLOW);
    public static final DeferredItem<Item> BRICK_LIME         = brickItem(BrickColor.LIME);
    public static final DeferredItem<Item> BRICK_GREEN        = brickItem(BrickColor.GREEN);
    public static final DeferredItem<Item> BRICK_CYAN         = brickItem(BrickColor.CYAN);
    public static final DeferredItem<Item> BRICK_LIGHT_BLUE   = brickItem(BrickColor.LIGHT_BLUE);
    public static final DeferredItem<Item> BRICK_BLUE         = brickItem(BrickColor.BLUE);
    public static final DeferredItem<Item> BRICK_PURPLE       = brickItem(BrickColor.PURPLE);
    public static final DeferredItem<Item> BRICK_MAGENTA      = brickItem(BrickColor.MAGENTA);
    public static final DeferredItem<Item> BRICK_PINK         = brickItem(BrickColor.PINK);

    /**
     * Same ordering rule as the brick fields: these depend on CLAY_BALLS already being built.
     */
    public static final DeferredItem<Item> CLAY_WHITE         = clayBall(BrickColor.WHITE);
    public static final DeferredItem<Item> CLAY_LIGHT_GRAY    = clayBall(BrickColor.LIGHT_GRAY);
    public static final DeferredItem<Item> CLAY_GRAY          = clayBall(BrickColor.GRAY);
    public static final DeferredItem<Item> CLAY_BLACK         = clayBall(BrickColor.BLACK);
    public static final DeferredItem<Item> CLAY_BROWN         = clayBall(BrickColor.BROWN);
    public static final DeferredItem<Item> CLAY_RED           = clayBall(BrickColor.RED);
    public static final DeferredItem<Item> CLAY_ORANGE        = clayBall(BrickColor.ORANGE);
    public static final DeferredItem<Item> CLAY_YELLOW        = clayBall(BrickColor.YELLOW);
    public static final DeferredItem<Item> CLAY_LIME          = clayBall(BrickColor.LIME);
    public static final DeferredItem<Item> CLAY_GREEN         = clayBall(BrickColor.GREEN);
    public static final DeferredItem<Item> CLAY_CYAN          = clayBall(BrickColor.CYAN);
    public static final DeferredItem<Item> CLAY_LIGHT_BLUE    = clayBall(BrickColor.LIGHT_BLUE);
    public static final DeferredItem<Item> CLAY_BLUE          = clayBall(BrickColor.BLUE);
    public static final DeferredItem<Item> CLAY_PURPLE        = clayBall(BrickColor.PURPLE);
    public static final DeferredItem<Item> CLAY_MAGENTA       = clayBall(BrickColor.MAGENTA);
    public static final DeferredItem<Item> CLAY_PINK          = clayBall(BrickColor.PINK);

    /**
     * The supplier passes no Item.Properties, so whatever properties the trowel uses come from its
     * own constructor. The same holds for the flat variant.
     */
    public static final DeferredItem<TrowelItem> TROWEL = ITEMS.register("trowel", () ->
            new TrowelItem()
    );

    public static final DeferredItem<TrowelItemFlat> TROWELFLAT = ITEMS.register("trowelflat", () ->
            new TrowelItemFlat()
    );

    //Wearables
    public static final DeferredItem<ArmorItem> MINERBEARD =
            ITEMS.register("minerbeard", () -> new ModArmorItems.MinerBeard(ModArmorMaterials.MINER_ARMOR_MATERIAL, ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(190)),"minerbeard","minerbeard"));

    /**
     * Durability is the armour type's base value times the multiplier. A helmet's base is 11, so a
     * multiplier of 11 gives 121, and the 190 used for the entry above gives 2090.
     */
    public static final DeferredItem<ArmorItem> BALLOON =
            ITEMS.register("balloon", () -> new ModArmorItems.Balloon(ModArmorMaterials.BALLOON_ARMOR_MATERIAL, ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(11)),"balloon","balloon"));
    public static final DeferredItem<ArmorItem> BUNNYEARS =
            ITEMS.register("bunnyears", () -> new ModArmorItems.BunnyEars(ModArmorMaterials.BUNNY_ARMOR_MATERIAL, ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(11)),"bunnyears","bunnyears"));
        /**
         * Boots have a base of 13, so this multiplier of 11 gives 143 durability. The chicken
         * slippers below use the same numbers. This entry shares BUNNY_ARMOR_MATERIAL with the
         * bunny ears.
         */
        public static final DeferredItem<ArmorItem> BUNNYSLIPPERS =
            ITEMS.register("bunny_slippers", () -> new ModArmorItems.BunnySlippers(ModArmorMaterials.BUNNY_ARMOR_MATERIAL, ArmorItem.Type.BOOTS, new Item.Properties().durability(ArmorItem.Type.BOOTS.getDurability(11)),"bunny_slippers","bunny_slippers"));
    public static final DeferredItem<ArmorItem> MAGEHAT =
            ITEMS.register("magehat", () -> new ModArmorItems.MageHat(ModArmorMaterials.DEFAULT_ARMOR, ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(11)),"magehat","magehat"));

    public static final DeferredItem<ArmorItem> MINIMUSH =
            ITEMS.register("minimush", () -> new ModArmorItems.MiniMush(ModArmorMaterials.DEFAULT_ARMOR, ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(11)),"minimush","minimush"));
    public static final DeferredItem<ArmorItem> RAQBITSCACTUSHAT =
            ITEMS.register("raqbits_cactus_hat", () -> new ModArmorItems.RaqbitsCactusHat(ModArmorMaterials.DEFAULT_ARMOR, ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(11)),"raqbits_cactus_hat","raqbits_cactus_hat"));

    public static final DeferredItem<ArmorItem> MUSHROOMFAIRY =
            ITEMS.register("mushroomfairy", () -> new ModArmorItems.MushroomFairy(ModArmorMaterials.DEFAULT_ARMOR, ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(11)),"mushroomfairy","mushroomfairy"));
    /**
     * The registry id and the strings passed to the constructor are independent. Here the id is
     * mushroomfairy2xsize while the constructor receives mushroomfairy_big and mushroomfairy, so
     * renaming one does not rename the other.
     */
    public static final DeferredItem<ArmorItem> MUSHROOMFAIRYBIG =
            ITEMS.register("mushroomfairy2xsize", () -> new ModArmorItems.MushroomFairyBig(ModArmorMaterials.DEFAULT_ARMOR, ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(11)),"mushroomfairy_big","mushroomfairy"));


    /**
     * All three witch hats pass the same first string, witch_hat. Each differs only in its
     * subclass and in the second string.
     */
    public static final DeferredItem<ArmorItem> PURPLEWITCHHAT =
            ITEMS.register("purple_witch_hat", () -> new ModArmorItems.WitchHatPurple(ModArmorMaterials.DEFAULT_ARMOR, ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(11)),"witch_hat","purple_witch_hat"));
    public static final DeferredItem<ArmorItem> REDWITCHHAT =
            ITEMS.register("red_witch_hat", () -> new ModArmorItems.WitchHatRed(ModArmorMaterials.DEFAULT_ARMOR, ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(11)),"witch_hat","red_witch_hat"));
    public static final DeferredItem<ArmorItem> GREENWITCHHAT =
            ITEMS.register("green_witch_hat", () -> new ModArmorItems.WitchHatGreen(ModArmorMaterials.DEFAULT_ARMOR, ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(11)),"witch_hat","green_witch_hat"));

    /**
     * FLOPPYJOOB_MATERIAL is shared by this hat and the next four helmets. The hanging pair share
     * the first string hanging_cat, and the sleeping pair share sleeping_fox.
     */
    public static final DeferredItem<ArmorItem> HANGINGJOOB =
            ITEMS.register("hanging_joob", () -> new ModArmorItems.HangingJoob(ModArmorMaterials.FLOPPYJOOB_MATERIAL, ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(11)),"hanging_cat","hanging_joob"));
      public static final DeferredItem<ArmorItem> HANGINGBROWNCAT =
            ITEMS.register("hanging_brown_cat", () -> new ModArmorItems.HangingBrownCat(ModArmorMaterials.FLOPPYJOOB_MATERIAL, ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(11)),"hanging_cat","hanging_brown_cat"));
    public static final DeferredItem<ArmorItem> FLOPPINGJOOB =
            ITEMS.register("flopping_joob", () -> new ModArmorItems.FloppingJoob(ModArmorMaterials.FLOPPYJOOB_MATERIAL, ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(11)),"flopping_joob","flopping_joob"));
     public static final DeferredItem<ArmorItem> SLEEPINGORANGEFOX =
            ITEMS.register("sleeping_orange_fox", () -> new ModArmorItems.SleepingOrangeFox(ModArmorMaterials.FLOPPYJOOB_MATERIAL, ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(11)),"sleeping_fox","sleeping_red_fox"));
     public static final DeferredItem<ArmorItem> SLEEPINGBLUEFOX =
            ITEMS.register("sleeping_blue_fox", () -> new ModArmorItems.SleepingBlueFox(ModArmorMaterials.FLOPPYJOOB_MATERIAL, ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(11)),"sleeping_fox","sleeping_blue_fox"));
     public static final DeferredItem<ArmorItem> CHICKENSLIPPERS =
            ITEMS.register("chicken_slippers", () -> new ModArmorItems.ChickenSlippers(ModArmorMaterials.DEFAULT_ARMOR, ArmorItem.Type.BOOTS, new Item.Properties().durability(ArmorItem.Type.BOOTS.getDurability(11)),"chicken_slippers","chicken_slippers"));

    public static final DeferredItem<ArmorItem> ANTLERS =
            ITEMS.register("antlers", () -> new ModArmorItems.Antlers(ModArmorMaterials.DEFAULT_ARMOR, ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(11)),"antlers","antlers"));
    public static final DeferredItem<ArmorItem> EARMUFFS =
            ITEMS.register("earmuffs", () -> new ModArmorItems.Earmuffs(ModArmorMaterials.DEFAULT_ARMOR, ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(11)),"earmuffs","earmuffs"));
    public static final DeferredItem<ArmorItem> CAPTAINHAT =
            ITEMS.register("captainhat", () -> new ModArmorItems.CaptainHat(ModArmorMaterials.CAPTAINHAT_ARMOR_MATERIAL, ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(11)),"captainhat","captainhat"));

    public static final DeferredItem<ArmorItem> CROWN =
            ITEMS.register("crown", () -> new ModArmorItems.Crown(ModArmorMaterials.CROWN_ARMOR_MATERIAL, ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(11)),"crown","crown"));

    /**
     * The two hex values are the egg's base and spot colours as 0xRRGGBB. The entity type is
     * passed as a deferred holder, so it is resolved only when the egg spawns something, not when
     * this item is built.
     */
    public static final DeferredItem<Item> GOLFBALLSPAWNEGG =
            ITEMS.register("golfball_spawn_egg", () -> new DeferredSpawnEggItem(KNEntityTypes.GOLFBALL, 0xEEEEEE, 0xFFFFFF, new Item.Properties()));
    public static final DeferredItem<Item> POOLBALLSPAWNEGG =
            ITEMS.register("poolball_spawn_egg", () -> new DeferredSpawnEggItem(KNEntityTypes.POOLBALL, 0xEEEEEE, 0x00FF00, new Item.Properties()));
    public static final DeferredItem<Item> BALLSPAWNEGG =
            ITEMS.register("ball_spawn_egg", () -> new DeferredSpawnEggItem(KNEntityTypes.BALL, 0xEEEEEE, 0xFF0000, new Item.Properties()));
    public static final DeferredItem<Item> CARSPAWNEGG =
            ITEMS.register("car_spawn_egg", () -> new DeferredSpawnEggItem(KNEntityTypes.CAR, 0xEEEEEE, 0xFFFFFF, new Item.Properties()));
    public static final DeferredItem<Item> EASTEREGGSPAWNEGG =
            ITEMS.register("easteregg_spawn_egg", () -> new DeferredSpawnEggItem(KNEntityTypes.EASTEREGG, 0xFFCC00, 0xFFFFFF, new Item.Properties()));
    public static final DeferredItem<Item> BIGPUMPKIN_SPAWN_EGG =
            ITEMS.register("bigpumpkin_spawn_egg", () -> new DeferredSpawnEggItem(KNEntityTypes.BIGPUMPKIN, 0xFA9B25, 0x1F6406, new Item.Properties()));
    public static final DeferredItem<Item> MUSHROOMSPIRIT_SPAWN_EGG =
            ITEMS.register("mushroom_spirit_spawn_egg", () -> new DeferredSpawnEggItem(KNEntityTypes.MUSHROOM_SPIRIT, 0xCC0000, 0xEEEEEE, new Item.Properties()));
    //Spawn Eggs above

    public static final DeferredItem<Item> EASTEREGGSHARD = ITEMS.register("eastereggshellshard", () ->
            new Item(new Item.Properties())
    );


    /**
     * A saturationModifier of 0.3 with 3 nutrition gives 3 × 0.3 × 2 = 1.8 saturation. Durations
     * are in ticks at 20 per second: confusion lasts 3 seconds and regeneration 4 seconds, both at
     * level I (amplifier 0). A chance of 1.0 applies each effect every time.
     */
    private static final FoodProperties LEMON_FOOD = new FoodProperties.Builder()
            .nutrition(3)
            .saturationModifier(0.3f)
            .fast() // Not held for long
            .effect(() -> new MobEffectInstance(MobEffects.CONFUSION, 60, 0), 1.0f)
            .effect(() -> new MobEffectInstance(MobEffects.REGENERATION, 80, 0), 1.0f)
            .build();

    /**
     * The supplier reads LEMON_FOOD when the item is built during registration, well after the
     * static field above has been set.
     */
    public static final DeferredItem<Item> LEMON = ITEMS.register("lemon", () ->
            new Item(new Item.Properties().food(LEMON_FOOD))
    );

    /**
     * The constructor reference is passed directly as the factory, so every property of this item
     * comes from CarSpawnerItem itself.
     */
    public static final DeferredItem<Item> CAR_SPAWNER =
            ITEMS.register("car_spawner", CarSpawnerItem::new);


    /**
     * The three clubs share 256 durability and the GolfClubItem class. They differ only in the
     * float given to the constructor: 4, 8 and 12.
     */
    public static final DeferredItem<Item> GOLF_PUTTER =
            ITEMS.register("golf_putter", () -> new GolfClubItem(4.0F, new Item.Properties().durability(256)));

    public static final DeferredItem<Item> GOLF_WOOD =
            ITEMS.register("golf_wood", () -> new GolfClubItem(8.0F, new Item.Properties().durability(256)));

    public static final DeferredItem<Item> GOLF_IRON =
            ITEMS.register("golf_iron", () -> new GolfClubItem(12.0F, new Item.Properties().durability(256)));


    /**
     * The six coin items share one class and default properties, and differ only in the CoinValue
     * constant. Each id has to stay paired with the matching constant.
     */
    public static final DeferredItem<CreditItem> CREDIT_ONE =         ITEMS.register("credit_one", () -> new CreditItem(CreditItem.CoinValue.ONE, new Item.Properties()));
    public static final DeferredItem<CreditItem> CREDIT_FIVE =        ITEMS.register("credit_five", () -> new CreditItem(CreditItem.CoinValue.FIVE, new Item.Properties()));
    public static final DeferredItem<CreditItem> CREDIT_TEN =         ITEMS.register("credit_ten", () -> new CreditItem(CreditItem.CoinValue.TEN, new Item.Properties()));
    public static final DeferredItem<CreditItem> CREDIT_FIFTY =       ITEMS.register("credit_fifty", () -> new CreditItem(CreditItem.CoinValue.FIFTY, new Item.Properties()));
    public static final DeferredItem<CreditItem> CREDIT_ONEHUNDRED =  ITEMS.register("credit_onehundred", () -> new CreditItem(CreditItem.CoinValue.ONE_HUNDRED, new Item.Properties()));
    public static final DeferredItem<CreditItem> CREDIT_FIVEHUNDRED = ITEMS.register("credit_fivehundred", () -> new CreditItem(CreditItem.CoinValue.FIVE_HUNDRED, new Item.Properties()));

    // Credit card.  Not stackable.
    public static final DeferredItem<CreditCard> CREDITCARD =
            ITEMS.register("creditcard", () -> new CreditCard(new Item.Properties().stacksTo(1)));

    // Coin pouch holding a stack of credits.  Not stackable.
    public static final DeferredItem<CoinPouchItem> CREDIT_STACK =
            ITEMS.register("credit_stack", () -> new CoinPouchItem(new Item.Properties().stacksTo(1)));



    /**
     * Must be called once with the mod event bus during mod construction. Calling it also triggers
     * this class's static initialization, so every entry above is queued before the registry event
     * fires. Until that event has run, none of the DeferredItem handles can return an item.
     */
    public static void register(IEventBus eventBus){
        ITEMS.register(eventBus);
    }

    }
