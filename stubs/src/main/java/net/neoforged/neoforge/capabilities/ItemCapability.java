// Stand-in of the host (NeoForge): a capability item stacks can offer, e.g. a fluid handler.
package net.neoforged.neoforge.capabilities;

import net.minecraft.resources.ResourceLocation;

public final class ItemCapability<T, C> {
    private final ResourceLocation name;

    private ItemCapability(ResourceLocation name) {
        this.name = name;
    }

    public static <T, C> ItemCapability<T, C> create(ResourceLocation name, Class<T> typeClass, Class<C> contextClass) {
        return new ItemCapability<>(name);
    }

    public static <T> ItemCapability<T, Void> createVoid(ResourceLocation name, Class<T> typeClass) {
        return create(name, typeClass, Void.class);
    }

    public ResourceLocation name() {
        return name;
    }

    @Override
    public String toString() {
        return "ItemCapability[" + name + "]";
    }
}
