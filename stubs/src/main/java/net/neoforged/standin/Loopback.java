// Stand-in machinery (no mod file names it): the loopback connection between client and server players.
package net.neoforged.standin;

import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public final class Loopback {
    public record Connection(ServerPlayer server, Player client) {
    }

    private record Channel<T extends CustomPacketPayload>(
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
    }

    private record Context(Player player) implements IPayloadContext {
        @Override
        public CompletableFuture<Void> enqueueWork(Runnable task) {
            // The task runs at once on the calling thread and the returned future is already
            // complete, unlike NeoForge, which queues the task for the game's main thread.
            task.run();
            return CompletableFuture.completedFuture(null);
        }
    }

    private static final Map<PacketFlow, Map<ResourceLocation, Channel<?>>> CHANNELS = new HashMap<>();
    private static final List<Connection> CONNECTIONS = new ArrayList<>();

    private Loopback() {
    }

    public static <T extends CustomPacketPayload> void register(PacketFlow flow, CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        Map<ResourceLocation, Channel<?>> channels = CHANNELS.computeIfAbsent(flow, f -> new HashMap<>());
        if (channels.putIfAbsent(type.id(), new Channel<>(codec, handler)) != null) {
            throw new IllegalStateException("Payload " + type.id() + " already registered for " + flow);
        }
    }

    public static void connect(ServerPlayer server, Player client) {
        CONNECTIONS.add(new Connection(server, client));
    }

    public static List<Connection> connections() {
        return List.copyOf(CONNECTIONS);
    }

    public static void toServer(CustomPacketPayload payload) {
        List<Connection> connections = connections();
        if (connections.isEmpty()) {
            throw new IllegalStateException("No connection to send " + payload.type().id() + " to the server");
        }
        // Every serverbound payload reaches the first connection's server player, whichever client
        // sent it, while NeoForge delivers it to the sender's own server player.
        deliver(PacketFlow.SERVERBOUND, payload, connections.get(0).server());
    }

    public static void toClient(ServerPlayer player, CustomPacketPayload payload) {
        for (Connection c : connections()) {
            if (c.server() == player) {
                deliver(PacketFlow.CLIENTBOUND, payload, c.client());
                return;
            }
        }
        throw new IllegalStateException("Player is not connected: " + player);
    }

    private static void deliver(PacketFlow flow, CustomPacketPayload payload, Player receiver) {
        Channel<?> channel = CHANNELS.getOrDefault(flow, Map.of()).get(payload.type().id());
        if (channel == null) {
            throw new IllegalStateException("Payload " + payload.type().id() + " is not registered for " + flow);
        }
        deliver(channel, payload, receiver);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(Channel<T> channel, CustomPacketPayload payload, Player receiver) {
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        try {
            channel.codec().encode(buf, (T) payload);
            T decoded = channel.codec().decode(buf);
            if (buf.isReadable()) {
                throw new IllegalStateException("Payload " + payload.type().id() + " left " + buf.readableBytes() + " bytes unread");
            }
            channel.handler().handle(decoded, new Context(receiver));
        } finally {
            buf.release();
        }
    }
}
