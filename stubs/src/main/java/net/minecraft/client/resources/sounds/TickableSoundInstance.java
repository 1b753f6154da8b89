// Stand-in of the host (Minecraft): a sound the sound manager ticks while it plays.
package net.minecraft.client.resources.sounds;

public interface TickableSoundInstance extends SoundInstance {
    boolean isStopped();

    void tick();
}
