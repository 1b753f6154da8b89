// Stand-in of the host (NeoForge): sends payloads (through the stand-in's loopback connection).
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.standin.Loopback;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Loopback.toServer(payload);
        for (CustomPacketPayload p : payloads) {
            Loopback.toServer(p);
        }
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Loopback.toClient(player, payload);
        for (CustomPacketPayload p : payloads) {
            Loopback.toClient(player, p);
        }
    }

    /** Tracking, in its plainest form: every other connected player in the entity's level. */
    public static void sendToPlayersTrackingEntity(Entity entity, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        for (Loopback.Connection c : Loopback.connections()) {
            // Distance is not checked: NeoForge sends only to players whose entity tracker holds
            // the entity, so far players in the same level get packets only here.
            if (c.server() != entity && c.server().level() == entity.level()) {
                sendToPlayer(c.server(), payload, payloads);
            }
        }
    }
}
