/*
 * Defines 32 brick colors, each with a registry path, an English name, a map color, a button tick
 * count, an optional vanilla dye and a door registry path. The first 16 have a vanilla dye item.
 * The last 16 use the five-argument constructor, get a null dye and are matched through the common
 * tag c:dyes/<path> from dyeTag(). Name builders derive the clay, brick and bricks registry names
 * from path, and the static lists split the constants by whether they have a vanilla dye.
 */
package com.lorsaren.knextras.block;

import java.util.Arrays;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.MapColor;

public enum BrickColor {
    /**
     * buttonTicks climbs 2, 4, 6, 8, 10 from white through brown, then by 10 up to 120 for pink;
     * the second group continues by 20, from 140 to 440.
     */
    WHITE       ("white",      "White",      MapColor.SNOW,                  2, Items.WHITE_DYE,       "white_kevin_door"),
    /**
     * Door paths are stored apart from path because their spelling differs: LIGHT_GRAY uses
     * light_grey_kevin_door and GRAY uses grey_kevin_door.
     */
    LIGHT_GRAY  ("light_gray", "Light Gray", MapColor.COLOR_LIGHT_GRAY,      4, Items.LIGHT_GRAY_DYE,  "light_grey_kevin_door"),
    GRAY        ("gray",       "Gray",       MapColor.COLOR_GRAY,            6, Items.GRAY_DYE,        "grey_kevin_door"),
    BLACK       ("black",      "Black",      MapColor.COLOR_BLACK,           8, Items.BLACK_DYE,       "black_kevin_door"),
    BROWN       ("brown",      "Brown",      MapColor.COLOR_BROWN,          10, Items.BROWN_DYE,       "brown_kevin_door"),
    RED         ("red",        "Red",        MapColor.COLOR_RED,            20, Items.RED_DYE,         "red_kevin_door"),
    ORANGE      ("orange",     "Orange",     MapColor.COLOR_ORANGE,         30, Items.ORANGE_DYE,      "orange_kevin_door"),
    YELLOW      ("yellow",     "Yellow",     MapColor.COLOR_YELLOW,         40, Items.YELLOW_DYE,      "yellow_kevin_door"),
    LIME        ("lime",       "Lime",       MapColor.COLOR_LIGHT_GREEN,    50, Items.LIME_DYE,        "lime_kevin_door"),
    /**
     * GREEN's door path is the bare kevin_door, which doorEnglishName turns into "Kevin Door" with
     * no color prefix.
     */
    GREEN       ("green",      "Green",      MapColor.COLOR_GREEN,          60, Items.GREEN_DYE,       "kevin_door"),
    CYAN        ("cyan",       "Cyan",       MapColor.COLOR_CYAN,           70, Items.CYAN_DYE,        "cyan_kevin_door"),
    LIGHT_BLUE  ("light_blue", "Light Blue", MapColor.COLOR_LIGHT_BLUE,     80, Items.LIGHT_BLUE_DYE,  "light_blue_kevin_door"),
    BLUE        ("blue",       "Blue",       MapColor.COLOR_BLUE,           90, Items.BLUE_DYE,        "blue_kevin_door"),
    PURPLE      ("purple",     "Purple",     MapColor.COLOR_PURPLE,        100, Items.PURPLE_DYE,      "purple_kevin_door"),
    MAGENTA     ("magenta",    "Magenta",    MapColor.COLOR_MAGENTA,       110, Items.MAGENTA_DYE,     "magenta_kevin_door"),
    PINK        ("pink",       "Pink",       MapColor.COLOR_PINK,          120, Items.PINK_DYE,        "pink_kevin_door"),

