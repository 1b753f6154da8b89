/*
 * Registers each of the mod's payloads with its direction, codec and handler when the mod event
 * bus fires the payload registration event. The TYPE id binds a payload to its codec and handler,
 * and a playToServer handler runs on the server.
 */
package com.lorsaren.knextras.network;

import com.lorsaren.knextras.client.ClubAnimClientHandler;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "lorsaren", bus = EventBusSubscriber.Bus.MOD)
public class ModPackets {

    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        // Network version "1" is checked against the other side's when a client connects.
        PayloadRegistrar registrar = event.registrar("1");

        // The two credit-menu requests act only while the sender has a CreditContainer open.
        registrar.playToServer(
                InputEventPacket.TYPE,
                InputEventPacket.STREAM_CODEC,
                InputEventPacket::handle
        );
        registrar.playToServer(
                TakeCreditPacket.TYPE,
                TakeCreditPacket.STREAM_CODEC,
                TakeCreditPacket::handle
        );
        // A server-to-client payload, so its handler runs on the client.
        registrar.playToClient(
                UpdateCreditcardPacket.TYPE,
                UpdateCreditcardPacket.STREAM_CODEC,
                UpdateCreditcardPacket::handle
        );
        registrar.playToServer(
                CarCrashPayload.TYPE,
                CarCrashPayload.STREAM_CODEC,
                CarCrashPayload::handle
        );
        // ClubChargePayload and ClubSwingPayload answer on the server by sending ClubAnimPayload
        // to tracking players, which is why that payload is also registered below for the client.
        registrar.playToServer(
                ClubChargePayload.TYPE,
                ClubChargePayload.STREAM_CODEC,
                ClubChargePayload::handle
        );
        registrar.playToServer(
                ClubSwingPayload.TYPE,
                ClubSwingPayload.STREAM_CODEC,
                ClubSwingPayload::handle
        );
        // Shows other players' club charges and swings on this client.
        registrar.playToClient(
                ClubAnimPayload.TYPE,
                ClubAnimPayload.STREAM_CODEC,
                ClubAnimClientHandler::handle
        );
    }
}
