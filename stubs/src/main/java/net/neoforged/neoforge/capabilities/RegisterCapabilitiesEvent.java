// Stand-in of the host (NeoForge): mod-bus event in which mods attach capability providers to items.
package net.neoforged.neoforge.capabilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterCapabilitiesEvent extends Event implements IModBusEvent {
    private static final Map<ItemCapability<?, ?>, Map<Item, List<ICapabilityProvider<ItemStack, ?, ?>>>> ITEM_PROVIDERS = new HashMap<>();

    @SafeVarargs
    public final <T, C> void registerItem(ItemCapability<T, C> capability, ICapabilityProvider<ItemStack, C, T> provider, ItemLike... items) {
        if (items.length == 0) {
            throw new IllegalArgumentException("Must register at least one item");
        }
        Map<Item, List<ICapabilityProvider<ItemStack, ?, ?>>> byItem = ITEM_PROVIDERS.computeIfAbsent(capability, c -> new HashMap<>());
        for (ItemLike item : items) {
            byItem.computeIfAbsent(item.asItem(), i -> new ArrayList<>()).add(provider);
        }
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public static <T, C> T lookup(ItemCapability<T, C> capability, ItemStack stack, @Nullable C context) {
        if (stack.isEmpty()) {
            return null;
        }
        for (ICapabilityProvider<ItemStack, ?, ?> provider
                : ITEM_PROVIDERS.getOrDefault(capability, Map.of()).getOrDefault(stack.getItem(), List.of())) {
            T result = ((ICapabilityProvider<ItemStack, C, T>) provider).getCapability(stack, context);
            if (result != null) {
                return result;
            }
        }
        return null;
    }
}
