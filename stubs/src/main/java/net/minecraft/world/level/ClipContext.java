// Stand-in of the host (Minecraft): a ray from one point to another, to clip against the level's blocks.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    private final Vec3 from;
    private final Vec3 to;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, @Nullable Entity entity) {
        this.from = from;
        this.to = to;
    }

    public Vec3 getFrom() {
        return from;
    }

    public Vec3 getTo() {
        return to;
    }

    /** Blocks are met by their outline shape. */
    public enum Block {
        OUTLINE
    }

    /** Fluids are passed through. */
    public enum Fluid {
        NONE
    }
}
