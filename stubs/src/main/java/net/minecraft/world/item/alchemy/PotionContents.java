// Stand-in of the host (Minecraft): the potion, custom colour and custom effects a stack or fluid carries.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffectInstance;

public record PotionContents(Optional<Holder<Potion>> potion, Optional<Integer> customColor, List<MobEffectInstance> customEffects) {
    public static final PotionContents EMPTY = new PotionContents(Optional.empty(), Optional.empty(), List.of());

    public static final int BASE_POTION_COLOR = 0xFF385DC6;

    public PotionContents {
        customEffects = List.copyOf(customEffects);
    }

    public PotionContents(Holder<Potion> potion) {
        this(Optional.of(potion), Optional.empty(), List.of());
    }

    public Iterable<MobEffectInstance> getAllEffects() {
        if (potion.isEmpty()) {
            return customEffects;
        }
        List<MobEffectInstance> all = new ArrayList<>(potion.get().value().getEffects());
        all.addAll(customEffects);
        return all;
    }

    public void forEachEffect(Consumer<MobEffectInstance> action) {
        for (MobEffectInstance instance : getAllEffects()) {
            action.accept(new MobEffectInstance(instance));
        }
    }

    public int getColor() {
        return customColor.map(c -> 0xFF000000 | c).orElseGet(() -> getColorOptional(getAllEffects()).orElse(BASE_POTION_COLOR));
    }

    public static Optional<Integer> getColorOptional(Iterable<MobEffectInstance> effects) {
        int r = 0;
        int g = 0;
        int b = 0;
        int total = 0;
        for (MobEffectInstance instance : effects) {
            if (instance.isVisible()) {
                int color = instance.getEffect().value().getColor();
                int weight = instance.getAmplifier() + 1;
                r += weight * (color >> 16 & 0xFF);
                g += weight * (color >> 8 & 0xFF);
                b += weight * (color & 0xFF);
                total += weight;
            }
        }
        return total == 0 ? Optional.empty() : Optional.of(0xFF000000 | (r / total) << 16 | (g / total) << 8 | b / total);
    }
}
