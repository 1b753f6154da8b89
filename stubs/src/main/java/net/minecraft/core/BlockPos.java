// Stand-in of the host (Minecraft): the integer position of a block.
package net.minecraft.core;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class BlockPos extends Vec3i {
    public static final BlockPos ZERO = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(Vec3i v) {
        this(v.getX(), v.getY(), v.getZ());
    }

    @Override
    public BlockPos offset(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(getX() + dx, getY() + dy, getZ() + dz);
    }

    public BlockPos subtract(Vec3i v) {
        return offset(-v.getX(), -v.getY(), -v.getZ());
    }

    public BlockPos above() {
        return relative(Direction.UP);
    }

    public BlockPos above(int n) {
        return relative(Direction.UP, n);
    }

    public BlockPos below() {
        return relative(Direction.DOWN);
    }

    public BlockPos north() {
        return relative(Direction.NORTH);
    }

    public BlockPos south() {
        return relative(Direction.SOUTH);
    }

    public BlockPos west() {
        return relative(Direction.WEST);
    }

    public BlockPos east() {
        return relative(Direction.EAST);
    }

    public BlockPos relative(Direction direction) {
        return relative(direction, 1);
    }

    public BlockPos relative(Direction direction, int n) {
        return offset(direction.getStepX() * n, direction.getStepY() * n, direction.getStepZ() * n);
    }

    public BlockPos immutable() {
        return this;
    }

    public MutableBlockPos mutable() {
        return new MutableBlockPos(getX(), getY(), getZ());
    }

    public static int breadthFirstTraversal(BlockPos start, int maxDepth, int maxCount,
                                            BiConsumer<BlockPos, Consumer<BlockPos>> neighbours, Predicate<BlockPos> visitor) {
        Deque<BlockPos> queue = new ArrayDeque<>();
        Deque<Integer> depths = new ArrayDeque<>();
        Set<BlockPos> visited = new HashSet<>();
        queue.add(start.immutable());
        depths.add(0);
        int count = 0;
        while (!queue.isEmpty()) {
            BlockPos pos = queue.poll();
            int depth = depths.poll();
            if (!visited.add(pos)) {
                continue;
            }
            if (visitor.test(pos)) {
                if (++count >= maxCount) {
                    return count;
                }
                if (depth < maxDepth) {
                    neighbours.accept(pos, next -> {
                        if (!visited.contains(next)) {
                            queue.add(next.immutable());
                            depths.add(depth + 1);
                        }
                    });
                }
            }
        }
        return count;
    }

    /**
     * Builds every position at once as a new immutable BlockPos. Minecraft's stream is lazy and
     * hands out one reused mutable cursor, so a caller there has to copy each position it keeps,
     * which a caller here does not.
     */
    public static Stream<BlockPos> withinManhattanStream(BlockPos center, int reachX, int reachY, int reachZ) {
        List<BlockPos> out = new ArrayList<>();
        for (int d = 0; d <= reachX + reachY + reachZ; d++) {
            for (int dx = -reachX; dx <= reachX; dx++) {
                for (int dy = -reachY; dy <= reachY; dy++) {
                    int dz = d - Math.abs(dx) - Math.abs(dy);
                    if (dz >= 0 && dz <= reachZ) {
                        out.add(center.offset(dx, dy, dz));
                        if (dz != 0) {
                            out.add(center.offset(dx, dy, -dz));
                        }
                    }
                }
            }
        }
        return out.stream();
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos(int x, int y, int z) {
            super(x, y, z);
        }

        @Override
        public BlockPos offset(int dx, int dy, int dz) {
            return new BlockPos(getX() + dx, getY() + dy, getZ() + dz);
        }

        public MutableBlockPos set(int x, int y, int z) {
            setX(x);
            setY(y);
            setZ(z);
            return this;
        }

        public MutableBlockPos setWithOffset(Vec3i v, Direction direction) {
            return set(v.getX() + direction.getStepX(), v.getY() + direction.getStepY(), v.getZ() + direction.getStepZ());
        }

        @Override
        public BlockPos immutable() {
            return new BlockPos(this);
        }
    }
}
