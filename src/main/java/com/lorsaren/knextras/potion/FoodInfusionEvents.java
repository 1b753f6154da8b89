package com.lorsaren.knextras.potion;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffectUtil;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.PotionContents;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * Eating infused food applies its effects, and infused foods list those effects in their tooltip.
 */
@EventBusSubscriber(modid = "lorsaren")
public final class FoodInfusionEvents {

  private FoodInfusionEvents() {}

  /**
   * When a player (or any mob) finishes eating an infused food, apply the stored effects to it,
   * mirroring how a potion drink works (instant effects fire their apply hook).
   */
  @SubscribeEvent
  public static void onFinishEating(LivingEntityUseItemEvent.Finish event) {
    LivingEntity entity = event.getEntity();
    // Effects are applied only on the logical server.
    if (entity.level().isClientSide()) {
      return; // server decides
    }
    PotionContents contents = infusedContents(event.getItem());
    if (contents == null) {
      return; // not an infused food
    }
    // Instant effects fire once at full potency with no source entities. Timed effects are added
    // to the entity.
    contents.forEachEffect(
        instance -> {
          if (instance.getEffect().value().isInstantenous()) {
            instance
                .getEffect()
                .value()
                .applyInstantenousEffect(null, null, entity, instance.getAmplifier(), 1.0);
          } else {
            // The copy keeps the effect ticking on the entity from changing the instance stored on
            // the stack.
            entity.addEffect(new MobEffectInstance(instance));
          }
        });
  }

  /** Append the infused effects to an infused food's tooltip, in the usual potion style. */
  @SubscribeEvent
  public static void onTooltip(ItemTooltipEvent event) {
    PotionContents contents = infusedContents(event.getItemStack());
    if (contents == null) {
      return;
    }
    for (MobEffectInstance instance : contents.getAllEffects()) {
      MutableComponent line = Component.translatable(instance.getDescriptionId());
      if (instance.getAmplifier() > 0) {
        line =
            Component.translatable(
                "potion.withAmplifier",
                line,
                Component.translatable("potion.potency." + instance.getAmplifier()));
      }
      // Instant effects and durations of 20 ticks or less show no time. The time is formatted at
      // 20 ticks per second with no scaling.
      if (!instance.getEffect().value().isInstantenous() && instance.getDuration() > 20) {
        line =
            Component.translatable(
                "potion.withDuration", line, MobEffectUtil.formatDuration(instance, 1.0F, 20.0F));
      }
      event
          .getToolTip()
          .add(line.withStyle(instance.getEffect().value().getCategory().getTooltipFormatting()));
    }
  }

  /** The infused effects on a stack, or {@code null} if it isn't an infused food. */
  static PotionContents infusedContents(ItemStack stack) {
    // Only FOOD stacks count, so potion items that carry contents are ignored here.
    if (stack.isEmpty() || !stack.has(DataComponents.FOOD)) {
      return null;
    }
    PotionContents contents = stack.get(DataComponents.POTION_CONTENTS);
    // A food whose POTION_CONTENTS has no effects counts as not infused.
    return contents != null && PotionMixer.hasAnyEffect(contents) ? contents : null;
  }
}
