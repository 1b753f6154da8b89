// Stand-in of the host (Minecraft): what causes an entity's move.
package net.minecraft.world.entity;

public enum MoverType {
    SELF
}
