// Stand-in of the host (NeoForge): sends payloads (through the stand-in's loopback connection).
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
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
}
