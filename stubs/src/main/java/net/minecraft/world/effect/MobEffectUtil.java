// Stand-in of the host (Minecraft): helpers for showing effects.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;

public final class MobEffectUtil {
    private MobEffectUtil() {
    }

    public static Component formatDuration(MobEffectInstance instance, float durationFactor, float ticksPerSecond) {
        if (instance.isInfiniteDuration()) {
            return Component.translatable("effect.duration.infinite");
        }
        int ticks = (int) Math.floor(instance.getDuration() * durationFactor);
        // Rounds seconds and prints 0:05 where vanilla floors them and pads, printing 00:05.
        int seconds = Math.round(ticks / ticksPerSecond);
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        int secs = seconds % 60;
        String text = hours > 0 ? String.format("%d:%02d:%02d", hours, minutes, secs) : String.format("%d:%02d", minutes, secs);
        return Component.literal(text);
    }
}
