package com.lorsaren.knextras.potion;

import com.lorsaren.knextras.Config;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.component.DataComponents;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.PotionContents;
import net.neoforged.neoforge.fluids.FluidStack;

/**
 * Potion math: extracting effects, mixing them, and blending potion colors.
 * Shared by the potion-item mixer and the food infusion handler so both use
 * identical rules.
 *
 * <h3>Mixing rules</h3>
 * <ul>
 *   <li>Stronger-of-same: when both fluids carry an effect of the same type,
 *       the higher amplifier wins (ties keep the existing one) and takes the longer
 *       of the two durations.</li>
 *   <li>Shared duration: every timed effect in the mix is set to one shared duration
 *       (longest/shortest/average per config).</li>
 *   <li>Color: each potion's color is its effects' colors averaged, weighted by level;
 *       the two potions' colors are then blended by root-mean-square, weighted by effect
 *       count.</li>
 * </ul>
 *
 * @see com.lorsaren.knextras.potion.MixedPotionFluidHandler
 * @see com.lorsaren.knextras.potion.InfusedFoodFluidHandler
 */
public final class PotionMixer {

  /** Vanilla potion color for a potion with no effects. */
  public static final int WATER_COLOR = 0x385dc6;

  private PotionMixer() {}

  /** Mutable copies of the effects on a potion. */
  public static List<MobEffectInstance> effectsOf(PotionContents contents) {
    List<MobEffectInstance> copies = new ArrayList<>();
    for (MobEffectInstance effect : contents.getAllEffects()) {
      copies.add(new MobEffectInstance(effect));
    }
    return copies;
  }

  public static boolean hasAnyEffect(PotionContents contents) {
    // Checks for at least one effect without collecting them.
    return contents.getAllEffects().iterator().hasNext();
  }

  /** The mixable effects on a fluid, or {@code null} if it carries no potion effects. */
  @Nullable
  public static PotionContents fromFluid(FluidStack stack) {
    if (stack.isEmpty()) {
      return null;
    }
    PotionContents contents = stack.get(DataComponents.POTION_CONTENTS);
    // Also returns null for contents with no effects, so an effect-free fluid is never mixable.
    return contents != null && hasAnyEffect(contents) ? contents : null;
  }

