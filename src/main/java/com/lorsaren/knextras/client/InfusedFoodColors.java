package com.lorsaren.knextras.client;

import com.lorsaren.knextras.Config;
import com.lorsaren.knextras.potion.FoodInfusion;
import com.lorsaren.knextras.potion.PotionMixer;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.ItemLike;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;

/**
 * Tints infusable food with the colour of the potion effects it carries (driven by
 * {@link Config#FOOD_INFUSION_TINT}). Only tint layer 0 is coloured; other layers, plain food
 * and the opt-out return white (untinted).
 */
@EventBusSubscriber(modid = "lorsaren", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class InfusedFoodColors {

    private InfusedFoodColors() {}

    @SubscribeEvent
    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        List<Item> foods = FoodInfusion.foodItems();
        // With no infusable foods, no colour handler is registered at all.
        if (foods.isEmpty()) {
            return;
        }

        event.register((stack, tintIndex) -> {
            // The config is read on every call, so toggling the tint takes effect without
            // re-registering.
            if (tintIndex != 0 || !Config.FOOD_INFUSION_TINT.get()) {
                // -1 is opaque white, which leaves the texture untinted.
                return -1;
            }
            PotionContents contents = stack.get(DataComponents.POTION_CONTENTS);
            if (contents == null || !PotionMixer.hasAnyEffect(contents)) {
                return -1; // no effects on the item => untinted
            }
            // The alpha byte is forced to 0xFF whatever colorOf returns.
            return 0xFF000000 | PotionMixer.colorOf(contents, PotionMixer.effectsOf(contents));
        }, foods.toArray(new ItemLike[0]));
    }
}
