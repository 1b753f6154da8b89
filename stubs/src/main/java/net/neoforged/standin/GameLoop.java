// Stand-in machinery (no mod file names it): one call advances the whole game by a tick, as the host's loop does.
package net.neoforged.standin;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public final class GameLoop {
    private GameLoop() {
    }

    /** The server level ticks, then each connected client's level, then the client itself (none on a dedicated server). */
    public static void tick(ServerLevel server, boolean withClient) {
        server.tick();
        for (Loopback.Connection connection : Loopback.connections()) {
            Level client = connection.client().level();
            if (connection.server().level() == server) {
                if (connection.server().containerMenu != null) {
                    connection.server().containerMenu.broadcastChanges();
                }
                client.tick();
            }
        }
        if (withClient) {
            Minecraft.getInstance().tick();
        }
    }
}
