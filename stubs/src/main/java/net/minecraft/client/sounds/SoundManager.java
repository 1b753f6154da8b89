// Stand-in of the host (Minecraft): keeps the playing sounds and ticks the tickable ones.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;

public class SoundManager {
    private final List<SoundInstance> playing = new ArrayList<>();

    public void play(SoundInstance sound) {
        if (!sound.canPlaySound()) {
            return;
        }
        // This checks the instance's raw volume, while Minecraft's sound engine checks it after
        // scaling by the category and master volume.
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

    public List<SoundInstance> getPlaying() {
        return Collections.unmodifiableList(playing);
    }
}
