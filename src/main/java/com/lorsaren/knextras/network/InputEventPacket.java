/*
 * Sends a credit-menu action from client to server as a short action code plus one string
 * parameter. The server acts only while the sender has a CreditContainer menu open. It parses the
 * parameter into a coin name or an amount and calls the matching menu method, and a parameter that
 * fails to parse makes the request do nothing.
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

public record InputEventPacket(String action, String param) implements CustomPacketPayload {

    public static final String INSERT_CREDIT  = "ic";
    public static final String TAKE_CREDIT    = "tc";
    public static final String TAKE_CREDITS   = "tcs";
    public static final String CREATE_CREDITSTACK = "cp";
    public static final String UPDATE_CREDITCARD = "uw";
    public static final String UPDATE_CREDITCARD_TAKE = "uwt";

    public static final Type<InputEventPacket> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("lorsaren", "input_event"));

    public static final StreamCodec<FriendlyByteBuf, InputEventPacket> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.STRING_UTF8, InputEventPacket::action,
                    ByteBufCodecs.STRING_UTF8, InputEventPacket::param,
                    InputEventPacket::new
            );

    //Пакет без параметра
    public InputEventPacket(String action) {
        // Leaves param empty, which parses as no coin and as amount -1, so only INSERT_CREDIT,
        // which reads no parameter, has any effect when sent this way.
        this(action, "");
    }

    @Override public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /**
     * Matches the exact enum constant name, case included, and an unknown name gives null instead
     * of throwing.
     */
    private static CreditItem.CoinValue parseCoin(String value) {
        try {
            return CreditItem.CoinValue.valueOf(value);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Gives -1 for text that is not a whole number, and callers accept only results of 0 or more,
     * so "12" is used while "abc" and "-5" are both dropped.
     */
    private static int parseAmount(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static void handle(InputEventPacket msg, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            if (!(ctx.player() instanceof ServerPlayer player)) return;

            if (!(player.containerMenu instanceof CreditContainer menu)) return;

            // An action string that matches none of these cases is ignored.
            switch (msg.action()) {
                case INSERT_CREDIT         -> menu.insertCoin();
                case TAKE_CREDIT -> {
                    CreditItem.CoinValue coin = parseCoin(msg.param());
                    if (coin != null) menu.takeCoin(coin);
                }
                case TAKE_CREDITS     -> {
                    int amount = parseAmount(msg.param());
                    if (amount >= 0) menu.takeCoins(amount);
                }
                case CREATE_CREDITSTACK -> {
                    int amount = parseAmount(msg.param());
                    if (amount >= 0) menu.createPouch(amount);
                }
            }
        });
    }
}
