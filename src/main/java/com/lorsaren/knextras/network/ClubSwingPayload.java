package com.lorsaren.knextras.network;

import com.lorsaren.knextras.entity.custom.AbstractBallEntity;
import com.lorsaren.knextras.item.custom.GolfClubItem;

import io.netty.buffer.ByteBuf;

import javax.annotation.Nullable;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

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

    /**
     * How far the swing reaches, the player's usual reach for hitting an entity.
     */
    private static final double REACH = 3.0;

    @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }

    /**
     * A swing with a club in the main hand is shown to the players tracking the swinger and hits
     * the ball it is looking at with the club's charged damage.
     */
    public static void handle(ClubSwingPayload msg, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            if (!(ctx.player() instanceof ServerPlayer player)) return;
            if (!(player.getMainHandItem().getItem() instanceof GolfClubItem club)) return;
            PacketDistributor.sendToPlayersTrackingEntity(player,
                    new ClubAnimPayload(player.getId(), ClubAnimPayload.ACTION_SWING, msg.chargeTicks()));
            AbstractBallEntity ball = ballInView(player);
            // GolfClubEvents cancels the club's normal attack, so the ball is hurt directly, as
            // the player's attack.
            if (ball != null) {
                ball.hurt(player.damageSources().playerAttack(player), club.getChargedDamage(msg.chargeTicks()));
            }
        });
    }

    /**
     * The nearest ball whose sphere the player's view ray passes through within REACH, short of the
     * first block the ray hits.
     */
    @Nullable
    private static AbstractBallEntity ballInView(ServerPlayer player) {
        Vec3 eye = player.getEyePosition();
        Vec3 look = player.getViewVector(1.0F);
        AbstractBallEntity nearest = null;
        double nearestAlong = player.level().clip(new ClipContext(eye, eye.add(look.scale(REACH)),
                ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player)).getLocation().distanceTo(eye);
        for (AbstractBallEntity ball : player.level().getEntitiesOfClass(AbstractBallEntity.class,
                player.getBoundingBox().expandTowards(look.scale(REACH)).inflate(1.0), Entity::isAlive)) {
            Vec3 toCentre = ball.centre().subtract(eye);
            // Distance along the ray to the point closest to the centre; behind the eye does not count.
            double along = toCentre.dot(look);
            if (along >= 0.0 && along <= nearestAlong
                    && toCentre.lengthSqr() - along * along <= ball.radius() * ball.radius()) {
                nearest = ball;
                nearestAlong = along;
            }
        }
        return nearest;
    }
}
