// Stand-in of the host (Minecraft): the volume category of a sound.
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS, HOSTILE, NEUTRAL
}
