// Stand-in of the host (Minecraft): who is asking for a block's shape (an entity, or nobody).
package net.minecraft.world.phys.shapes;

import java.util.Optional;
import net.minecraft.world.entity.Entity;

public interface CollisionContext {
    Optional<Entity> getEntity();

    static CollisionContext empty() {
        return Optional::empty;
    }
}
