/*
 * Attaches MixedPotionFluidHandler to the three vanilla potion items at capability registration,
 * so these stacks can be filled with potion fluid to mix effects.
 */
package com.lorsaren.knextras.potion;

import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

/**
 * Registers the fluid-handler capability that powers potion mixing, on the vanilla potion
 * items.
 */
@EventBusSubscriber(modid = "lorsaren", bus = EventBusSubscriber.Bus.MOD)
public final class PotionMixing {

  private PotionMixing() {}

  @SubscribeEvent
  public static void registerCapabilities(RegisterCapabilitiesEvent event) {

    // The factory wraps the queried stack in a new handler and does not use the context argument.
    event.registerItem(
        Capabilities.FluidHandler.ITEM,
        (stack, ctx) -> new MixedPotionFluidHandler(stack),
        Items.POTION,
        Items.SPLASH_POTION,
        Items.LINGERING_POTION);
  }
}
