// Stand-in of the host (Minecraft): the client's side of block breaking.
package net.minecraft.client.multiplayer;

public class MultiPlayerGameMode {
    public void stopDestroyBlock() {
    }
}
