package com.lorsaren.knextras.component;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The mod's item data components. Both are saved with the item and sent to clients.
 */
public class ModDataComponents {
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENTS =
            DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "lorsaren");

    /** Lava units an Evan sponge item carries from the block it was broken from. */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> STORED_LAVA =
            DATA_COMPONENTS.register("stored_lava", () -> DataComponentType.<Integer>builder()
                    .persistent(Codec.INT).networkSynchronized(ByteBufCodecs.VAR_INT).build());

    /** Credits held by a coin pouch. */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> CREDIT_AMOUNT =
            DATA_COMPONENTS.register("credit_amount", () -> DataComponentType.<Integer>builder()
                    .persistent(Codec.INT).networkSynchronized(ByteBufCodecs.VAR_INT).build());

    public static void register(IEventBus eventBus) {
        DATA_COMPONENTS.register(eventBus);
    }
}
