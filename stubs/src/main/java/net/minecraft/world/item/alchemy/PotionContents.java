// Stand-in of the host (Minecraft): the potion, custom colour and custom effects a stack or fluid carries.
package net.minecraft.world.item.alchemy;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffectInstance;

public record PotionContents(Optional<Holder<Potion>> potion, Optional<Integer> customColor, List<MobEffectInstance> customEffects) {
    public static final PotionContents EMPTY = new PotionContents(Optional.empty(), Optional.empty(), List.of());

    public PotionContents {
        customEffects = List.copyOf(customEffects);
    }

    /**
     * Returns only the custom effects. Minecraft also yields the base potion's effects first.
     */
    public Iterable<MobEffectInstance> getAllEffects() {
        return customEffects;
    }

    public void forEachEffect(Consumer<MobEffectInstance> action) {
        for (MobEffectInstance instance : getAllEffects()) {
            action.accept(new MobEffectInstance(instance));
        }
    }
}
