// Stand-in of the host (Minecraft): the client's handler of in-game packets.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
