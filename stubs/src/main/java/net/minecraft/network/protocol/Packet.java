// Stand-in of the host (Minecraft): a packet handled by listeners of type T.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
