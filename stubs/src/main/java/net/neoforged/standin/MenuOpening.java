// Stand-in machinery (no mod file names it): opens, clicks and closes a server's menu across the connection to its client.
package net.neoforged.standin;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.network.IContainerFactory;

public final class MenuOpening {
    @FunctionalInterface
    public interface ScreenOpener {
        /** A null menu closes the screen. */
        void open(Player client, AbstractContainerMenu menu, Component title);
    }

    private static ScreenOpener screenOpener = (client, menu, title) -> {
    };

    private MenuOpening() {
    }

    public static void setScreenOpener(ScreenOpener opener) {
        screenOpener = opener;
    }

    public static void openOnClient(ServerPlayer server, AbstractContainerMenu serverMenu, Component title,
            Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
        for (Loopback.Connection connection : Loopback.connections()) {
            if (connection.server() != server) {
                continue;
            }
            Player client = connection.client();
            MenuType<?> type = serverMenu.getType();
            RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
            try {
                extraDataWriter.accept(buf);
                AbstractContainerMenu clientMenu = type.constructor() instanceof IContainerFactory<?> factory
                        ? factory.create(serverMenu.containerId, client.getInventory(), buf)
                        : type.create(serverMenu.containerId, client.getInventory());
                client.containerMenu = clientMenu;
                screenOpener.open(client, clientMenu, title);
                serverMenu.setRemote(() -> client.containerMenu != null && client.containerMenu.containerId == serverMenu.containerId
                        ? client.containerMenu : null);
                serverMenu.sendAllDataToRemote();
            } finally {
                buf.release();
            }
            return;
        }
    }

    /** A click in the client's screen reaches its server player's menu, which sends its contents back. */
    public static void click(Player client, int containerId, int slotIndex, boolean quickMove) {
        for (Loopback.Connection connection : Loopback.connections()) {
            AbstractContainerMenu menu = connection.server().containerMenu;
            if (connection.client() == client && menu != null && menu.containerId == containerId) {
                menu.clicked(slotIndex, quickMove, connection.server());
                menu.broadcastChanges();
            }
        }
    }

    /** The client closed its screen: its server player's menu closes, and with it the client's. */
    public static void closeOnServer(Player client) {
        Loopback.connections().stream().filter(c -> c.client() == client).forEach(c -> c.server().closeContainer());
    }

    /** The server closed its player's menu: the client's menu is removed and its screen goes. */
    public static void closeOnClient(ServerPlayer server) {
        for (Loopback.Connection connection : Loopback.connections()) {
            if (connection.server() == server && connection.client().containerMenu != null) {
                connection.client().closeContainer();
                screenOpener.open(connection.client(), null, null);
            }
        }
    }
}
