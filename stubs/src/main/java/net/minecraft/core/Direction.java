// Stand-in of the host (Minecraft): the six directions, their axes and steps.
package net.minecraft.core;

import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(1, -1, "down", Axis.Y, new Vec3i(0, -1, 0)),
    UP(0, -1, "up", Axis.Y, new Vec3i(0, 1, 0)),
    NORTH(3, 2, "north", Axis.Z, new Vec3i(0, 0, -1)),
    SOUTH(2, 0, "south", Axis.Z, new Vec3i(0, 0, 1)),
    WEST(5, 1, "west", Axis.X, new Vec3i(-1, 0, 0)),
    EAST(4, 3, "east", Axis.X, new Vec3i(1, 0, 0));

    private static final Direction[] BY_3D = values();

    private final int oppositeIndex;
    private final int data2d;
    private final String name;
    private final Axis axis;
    private final Vec3i normal;

    Direction(int oppositeIndex, int data2d, String name, Axis axis, Vec3i normal) {
        this.oppositeIndex = oppositeIndex;
        this.data2d = data2d;
        this.name = name;
        this.axis = axis;
        this.normal = normal;
    }

    public float toYRot() {
        return (data2d & 3) * 90;
    }

    public Direction getOpposite() {
        return BY_3D[oppositeIndex];
    }

    public static Direction getRandom(RandomSource random) {
        return BY_3D[random.nextInt(BY_3D.length)];
    }

    public int getStepX() {
        return normal.getX();
    }

    public int getStepY() {
        return normal.getY();
    }

    public int getStepZ() {
        return normal.getZ();
    }

    public Axis getAxis() {
        return axis;
    }

    @Override
    public String getSerializedName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    public enum Axis implements StringRepresentable {
        X("x"), Y("y"), Z("z");

        private final String name;

        Axis(String name) {
            this.name = name;
        }

        @Override
        public String getSerializedName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
