/*
 * Tells the server that the sending player started or stopped charging a club, and the server
 * passes it on as a ClubAnimPayload.
 */
package com.lorsaren.knextras.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Состояние зарядки дубинки.
 */
public record ClubChargePayload(boolean charging) implements CustomPacketPayload {

    public static final Type<ClubChargePayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("lorsaren", "club_charge"));

    /**
     * One boolean on the wire: true for a charge start, false for a cancel.
     */
    public static final StreamCodec<ByteBuf, ClubChargePayload> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.BOOL, ClubChargePayload::charging,
            ClubChargePayload::new);

    @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }

    /**
     * Shows the sender's charge start or cancel to the players tracking it.
     */
    public static void handle(ClubChargePayload msg, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            // Runs on the server's main thread, and a payload that arrives without a server-side
            // player is dropped.
            if (!(ctx.player() instanceof ServerPlayer player)) return;
            // The tracking broadcast leaves out the sender itself, and chargeTicks is 0 because a
            // start or cancel carries no duration.
            PacketDistributor.sendToPlayersTrackingEntity(player, new ClubAnimPayload(player.getId(),
                    msg.charging() ? ClubAnimPayload.ACTION_CHARGE_START : ClubAnimPayload.ACTION_CHARGE_CANCEL, 0));
        });
    }
}
