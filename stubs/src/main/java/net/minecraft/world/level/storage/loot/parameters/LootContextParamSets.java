// Stand-in of the host (Minecraft): the loot context kinds data generation names.
package net.minecraft.world.level.storage.loot.parameters;

public final class LootContextParamSets {
    public static final LootContextParamSet BLOCK = new LootContextParamSet("minecraft:block");

    private LootContextParamSets() {
    }
}
