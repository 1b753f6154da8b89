// Stand-in of the host (NeoForge): client extension registration on the mod bus.
package net.neoforged.neoforge.client.extensions.common;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterClientExtensionsEvent extends Event implements IModBusEvent {
    private final Map<Item, IClientItemExtensions> itemExtensions = new LinkedHashMap<>();

    public RegisterClientExtensionsEvent() {}

    public void registerItem(IClientItemExtensions extensions, ItemLike... items) {
        for (ItemLike itemLike : items) {
            Item item = itemLike.asItem();
            if (itemExtensions.putIfAbsent(item, extensions) != null) {
                throw new IllegalStateException("Duplicate client item extensions for " + item);
            }
        }
    }

    public Map<Item, IClientItemExtensions> getItemExtensions() {
        return Collections.unmodifiableMap(itemExtensions);
    }
}
