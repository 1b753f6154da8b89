// Stand-in of the host (Minecraft): the colour a block shows on a map.
package net.minecraft.world.level.material;

/**
 * The constants here are bare, distinct objects with no palette index or RGB colour, unlike
 * Minecraft's MapColor, where each holds both; only identity tells them apart.
 */
public final class MapColor {
    public static final MapColor GRASS = new MapColor();
    public static final MapColor SAND = new MapColor();
    public static final MapColor FIRE = new MapColor();
    public static final MapColor PLANT = new MapColor();
    public static final MapColor SNOW = new MapColor();
    public static final MapColor DIRT = new MapColor();
    public static final MapColor WATER = new MapColor();
    public static final MapColor WOOD = new MapColor();
    public static final MapColor COLOR_ORANGE = new MapColor();
    public static final MapColor COLOR_MAGENTA = new MapColor();
    public static final MapColor COLOR_LIGHT_BLUE = new MapColor();
    public static final MapColor COLOR_YELLOW = new MapColor();
    public static final MapColor COLOR_LIGHT_GREEN = new MapColor();
    public static final MapColor COLOR_PINK = new MapColor();
    public static final MapColor COLOR_GRAY = new MapColor();
    public static final MapColor COLOR_LIGHT_GRAY = new MapColor();
    public static final MapColor COLOR_CYAN = new MapColor();
    public static final MapColor COLOR_PURPLE = new MapColor();
    public static final MapColor COLOR_BLUE = new MapColor();
    public static final MapColor COLOR_BROWN = new MapColor();
    public static final MapColor COLOR_GREEN = new MapColor();
    public static final MapColor COLOR_RED = new MapColor();
    public static final MapColor COLOR_BLACK = new MapColor();
    public static final MapColor DIAMOND = new MapColor();
    public static final MapColor EMERALD = new MapColor();
    public static final MapColor TERRACOTTA_ORANGE = new MapColor();
    public static final MapColor TERRACOTTA_MAGENTA = new MapColor();
    public static final MapColor TERRACOTTA_LIGHT_GREEN = new MapColor();
    public static final MapColor TERRACOTTA_CYAN = new MapColor();
    public static final MapColor TERRACOTTA_BLUE = new MapColor();
    public static final MapColor TERRACOTTA_GREEN = new MapColor();
    public static final MapColor CRIMSON_HYPHAE = new MapColor();
    public static final MapColor WARPED_NYLIUM = new MapColor();
    public static final MapColor WARPED_WART_BLOCK = new MapColor();
    public static final MapColor RAW_IRON = new MapColor();

    private MapColor() {
    }
}
