// Stand-in of the host (Minecraft): the left or right arm.
package net.minecraft.world.entity;

public enum HumanoidArm {
    LEFT,
    RIGHT
}
