// Stand-in of the host (NeoForge): a capability item stacks can offer, e.g. a fluid handler.
package net.neoforged.neoforge.capabilities;

import net.minecraft.resources.ResourceLocation;

public final class ItemCapability<T, C> {
    private ItemCapability() {
    }

    public static <T> ItemCapability<T, Void> createVoid(ResourceLocation name, Class<T> typeClass) {
        return new ItemCapability<>();
    }
}
