// Stand-in of the host (Minecraft): a source of random numbers, backed by java.util.Random.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    static RandomSource create() {
        return new JavaRandom(new Random());
    }

    void setSeed(long seed);

    int nextInt(int bound);

    boolean nextBoolean();

    float nextFloat();

    double nextDouble();

    final class JavaRandom implements RandomSource {
        private final Random random;

        JavaRandom(Random random) {
            this.random = random;
        }

        public void setSeed(long seed) {
            random.setSeed(seed);
        }

        public int nextInt(int bound) {
            return random.nextInt(bound);
        }

        public boolean nextBoolean() {
            return random.nextBoolean();
        }

        public float nextFloat() {
            return random.nextFloat();
        }

        public double nextDouble() {
            return random.nextDouble();
        }
    }
}
