/*
 * Carries one club animation event from server to client: the acting entity's network id, one of
 * the ACTION values and a charge length in ticks. ClubChargePayload and ClubSwingPayload build it
 * on the server for the players tracking the actor, and ModPackets routes it to the client
 * handler.
 */
package com.lorsaren.knextras.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Анимационное событие дубинки.
 * action 0 = CHARGE_START, 1 = CHARGE_CANCEL, 2 = SWING
 */
public record ClubAnimPayload(int entityId, int action, int chargeTicks)
        implements CustomPacketPayload {

    /**
     * The record does not check action against these values, and ClubChargePayload always sends
     * chargeTicks 0 with the two charge actions.
     */
    public static final int ACTION_CHARGE_START  = 0;
    public static final int ACTION_CHARGE_CANCEL = 1;
    public static final int ACTION_SWING         = 2;

    public static final Type<ClubAnimPayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("lorsaren", "club_anim"));

    public static final StreamCodec<ByteBuf, ClubAnimPayload> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.VAR_INT, ClubAnimPayload::entityId,
                    ByteBufCodecs.VAR_INT, ClubAnimPayload::action,
                    ByteBufCodecs.VAR_INT, ClubAnimPayload::chargeTicks,
                    ClubAnimPayload::new);

    @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
