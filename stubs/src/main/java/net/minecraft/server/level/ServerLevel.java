// Stand-in of the host (Minecraft): the server's level; sent particles are recorded.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.standin.Loopback;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final List<SentParticles> sentParticles = new ArrayList<>();

    public ServerLevel() {
        this(new Scoreboard());
    }

    public ServerLevel(Scoreboard scoreboard) {
        super(false, scoreboard);
    }

    /** Its entities tick, then 3 random positions in each 16x16x16 section that holds blocks get a random tick. */
    @Override
    public void tick() {
        super.tick();
        for (BlockPos section : getNonAirPositions().stream()
                .map(p -> new BlockPos(p.getX() & -16, p.getY() & -16, p.getZ() & -16)).distinct().toList()) {
            // Fixed at 3; Minecraft takes the randomTickSpeed game rule, whose default is 3.
            for (int i = 0; i < 3; i++) {
                BlockPos pos = section.offset(random.nextInt(16), random.nextInt(16), random.nextInt(16));
                BlockState state = getBlockState(pos);
                if (state.isRandomlyTicking()) {
                    state.randomTick(this, pos, random);
                }
            }
        }
    }

    /** The event goes to each connected client's copy of the entity, which handles it. */
    @Override
    public void broadcastEntityEvent(Entity entity, byte event) {
        // No tracking range applies; Minecraft sends the event only to players tracking the
        // entity.
        for (Loopback.Connection c : Loopback.connections()) {
            Entity copy = c.server().level() == this ? c.client().level().getEntity(entity.getId()) : null;
            if (copy != null) {
                copy.handleEntityEvent(event);
            }
        }
    }

    /** Connected clients' levels take the block and its block entity's update packet. */
    @Override
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity be = getBlockEntity(pos);
        // Clients get the change at once; Minecraft queues it for the chunk's next broadcast.
        for (Loopback.Connection c : Loopback.connections()) {
            Level client = c.client().level();
            if (c.server().level() == this) {
                client.setBlock(pos, newState, 0);
                if (be != null && be.getUpdatePacket() instanceof ClientboundBlockEntityDataPacket p && client.getBlockEntity(pos) != null) {
                    client.getBlockEntity(pos).loadWithComponents(p.tag(), HolderLookup.Provider.create(Stream.empty()));
                }
            }
        }
    }

    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double xOffset,
                                                         double yOffset, double zOffset, double speed) {
        sentParticles.add(new SentParticles(type, x, y, z, count, xOffset, yOffset, zOffset, speed));
        // Counts every player, unlike Minecraft, which counts only players within 32 blocks.
        int players = 0;
        for (Entity entity : getAllEntities()) {
            if (entity instanceof ServerPlayer) {
                players++;
            }
        }
        return players;
    }

    public List<SentParticles> sentParticles() {
        return Collections.unmodifiableList(sentParticles);
    }

    public record SentParticles(ParticleOptions particle, double x, double y, double z, int count, double xOffset,
                                double yOffset, double zOffset, double speed) {
    }
}
