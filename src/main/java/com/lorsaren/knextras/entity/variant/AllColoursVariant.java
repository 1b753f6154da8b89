/*
 * Maps sixteen colour variants between this code's own id and the Minecraft colour id. Two lookup
 * arrays are built once from the constants and indexed directly by each id, so lookups need no
 * search.
 */
package com.lorsaren.knextras.entity.variant;

import java.util.Arrays;
import java.util.Comparator;

public enum AllColoursVariant {
    WHITE(0, 0),
    LIGHTGREY(1, 8),
    GREY(2, 7),
    BLACK(3, 15),
    BROWN(4, 12),
    RED(5, 14),
    ORANGE(6, 1),
    YELLOW(7, 4),
    LIME(8, 5),
    GREEN(9, 13),
    CYAN(10, 9),
    LIGHTBLUE(11, 3),
    BLUE(12, 11),
    PURPLE(13, 10),
    MAGENTA(14, 2),
    PINK(15, 6);
    private final static AllColoursVariant[] BY_ID = Arrays.stream(values()).sorted(Comparator.comparingInt(AllColoursVariant::getId)).toArray(AllColoursVariant[]::new);
    /**
     * Both id sets run 0 to 15 with no gaps or repeats, so after sorting each array's index equals
     * that id, e.g. BY_MCID[14] is RED.
     */
    private final static AllColoursVariant[] BY_MCID = Arrays.stream(values()).sorted(Comparator.comparingInt(AllColoursVariant::getMcId)).toArray(AllColoursVariant[]::new);
    private final int id;
    private final int mcid; // The Minecraft colour id.

    AllColoursVariant(int id, int mcid) {
        this.id = id;
        this.mcid = mcid;
    }

    public int getId() {
        return this.id;
    }

    public int getMcId() {
        return this.mcid;
    }

    public static AllColoursVariant byId(int id) {
        return BY_ID[id % BY_ID.length];
    }

    public static AllColoursVariant byMcId(int mcId) {
        // Out-of-range input wraps, e.g. 18 % 16 = 2 gives MAGENTA.
        return BY_MCID[mcId % BY_MCID.length];
    }
}
