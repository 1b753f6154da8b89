// Stand-in of the host (Minecraft): a biome (the stand-in generates no world: a biome is known by its key and tags).
package net.minecraft.world.level.biome;

public final class Biome {
}
