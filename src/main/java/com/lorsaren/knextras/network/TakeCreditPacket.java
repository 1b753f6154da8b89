/*
 * Asks the server to take an amount of one coin type from the sender's open CreditContainer. The
 * coin travels as its enum ordinal, so both sides need their CoinValue constants in the same
 * order.
 */
package com.lorsaren.knextras.network;

import com.lorsaren.knextras.inventory.CreditContainer;
import com.lorsaren.knextras.item.CreditItem;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record TakeCreditPacket(CreditItem.CoinValue coinType, int amount) implements CustomPacketPayload {

    public static final Type<TakeCreditPacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("lorsaren", "take_credit"));

    public static final StreamCodec<FriendlyByteBuf, TakeCreditPacket> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.VAR_INT.map(TakeCreditPacket::coinByOrdinal, Enum::ordinal), TakeCreditPacket::coinType,
                    ByteBufCodecs.VAR_INT,                                                  TakeCreditPacket::amount,
                    TakeCreditPacket::new
            );

    /**
     * Maps a decoded ordinal back to a coin, giving null outside the array: with three constants,
     * 2 gives values[2], while 3 or -1 gives null.
     */
    private static CreditItem.CoinValue coinByOrdinal(int ordinal) {
        CreditItem.CoinValue[] values = CreditItem.CoinValue.values();
        return ordinal >= 0 && ordinal < values.length ? values[ordinal] : null;
    }

    @Override public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(TakeCreditPacket msg, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            // Drops a payload that has no server-side player.
            if (!(ctx.player() instanceof ServerPlayer player)) return;

            if (!(player.containerMenu instanceof CreditContainer menu)) return;
            // Rejects an ordinal that decoded to null and a negative amount, but an amount of 0
            // still reaches takeCoin.
            if (msg.coinType() == null || msg.amount() < 0) return;

            menu.takeCoin(msg.coinType(), msg.amount());
        });
    }
}
