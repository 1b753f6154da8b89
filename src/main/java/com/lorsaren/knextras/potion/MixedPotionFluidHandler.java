/*
 * Lets vanilla potion stacks take in more potion fluid. A fill checks the config switch and the
 * required amount, then merges the fluid's effects into the stack's POTION_CONTENTS through
 * PotionMixer.mix. On execute it stores the result on a private copy of the stack and may rename
 * it. The stack never reports or gives out fluid, so callers read the changed stack through
 * getContainer.
 */
package com.lorsaren.knextras.potion;

import com.lorsaren.knextras.Config;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;

/**
 * Single-tank {@link IFluidHandlerItem} that powers potion mixing for potion containers.
 * Each {@code fill} of the configured potion mix amount mixes one batch of effects into
 * the potion already stored.
 */
public class MixedPotionFluidHandler implements IFluidHandlerItem {

  private final ItemStack container;

  public MixedPotionFluidHandler(ItemStack container) {
    // fill edits only this copy, so the caller must take the result from getContainer.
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
    return FluidStack.EMPTY;
  }

  @Override
  public int getTankCapacity(int tank) {
    return Config.POTION_MIX_AMOUNT.get();
  }

  @Override
  public boolean isFluidValid(int tank, FluidStack stack) {
    return Config.POTION_MIXING_ENABLED.get() && PotionMixer.fromFluid(stack) != null;
  }

  @Override
  public int fill(FluidStack resource, IFluidHandler.FluidAction action) {
    if (!Config.POTION_MIXING_ENABLED.get()) {
      return 0;
    }
    int required = Config.POTION_MIX_AMOUNT.get();
    // A larger offer is charged only the configured amount, and that same amount is what a
    // simulated fill reports.
    if (resource.getAmount() < required) {
      return 0; // no partial mixes
    }

    PotionContents incoming = PotionMixer.fromFluid(resource);
    if (incoming == null) {
      return 0;
    }

    PotionContents existing =
        container.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
    // With this option on, any overlapping effect type refuses the whole fill, so keepStronger
    // never runs for these two potions.
    if (Config.POTION_MIX_BLOCK_SHARED_EFFECTS.get()
        && PotionMixer.sharesEffect(existing, incoming)) {
      return 0;
    }

    PotionContents mixed = PotionMixer.mix(existing, incoming);
    // If the mix leaves the effects as they are, no fluid is consumed, so re-adding the same
    // effects costs no fluid.
    if (mixed == null || PotionMixer.effectsOf(mixed).equals(PotionMixer.effectsOf(existing))) {
      return 0;
    }

    if (action.execute()) {
      // A fill into a stack with no effects, such as a water bottle, just takes on the fluid's
      // effects and is not renamed; only a fill onto existing effects counts as a mix.
      boolean realMix = PotionMixer.hasAnyEffect(existing);
      container.set(DataComponents.POTION_CONTENTS, mixed);
      if (realMix && Config.POTION_MIX_RENAME.get()) {
        container.set(DataComponents.ITEM_NAME, mixedName(container.getItem()));
      }
    }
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

  /**
   * Splash and lingering potions keep their kind in the name; any other item, here the plain
   * potion, gets the generic mixed name.
   */
  private static Component mixedName(Item item) {
    if (item == Items.SPLASH_POTION) {
      return Component.translatable("item.lorsaren.mixed_splash_potion");
    }
    if (item == Items.LINGERING_POTION) {
      return Component.translatable("item.lorsaren.mixed_lingering_potion");
    }
    return Component.translatable("item.lorsaren.mixed_potion");
  }
}
