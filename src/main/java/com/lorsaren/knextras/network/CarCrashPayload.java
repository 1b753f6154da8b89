package com.lorsaren.knextras.network;

import com.lorsaren.knextras.entity.custom.CarEntity;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * C2S — сообщает серверу об ударе машины.
 * Контроль: принимаем только когда игрок и есть текущий контролёр машины.
 */
public record CarCrashPayload(int carId, float impact) implements CustomPacketPayload {

    /**
     * Channel id lorsaren:car_crash; both sides must use the same id for the payload to be
     * routed here.
     */
    public static final Type<CarCrashPayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("lorsaren", "car_crash"));

    /**
     * Wire order is carId as a VarInt, then impact as a 4-byte float, matching the record's
     * constructor order.
     */
    public static final StreamCodec<ByteBuf, CarCrashPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT,   CarCrashPayload::carId,
            ByteBufCodecs.FLOAT,     CarCrashPayload::impact,
            CarCrashPayload::new
    );

    @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }

    /**
     * enqueueWork moves the lookup and damage onto the main server thread.
     */
    public static void handle(CarCrashPayload msg, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            if (!(ctx.player() instanceof ServerPlayer player)) return;
            // An unknown or unloaded id gives no CarEntity, and the packet is dropped by the next
            // check.
            Entity entity = player.level().getEntity(msg.carId());
            if (!(entity instanceof CarEntity car)) return;
            // Доверяем только водителю
            if (car.getControllingPassenger() != player) return;
            car.applyCrashDamage(msg.impact());
        });
    }
}
