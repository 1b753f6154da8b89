// Stand-in of the host (Minecraft): who is asking for a block's shape (an entity, or nobody).
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext empty() {
        return new CollisionContext() {
        };
    }
}
