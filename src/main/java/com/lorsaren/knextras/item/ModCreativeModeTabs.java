/*
 * Registers one creative mode tab under the "lorsaren" namespace. Its icon is the KEVINLOGO item,
 * and its contents are every entry of ModItems.ITEMS except those in HIDDEN_FROM_TAB. register
 * must run on the mod event bus for the tab to exist.
 */
package com.lorsaren.knextras.item;

import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeModeTabs {
    /**
     * Checked against the holders from ModItems.ITEMS.getEntries(), so listing an item here keeps
     * it out of the tab while it stays registered.
     */
    private static final Set<DeferredHolder<Item, ? extends Item>> HIDDEN_FROM_TAB = Set.of(
            ModItems.INCOMPLETE_EVAN_SPONGE,
            ModItems.INCOMPLETE_MINERBEARD
    );
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "lorsaren");

    public static final Supplier<CreativeModeTab> LORSAREN_TAB = CREATIVE_MODE_TABS.register("lorsaren_tab",
            () -> CreativeModeTab.builder()
                    .icon(() -> new ItemStack(ModItems.KEVINLOGO.get()))
                    .title(Component.translatable("creativemodetab.kevinnationtab"))
                    .displayItems((parameters, output) -> ModItems.ITEMS.getEntries().stream()
                            .filter(item -> !HIDDEN_FROM_TAB.contains(item))
                            .forEach(item -> output.accept(item.get())))
                    .build());

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
