// Stand-in of the host (Minecraft): what a player may do (creative building, invulnerability).
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean invulnerable;
    public boolean instabuild;
}
