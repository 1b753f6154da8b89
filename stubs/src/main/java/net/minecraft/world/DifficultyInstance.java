// Stand-in of the host (Minecraft): the local difficulty at a place and time.
package net.minecraft.world;

public class DifficultyInstance {
}
