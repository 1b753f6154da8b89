// Stand-in of the host (Minecraft): the spawn category of an entity type.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER("monster", 70, false),
    CREATURE("creature", 10, true),
    MISC("misc", -1, true);

    private final String name;
    private final int max;
    private final boolean isFriendly;

    MobCategory(String name, int max, boolean isFriendly) {
        this.name = name;
        this.max = max;
        this.isFriendly = isFriendly;
    }

    public String getName() {
        return name;
    }

    public boolean isFriendly() {
        return isFriendly;
    }
}
