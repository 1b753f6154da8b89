// Stand-in of the host (NeoForge): what a payload handler gets besides the payload.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    /** The receiving side's player: the server player for client→server payloads, else the client player. */
    Player player();

    /** Runs the work on the receiving side's main thread (in the stand-in: right away). */
    CompletableFuture<Void> enqueueWork(Runnable task);

    PacketFlow flow();
}
