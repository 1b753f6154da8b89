// Stand-in of the host (NeoForge): menu screen registration on the mod bus.
package net.neoforged.neoforge.client.event;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterMenuScreensEvent extends Event implements IModBusEvent {
    private final Map<MenuType<?>, MenuScreens.ScreenConstructor<?, ?>> screens = new LinkedHashMap<>();

    public RegisterMenuScreensEvent() {}

    public <M extends AbstractContainerMenu, U extends Screen> void register(MenuType<? extends M> menuType,
                                                                               MenuScreens.ScreenConstructor<M, U> screenConstructor) {
        if (screens.putIfAbsent(menuType, screenConstructor) != null) {
            throw new IllegalStateException("Duplicate attempt to register a screen for menu type " + menuType);
        }
    }

    public Map<MenuType<?>, MenuScreens.ScreenConstructor<?, ?>> getScreens() {
        return Collections.unmodifiableMap(screens);
    }

    /**
     * This method exists only in this stub; in the game vanilla MenuScreens builds the screen when
     * a menu opens.
     */
    @SuppressWarnings("unchecked")
    public Screen createScreen(MenuType<?> menuType, AbstractContainerMenu menu, Inventory inventory, Component title) {
        MenuScreens.ScreenConstructor<AbstractContainerMenu, ?> constructor =
            (MenuScreens.ScreenConstructor<AbstractContainerMenu, ?>) screens.get(menuType);
        if (constructor == null) {
            throw new IllegalStateException("No screen registered for menu type " + menuType);
        }
        return constructor.create(menu, inventory, title);
    }
}
