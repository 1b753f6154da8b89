// Stand-in of the host (Minecraft): keeps the playing sounds and ticks the tickable ones.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;

public class SoundManager {
    private final List<SoundInstance> playing = new ArrayList<>();

    /** Starts the sound unless it cannot play, or is silent and may not start silent. */
    public void play(SoundInstance sound) {
        if (!sound.canPlaySound()) {
            return;
        }
        if (sound.getVolume() <= 0F && !sound.canStartSilent()) {
            return;
        }
        playing.add(sound);
    }

    public void stop(SoundInstance sound) {
        playing.remove(sound);
    }

    public boolean isActive(SoundInstance sound) {
        return playing.contains(sound);
    }

    /** Ticks every playing tickable sound; a stopped one (or one that can no longer play) ends. */
    public void tick() {
        for (SoundInstance sound : new ArrayList<>(playing)) {
            if (sound instanceof TickableSoundInstance tickable) {
                if (!tickable.canPlaySound()) {
                    stop(sound);
                    continue;
                }
                tickable.tick();
                if (tickable.isStopped()) {
                    stop(sound);
                }
            }
        }
    }

    /** The sounds playing now, in start order. */
    public List<SoundInstance> getPlaying() {
        return Collections.unmodifiableList(playing);
    }
}
