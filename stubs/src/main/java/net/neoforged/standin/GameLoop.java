// Stand-in machinery (no mod file names it): one call advances the whole game by a tick, as the host's loop does.
package net.neoforged.standin;

import java.util.List;
import java.util.Objects;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class GameLoop {
    private GameLoop() {
    }

    /** The server level ticks, then each connected client's level follows it and ticks, then the client itself (none on a dedicated server). */
    public static void tick(ServerLevel server, boolean withClient) {
        server.tick();
        for (Loopback.Connection connection : Loopback.connections()) {
            if (connection.server().level() == server) {
                follow(server, connection.client());
                if (connection.server().containerMenu != null) {
                    connection.server().containerMenu.broadcastChanges();
                }
                connection.client().level().tick();
            }
        }
        if (withClient) {
            Minecraft.getInstance().tick();
        }
    }

    /**
     * The client's level takes the server's entities (made by their type, other players as plain
     * players), their data, riders and players' inventories, and drops those the server removed.
     * Each copy moves to where the server's entity is, but a vehicle the client's own player controls
     * is moved by the client, which sends its position and rotation to the server instead.
     */
    private static void follow(ServerLevel server, Player player) {
        Level client = player.level();
        for (Entity entity : server.getAllEntities()) {
            if (entity.getId() != player.getId() && client.getEntity(entity.getId()) == null) {
                Entity copy = entity instanceof Player p ? new Player(client, p.blockPosition(), 0.0F, p.getScoreboardName()) {
                } : entity.getType().create(client);
                if (copy != null) {
                    copy.setId(entity.getId());
                    copy.moveTo(entity.getX(), entity.getY(), entity.getZ(), entity.getYRot(), entity.getXRot());
                    client.addFreshEntity(copy);
                }
            }
        }
        for (Entity copy : client.getAllEntities()) {
            Entity entity = server.getEntity(copy.getId());
            if (entity instanceof Player from && copy instanceof Player to) {
                for (int i = 0; i < from.getInventory().getContainerSize(); i++) {
                    to.getInventory().setItem(i, from.getInventory().getItem(i).copy());
                }
                to.getInventory().selected = from.getInventory().selected;
            }
            if (entity == null) {
                copy.discard();
            } else if (copy != player) {
                copy.getEntityData().assignValues(entity.getEntityData());
                if (copy.getControllingPassenger() == player) {
                    entity.moveTo(copy.getX(), copy.getY(), copy.getZ(), copy.getYRot(), copy.getXRot());
                    entity.getPassengers().forEach(entity::positionRider);
                } else {
                    copy.lerpTo(entity.getX(), entity.getY(), entity.getZ(), entity.getYRot(), entity.getXRot());
                    copy.setDeltaMovement(entity.getDeltaMovement());
                }
                List<Entity> riders = entity.getPassengers().stream().map(p -> client.getEntity(p.getId())).filter(Objects::nonNull).toList();
                if (!riders.equals(copy.getPassengers())) {
                    copy.ejectPassengers();
                    riders.forEach(rider -> rider.startRiding(copy, true));
                }
            }
        }
    }
}
