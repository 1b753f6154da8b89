// Stand-in of the host (Minecraft): which hand a player uses.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND,
    OFF_HAND
}
