package com.lorsaren.knextras.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Состояние зарядки дубинки.
 */
public record ClubChargePayload(boolean charging) implements CustomPacketPayload {

    public static final Type<ClubChargePayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("lorsaren", "club_charge"));

    /**
     * A single boolean. There is no entity id, so it carries only the charge state, not whose club
     * it is.
     */
    public static final StreamCodec<ByteBuf, ClubChargePayload> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.BOOL, ClubChargePayload::charging,
            ClubChargePayload::new);

    @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
