// Stand-in of the host (Minecraft): values with weights; a random pick favours heavier values.
package net.minecraft.util.random;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.util.RandomSource;

public class SimpleWeightedRandomList<E> {
    private final List<Wrapper<E>> items;
    private final int totalWeight;

    private SimpleWeightedRandomList(List<Wrapper<E>> items) {
        this.items = List.copyOf(items);
        // The int sum wraps past Integer.MAX_VALUE here, where Minecraft's throws.
        this.totalWeight = items.stream().mapToInt(Wrapper::weight).sum();
    }

    public static <E> Builder<E> builder() {
        return new Builder<>();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public Optional<E> getRandomValue(RandomSource random) {
        // A negative total gives empty here; Minecraft's throws.
        if (totalWeight <= 0) {
            return Optional.empty();
        }
        int roll = random.nextInt(totalWeight);
        for (Wrapper<E> item : items) {
            roll -= item.weight();
            if (roll < 0) {
                return Optional.of(item.data());
            }
        }
        return Optional.empty();
    }

    public record Wrapper<E>(E data, int weight) {
    }

    public static class Builder<E> {
        private final List<Wrapper<E>> items = new ArrayList<>();

        public Builder<E> add(E data, int weight) {
            items.add(new Wrapper<>(data, weight));
            return this;
        }

        public SimpleWeightedRandomList<E> build() {
            return new SimpleWeightedRandomList<>(items);
        }
    }
}
