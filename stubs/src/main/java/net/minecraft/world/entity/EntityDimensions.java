// Stand-in of the host (Minecraft): an entity's width, height, eye height and seat offsets.
package net.minecraft.world.entity;

import java.util.List;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public record EntityDimensions(float width, float height, float eyeHeight, List<Vec3> passengerAttachments, boolean fixed) {
    private static final float DEFAULT_EYE_FACTOR = 0.85F;

    public static EntityDimensions scalable(float width, float height) {
        return new EntityDimensions(width, height, height * DEFAULT_EYE_FACTOR, List.of(), false);
    }

    public static EntityDimensions fixed(float width, float height) {
        return new EntityDimensions(width, height, height * DEFAULT_EYE_FACTOR, List.of(), true);
    }

    public EntityDimensions withEyeHeight(float eyeHeight) {
        return new EntityDimensions(width, height, eyeHeight, passengerAttachments, fixed);
    }

    public EntityDimensions withPassengerAttachments(List<Vec3> seats) {
        return new EntityDimensions(width, height, eyeHeight, List.copyOf(seats), fixed);
    }

    public EntityDimensions scale(float factor) {
        return scale(factor, factor);
    }

    public EntityDimensions scale(float xz, float y) {
        if (fixed || (xz == 1.0F && y == 1.0F)) {
            return this;
        }
        List<Vec3> seats = passengerAttachments.stream().map(v -> v.multiply(xz, y, xz)).toList();
        return new EntityDimensions(width * xz, height * y, eyeHeight * y, seats, false);
    }

    public AABB makeBoundingBox(Vec3 pos) {
        return makeBoundingBox(pos.x, pos.y, pos.z);
    }

    public AABB makeBoundingBox(double x, double y, double z) {
        double r = width / 2.0D;
        return new AABB(x - r, y, z - r, x + r, y + height, z + r);
    }
}
