// Stand-in of the host (NeoForge): hooks the game calls to let events decide; mob griefing keeps the game rule's default (allowed).
package net.neoforged.neoforge.event;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public final class EventHooks {
    private EventHooks() {
    }

    public static boolean canEntityGrief(Level level, @Nullable Entity entity) {
        return true;
    }
}
