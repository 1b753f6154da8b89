// Stand-in of the host (Minecraft): small general helpers.
package net.minecraft;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.util.RandomSource;

/**
 * Keeps only make and the two getRandom helpers of Minecraft's Util.
 */
public final class Util {
    private Util() {
    }

    public static <T> T make(T object, Consumer<? super T> initializer) {
        initializer.accept(object);
        return object;
    }

    public static <T> T getRandom(T[] values, RandomSource random) {
        return values[random.nextInt(values.length)];
    }

    public static <T> T getRandom(List<T> values, RandomSource random) {
        return values.get(random.nextInt(values.size()));
    }
}
