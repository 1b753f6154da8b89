// Stand-in of the host (Minecraft): a sound being played on the client.
package net.minecraft.client.resources.sounds;

import net.minecraft.util.RandomSource;

public interface SoundInstance {
    static RandomSource createUnseededRandom() {
        return RandomSource.create();
    }

    float getVolume();

    float getPitch();

    default boolean canPlaySound() {
        return true;
    }

    default boolean canStartSilent() {
        return false;
    }
}