  /** True if the two potions carry any of the same effect types. */
  public static boolean sharesEffect(PotionContents a, PotionContents b) {
    // Compares effect types only, ignoring amplifier and duration.
    Set<MobEffect> effects = new HashSet<>();
    for (MobEffectInstance instance : a.getAllEffects()) {
      effects.add(instance.getEffect().value());
    }
    for (MobEffectInstance instance : b.getAllEffects()) {
      if (effects.contains(instance.getEffect().value())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Mixes {@code addition} into {@code base}. A {@code base} with no effects (water) is
   * replaced outright by the addition's effects.
   *
   * @return the mixed contents, or {@code null} if {@code addition} has nothing to mix
   */
  @Nullable
  public static PotionContents mix(PotionContents base, PotionContents addition) {
    List<MobEffectInstance> baseEffects = effectsOf(base);
    List<MobEffectInstance> addEffects = effectsOf(addition);
    if (addEffects.isEmpty()) {
      return null;
    }

    int addColor = colorOf(addition, addEffects);
    // A base with no effects takes the addition's effects and color unchanged, and no shared
    // duration is applied.
    if (baseEffects.isEmpty()) {
      return new PotionContents(Optional.empty(), Optional.of(addColor), addEffects);
    }
    int baseColor = colorOf(base, baseEffects);

    // Insertion order keeps the base effects first in their own order, with new types appended
    // after them.
    Map<MobEffect, MobEffectInstance> merged = new LinkedHashMap<>();
    for (MobEffectInstance instance : baseEffects) {
      merged.put(instance.getEffect().value(), instance);
    }
    for (MobEffectInstance instance : addEffects) {
      // On a type clash, keepStronger receives the base instance first and the incoming one
      // second.
      merged.merge(instance.getEffect().value(), instance, PotionMixer::keepStronger);
    }

    List<MobEffectInstance> mixedEffects = new ArrayList<>(merged.values());
    // Only timed effects take the shared duration. Instant effects pass through unchanged.
    int sharedDuration = sharedDuration(mixedEffects, Config.POTION_MIX_DURATION_MODE.get());
    List<MobEffectInstance> result = new ArrayList<>(mixedEffects.size());
    for (MobEffectInstance instance : mixedEffects) {
      result.add(isInstant(instance) ? instance : withDuration(instance, sharedDuration));
    }

    // Weights are effect counts before merging. For example, a base with 2 effects and an addition
    // with 1 give the base two thirds of the weight.
    int color = blend(baseColor, addColor, baseEffects.size(), addEffects.size());
    return new PotionContents(Optional.empty(), Optional.of(color), result);
  }

  /** Higher amplifier wins (ties keep {@code a}); the result gets the longer of both durations. */
  private static MobEffectInstance keepStronger(MobEffectInstance a, MobEffectInstance b) {
    MobEffectInstance stronger = a.getAmplifier() >= b.getAmplifier() ? a : b;
    return withDuration(stronger, Math.max(a.getDuration(), b.getDuration()));
  }

  private static int sharedDuration(List<MobEffectInstance> effects, DurationMode mode) {
    int longest = 0;
    int shortest = Integer.MAX_VALUE;
    // A long total cannot overflow when many long durations are summed.
    long total = 0;
    int count = 0;
    for (MobEffectInstance instance : effects) {
      if (isInstant(instance)) {
        continue;
      }
      int duration = instance.getDuration();
      longest = Math.max(longest, duration);
      shortest = Math.min(shortest, duration);
      total += duration;
      count++;
    }
    if (count == 0) {
      // The value 1 is never used by mix, because instant effects keep their own duration.
      return 1; // all instant - nothing to time
    }
    return switch (mode) {
      case LONGEST -> longest;
      case SHORTEST -> shortest;
      // For example, 3600 and 1200 average to 2400. A remainder is truncated.
      case AVERAGE -> Math.max(1, (int) (total / count));
    };
  }

  private static boolean isInstant(MobEffectInstance instance) {
    return instance.getEffect().value().isInstantenous();
  }

  private static MobEffectInstance withDuration(MobEffectInstance instance, int duration) {
    // An unchanged duration returns the same instance without copying it.
    if (duration == instance.getDuration()) {
      return instance;
    }
    return new MobEffectInstance(
        instance.getEffect(),
        Math.max(1, duration),
        instance.getAmplifier(),
        instance.isAmbient(),
        instance.isVisible(),
        instance.showIcon());
  }

  /**
   * A potion's display color: its custom color if set, else a level-weighted average of its
   * effects' colors, else plain water blue.
   */
  public static int colorOf(PotionContents contents, List<MobEffectInstance> effects) {
    Optional<Integer> custom = contents.customColor();
    if (custom.isPresent()) {
      return custom.get();
    }
    if (effects.isEmpty()) {
      return WATER_COLOR;
    }
    float r = 0;
    float g = 0;
    float b = 0;
    int total = 0;
    for (MobEffectInstance instance : effects) {
      int color = instance.getEffect().value().getColor();
      // Weight is the level, so level II counts twice as much as level I.
      int weight = instance.getAmplifier() + 1;
      r += weight * (color >> 16 & 0xFF);
      g += weight * (color >> 8 & 0xFF);
      b += weight * (color & 0xFF);
      total += weight;
    }
    if (total == 0) {
      return WATER_COLOR;
    }
    return pack(Math.round(r / total), Math.round(g / total), Math.round(b / total));
  }

  /** Weighted blend of two colors using the root-mean-square mix. */
  public static int blend(int colorA, int colorB, int weightA, int weightB) {
    // Counts of zero are treated as one, so the divisor is never zero.
    int wa = Math.max(1, weightA);
    int wb = Math.max(1, weightB);
    int r = mixChannel(colorA >> 16 & 0xFF, colorB >> 16 & 0xFF, wa, wb);
    int g = mixChannel(colorA >> 8 & 0xFF, colorB >> 8 & 0xFF, wa, wb);
    int b = mixChannel(colorA & 0xFF, colorB & 0xFF, wa, wb);
    return pack(r, g, b);
  }

  private static int mixChannel(int a, int b, int weightA, int weightB) {
    // Root-mean-square favors the brighter channel. For example, 255 and 0 at equal weights give
    // 180, where a linear mean gives 128.
    double value = Math.sqrt((weightA * (double) a * a + weightB * (double) b * b) / (weightA + weightB));
    return Mth.clamp((int) Math.round(value), 0, 255);
  }

  private static int pack(int r, int g, int b) {
    // Each channel is clamped to 0–255, and the result has no alpha byte.
    return (Mth.clamp(r, 0, 255) << 16) | (Mth.clamp(g, 0, 255) << 8) | Mth.clamp(b, 0, 255);
  }
}
