// Stand-in of the host (Minecraft): the server's player: opens and closes menus and counts statistics.
package net.minecraft.server.level;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.OptionalInt;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.stats.Stat;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.neoforged.standin.MenuOpening;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    private final Map<Stat<?>, Integer> stats = new HashMap<>();
    private int containerCounter;

    public ServerPlayer(ServerLevel level, BlockPos pos, float yRot, String name) {
        super(level, pos, yRot, name);
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    @Override
    public void awardStat(Stat<?> stat, int amount) {
        // The amount is only kept in this map; Minecraft also adds it to the scoreboard objectives
        // that track the stat.
        stats.merge(stat, amount, Integer::sum);
    }

    public Map<Stat<?>, Integer> getStats() {
        return Collections.unmodifiableMap(stats);
    }

    @Override
    public void closeContainer() {
        super.closeContainer();
        MenuOpening.closeOnClient(this);
    }

    @Override
    public OptionalInt openMenu(@Nullable MenuProvider provider) {
        return openMenu(provider, buf -> {
        });
    }

    @Override
    public OptionalInt openMenu(@Nullable MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
        if (provider == null) {
            return OptionalInt.empty();
        }
        if (containerMenu != null) {
            closeContainer();
        }
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        // Returns empty without telling the player; Minecraft shows a spectator a message that the
        // container can't be opened.
        if (menu == null) {
            return OptionalInt.empty();
        }
        containerMenu = menu;
        MenuOpening.openOnClient(this, menu, provider.getDisplayName(), extraDataWriter);
        return OptionalInt.of(containerCounter);
    }
}
