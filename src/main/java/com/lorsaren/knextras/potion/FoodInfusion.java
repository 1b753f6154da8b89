package com.lorsaren.knextras.potion;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

/**
 * Registers the fluid-handler capability on every edible item that isn't a bucket, so filling
 * a food with a potion fluid infuses it with the mixed effects.
 */
@EventBusSubscriber(modid = "lorsaren", bus = EventBusSubscriber.Bus.MOD)
public final class FoodInfusion {

  private FoodInfusion() {}

  /** Every edible (FOOD component) item that is not a bucket. */
  public static List<Item> foodItems() {
    List<Item> foods = new ArrayList<>();
    // Checks each item's default components only, so a stack given FOOD at runtime is not covered.
    for (Item item : BuiltInRegistries.ITEM) {
      // Buckets are left out even when their default components include FOOD.
      if (item instanceof BucketItem) {
        continue;
      }
      if (item.components().has(DataComponents.FOOD)) {
        foods.add(item);
      }
    }
    return foods;
  }

  @SubscribeEvent
  public static void registerCapabilities(RegisterCapabilitiesEvent event) {
    List<Item> foods = foodItems();
    // With no edible items there is nothing to register.
    if (foods.isEmpty()) {
      return;
    }

    // Each stack gets its own handler, which works on a copy of that stack.
    event.registerItem(
        Capabilities.FluidHandler.ITEM,
        (stack, ctx) -> new InfusedFoodFluidHandler(stack),
        foods.toArray(new ItemLike[0]));
  }
}
