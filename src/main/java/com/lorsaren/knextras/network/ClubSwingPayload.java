package com.lorsaren.knextras.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Удар дубинкой.
 * chargeTicks — длительность зарядки в тиках.
 */
public record ClubSwingPayload(int chargeTicks) implements CustomPacketPayload {

    public static final Type<ClubSwingPayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("lorsaren", "club_swing"));

    /**
     * A single VarInt, so small tick counts take one byte. A negative value still decodes and
     * takes five bytes.
     */
    public static final StreamCodec<ByteBuf, ClubSwingPayload> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.VAR_INT, ClubSwingPayload::chargeTicks,
            ClubSwingPayload::new);

    @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }
}
