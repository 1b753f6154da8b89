/*
 * Lets any edible stack take potion fluid as a fluid-handler item. A fill checks the config switch
 * and the required amount, reads the fluid's effects, and merges them into the stack's stored
 * POTION_CONTENTS through PotionMixer.mix. On execute it writes the result onto a private copy of
 * the stack. The effects live only as components on that copy, so no fluid is ever reported or
 * drained.
 */
package com.lorsaren.knextras.potion;

import com.lorsaren.knextras.Config;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;

/**
 * Single-tank {@link IFluidHandlerItem} that infuses any edible item with mixed potion effects.
 * Each {@code fill} of the configured food infusion amount mixes one batch of effects into
 * those already stored.
 */
public class InfusedFoodFluidHandler implements IFluidHandlerItem {

  private final ItemStack container;

  public InfusedFoodFluidHandler(ItemStack container) {
    // fill edits only this copy, so the caller must take the changed stack from getContainer.
    this.container = container.copy();
  }

  @Override
  public ItemStack getContainer() {
    return container;
  }

  @Override
  public int getTanks() {
    return 1;
  }

  @Override
  public FluidStack getFluidInTank(int tank) {
    // Always empty because an infusion is kept as effects on the item, not as fluid.
    return FluidStack.EMPTY;
  }

  @Override
  public int getTankCapacity(int tank) {
    return Config.FOOD_INFUSION_AMOUNT.get();
  }

  @Override
  public boolean isFluidValid(int tank, FluidStack stack) {
    return Config.FOOD_INFUSION_ENABLED.get() && PotionMixer.fromFluid(stack) != null;
  }

  @Override
  public int fill(FluidStack resource, IFluidHandler.FluidAction action) {
    if (!Config.FOOD_INFUSION_ENABLED.get()) {
      return 0;
    }
    int required = Config.FOOD_INFUSION_AMOUNT.get();
    // A larger offer is still charged only this amount: with 250 configured and 1000 offered, 250
    // is returned.
    if (resource.getAmount() < required) {
      return 0; // no partial infusions
    }

    PotionContents incoming = PotionMixer.fromFluid(resource);
    if (incoming == null) {
      return 0;
    }

    PotionContents existing =
        container.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
    if (Config.POTION_MIX_BLOCK_SHARED_EFFECTS.get()
        && PotionMixer.sharesEffect(existing, incoming)) {
      return 0;
    }

    PotionContents mixed = PotionMixer.mix(existing, incoming);
    // If the mix leaves the effects as they are, no fluid is consumed.
    if (mixed == null || PotionMixer.effectsOf(mixed).equals(PotionMixer.effectsOf(existing))) {
      return 0;
    }

    if (action.execute()) {
      boolean firstInfusion = !PotionMixer.hasAnyEffect(existing);
      container.set(DataComponents.POTION_CONTENTS, mixed);
      // The name is set only on the first infusion, and only if the stack has no name yet, so
      // later fills keep it; the food's own name fills the translation.
      if (firstInfusion && !container.has(DataComponents.ITEM_NAME)) {
        container.set(
            DataComponents.ITEM_NAME,
            Component.translatable(
                "item.lorsaren.infused_food",
                Component.translatable(container.getItem().getDescriptionId())));
      }
    }
    // A simulated fill and an executing fill both report this amount; only execute writes to the
    // copy.
    return required;
  }

  @Override
  public FluidStack drain(FluidStack resource, IFluidHandler.FluidAction action) {
    return FluidStack.EMPTY;
  }

  @Override
  public FluidStack drain(int maxDrain, IFluidHandler.FluidAction action) {
    return FluidStack.EMPTY;
  }
}