    MAROON ("maroon", "Maroon", MapColor.CRIMSON_HYPHAE,          140, "maroon_kevin_door"),
    ROSE   ("rose",   "Rose",   MapColor.TERRACOTTA_MAGENTA,      160, "rose_kevin_door"),
    CORAL  ("coral",  "Coral",  MapColor.RAW_IRON,                180, "coral_kevin_door"),
    INDIGO ("indigo", "Indigo", MapColor.TERRACOTTA_BLUE,         200, "indigo_kevin_door"),
    /**
     * NAVY reuses COLOR_CYAN, so on maps it shows the same color as CYAN.
     */
    NAVY   ("navy",   "Navy",   MapColor.COLOR_CYAN,                  220, "navy_kevin_door"),
    SLATE  ("slate",  "Slate",  MapColor.WARPED_NYLIUM,                 240, "slate_kevin_door"),
    OLIVE  ("olive",  "Olive",  MapColor.TERRACOTTA_LIGHT_GREEN, 260, "olive_kevin_door"),
    AMBER  ("amber",  "Amber",  MapColor.WOOD,                  280, "amber_kevin_door"),
    BEIGE  ("beige",  "Beige",  MapColor.SAND,                  300, "beige_kevin_door"),
    TEAL   ("teal",   "Teal",   MapColor.TERRACOTTA_CYAN,         320, "teal_kevin_door"),
    MINT   ("mint",   "Mint",   MapColor.WARPED_WART_BLOCK,       340, "mint_kevin_door"),
    AQUA   ("aqua",   "Aqua",   MapColor.DIAMOND,                   360, "aqua_kevin_door"),
    VERDANT("verdant","Verdant",MapColor.TERRACOTTA_GREEN,        380, "verdant_kevin_door"),
    FOREST ("forest", "Forest", MapColor.EMERALD,          400, "forest_kevin_door"),
    GINGER ("ginger", "Ginger", MapColor.TERRACOTTA_ORANGE,       420, "ginger_kevin_door"),
    TAN    ("tan",    "Tan",    MapColor.DIRT,                      440, "tan_kevin_door");



    /**
     * Namespace of the cross-mod common tags; dyeTag builds its ids under it.
     */
    private static final String COMMON = "c";
    private final String path;
    private final String englishName;
    private final MapColor mapColor;
    private final int buttonTicks;
    /**
     * Null for the second group of 16; isVanilla, requiresDyeDepot and vanillaDye all branch on
     * this.
     */
    private final Item vanillaDye;
    private final String doorPath;

    BrickColor(String path, String englishName, MapColor mapColor, int buttonTicks,
               Item vanillaDye, String doorPath) {
        this.path = path;
        this.englishName = englishName;
        this.mapColor = mapColor;
        this.buttonTicks = buttonTicks;
        this.vanillaDye = vanillaDye;
        this.doorPath = doorPath;
    }

    BrickColor(String path, String englishName, MapColor mapColor, int buttonTicks, String doorPath) {
        this(path, englishName, mapColor, buttonTicks, null, doorPath);
    }

    public String path()         { return path; }
    public String englishName()  { return englishName; }
    public MapColor mapColor()   { return mapColor; }
    public int buttonTicks()     { return buttonTicks; }
    /**
     * isVanilla and requiresDyeDepot are exact opposites, so every constant lands in exactly one
     * of VANILLA and DYE_DEPOT.
     */
    public boolean isVanilla()          { return vanillaDye != null; }
    public boolean requiresDyeDepot()   { return vanillaDye == null; }
    /**
     * Callers must test isVanilla before calling, because MAROON and the rest of its group throw
     * here.
     */
    public Item vanillaDye() {
        if (vanillaDye == null) throw new IllegalStateException(path + " has no vanilla dye; use dyeTag()");
        return vanillaDye;
    }
    /**
     * Works for all 32 constants, e.g. RED gives c:dyes/red and MAROON gives c:dyes/maroon.
     */
    public TagKey<Item> dyeTag() {
        return TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath(COMMON, "dyes/" + path));
    }

    // Registry keys
    public String clayName()   { return "clay_" + path; }
    /**
     * For RED these give clay_red, brick_red and bricks_red.
     */
    public String brickName()  { return "brick_" + path; }
    public String bricksName() { return "bricks_" + path; }
    public String doorName()        { return doorPath; }
    public String doorEnglishName() {
        // RED gives "Red Kevin Door"; only a door path of exactly kevin_door drops the color
        // prefix.
        return doorPath.equals("kevin_door") ? "Kevin Door" : englishName + " Kevin Door";
    }
    /**
     * The suffix is appended with no separator, so it must carry its own underscore: "_slab" on
     * RED gives bricks_red_slab.
     */
    public String bricksName(String variantSuffix) { return "bricks_" + path + variantSuffix; }

    /**
     * Static fields initialize after the constants, so values() is complete here; all three lists
     * keep declaration order and cannot be modified.
     */
    public static final List<BrickColor> ALL            = List.of(values());
    public static final List<BrickColor> VANILLA        = Arrays.stream(values()).filter(BrickColor::isVanilla).toList();
    public static final List<BrickColor> DYE_DEPOT      = Arrays.stream(values()).filter(BrickColor::requiresDyeDepot).toList();
}
