/*
 * Carries a card amount and position from server to client, and on arrival hands the whole record
 * to the CreditContainer the local player has open.
 */
package com.lorsaren.knextras.network;

import com.lorsaren.knextras.inventory.CreditContainer;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record UpdateCreditcardPacket(
        int creditcardAmount,
        int creditcardPos) implements CustomPacketPayload {

    public static final Type<UpdateCreditcardPacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("lorsaren", "update_creditcard"));

    public static final StreamCodec<FriendlyByteBuf, UpdateCreditcardPacket> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.VAR_INT, UpdateCreditcardPacket::creditcardAmount,
                    ByteBufCodecs.VAR_INT,    UpdateCreditcardPacket::creditcardPos,
                    UpdateCreditcardPacket::new);

    @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }

    /**
     * Registered in ModPackets as play-to-client, so ctx.player() here is the client's own player.
     */
    public static void handle(UpdateCreditcardPacket msg, IPayloadContext ctx) {
        // Deferred to the client's main thread, where the open menu is read.
        ctx.enqueueWork(() -> {
            AbstractContainerMenu menu = ctx.player().containerMenu;
            // If the player has closed the menu or opened another one by the time this runs, the
            // update is dropped.
            if (menu instanceof CreditContainer creditContainer) {
                creditContainer.update(msg);
            }
        });
    }
}
