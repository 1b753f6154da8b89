/*
 * Declares every menu type of the mod in one deferred register under the lorsaren namespace. The
 * seven trophy menus go through registerMenuType, whose factory receives a FriendlyByteBuf
 * carrying extra open data. The credit container uses a plain MenuType with no extra data. Nothing
 * becomes usable until register attaches MENUS to the event bus, and the trophy menu constructors
 * call get() on these holders.
 */
package com.lorsaren.knextras.screen;

import com.lorsaren.knextras.inventory.CreditContainer;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.network.IContainerFactory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMenuTypes {

    /**
     * Each entry below only queues a supplier; the supplier runs when the registry event fires.
     */
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, "lorsaren");


    /**
     * Each name becomes the registry path under the lorsaren namespace. Renaming one changes
     * the menu id.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<TrophyBlackMenu>> TROPHY_BLACK_MENU = registerMenuType("trophy_black_menu", TrophyBlackMenu::new);
    public static final DeferredHolder<MenuType<?>, MenuType<TrophyBronzeMenu>> TROPHY_BRONZE_MENU = registerMenuType("trophy_bonze_menu", TrophyBronzeMenu::new);
    public static final DeferredHolder<MenuType<?>, MenuType<TrophyDiamondMenu>> TROPHY_DIAMOND_MENU = registerMenuType("trophy_diamond_menu", TrophyDiamondMenu::new);
    public static final DeferredHolder<MenuType<?>, MenuType<TrophyGoldMenu>> TROPHY_GOLD_MENU = registerMenuType("trophy_gold_menu", TrophyGoldMenu::new);
    public static final DeferredHolder<MenuType<?>, MenuType<TrophyPaperMenu>> TROPHY_PAPER_MENU = registerMenuType("trophy_paper_menu", TrophyPaperMenu::new);
    public static final DeferredHolder<MenuType<?>, MenuType<TrophyRedMenu>> TROPHY_RED_MENU = registerMenuType("trophy_red_menu", TrophyRedMenu::new);
    public static final DeferredHolder<MenuType<?>, MenuType<TrophySilverMenu>> TROPHY_SILVER_MENU = registerMenuType("trophy_silver_menu", TrophySilverMenu::new);

    /**
     * Built with the plain MenuType constructor, so CreditContainer::new receives no extra buffer
     * data.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<CreditContainer>> CREDIT_CONTAINER = MENUS.register("credit_container", () -> new MenuType<>(CreditContainer::new, FeatureFlags.DEFAULT_FLAGS));

    /**
     * IMenuTypeExtension.create wraps an IContainerFactory, whose menus receive the
     * FriendlyByteBuf the server sends when it opens them.
     */
    private static <T extends AbstractContainerMenu> DeferredHolder<MenuType<?>, MenuType<T>> registerMenuType(String name, IContainerFactory<T> factory) {
        return MENUS.register(name, () -> IMenuTypeExtension.create(factory));
    }

    /**
     * Must be called with the mod event bus during setup; the holders above resolve only after
     * that registration has run.
     */
    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }


}
