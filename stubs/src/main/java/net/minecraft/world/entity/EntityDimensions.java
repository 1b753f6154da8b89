// Stand-in of the host (Minecraft): an entity's width, height, eye height and seat offsets.
package net.minecraft.world.entity;

import java.util.List;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public record EntityDimensions(float width, float height, float eyeHeight, List<Vec3> passengerAttachments) {
    private static final float DEFAULT_EYE_FACTOR = 0.85F;

    public static EntityDimensions scalable(float width, float height) {
        return new EntityDimensions(width, height, height * DEFAULT_EYE_FACTOR, List.of());
    }

    public EntityDimensions withEyeHeight(float eyeHeight) {
        return new EntityDimensions(width, height, eyeHeight, passengerAttachments);
    }

    public EntityDimensions withPassengerAttachments(List<Vec3> seats) {
        return new EntityDimensions(width, height, eyeHeight, List.copyOf(seats));
    }

    /**
     * Every size scales here because there is no fixed flag; in Minecraft fixed dimensions come
     * back unchanged.
     */
    public EntityDimensions scale(float factor) {
        if (factor == 1.0F) {
            return this;
        }
        List<Vec3> seats = passengerAttachments.stream().map(v -> v.scale(factor)).toList();
        return new EntityDimensions(width * factor, height * factor, eyeHeight * factor, seats);
    }

    public AABB makeBoundingBox(Vec3 pos) {
        return makeBoundingBox(pos.x, pos.y, pos.z);
    }

    public AABB makeBoundingBox(double x, double y, double z) {
        double r = width / 2.0D;
        return new AABB(x - r, y, z - r, x + r, y + height, z + r);
    }
}
