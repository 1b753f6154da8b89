// Stand-in of the host (Minecraft): the kind of context a loot table is rolled in, by its id (e.g. minecraft:block).
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParamSet(String name) {
}
