// Stand-in machinery (no mod file names it): fills the built-in registries by posting one RegisterEvent per registry.
package net.neoforged.standin;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class RegistryLoading {
    private RegistryLoading() {
    }

    public static void postRegisterEvents(IEventBus modBus) {
        for (Holder.Reference<Registry<?>> registry : BuiltInRegistries.REGISTRY.holders().toList()) {
            modBus.post(new RegisterEvent(registry.value().key(), registry.value()));
        }
    }
}
