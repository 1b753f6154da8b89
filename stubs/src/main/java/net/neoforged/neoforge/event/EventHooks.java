// Stand-in of the host (NeoForge): hooks the game calls to let events decide.
package net.neoforged.neoforge.event;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public final class EventHooks {
    private EventHooks() {
    }

    /**
     * Whether the entity may change blocks. The stand-in has no game rules and no mob-griefing
     * event: the mobGriefing rule is at its default (on), so this allows it.
     */
    public static boolean canEntityGrief(Level level, @Nullable Entity entity) {
        return true;
    }
}
