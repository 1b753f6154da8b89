// Stand-in of the host (Minecraft): an entry with a weight for weighted random choice.
package net.minecraft.util.random;

public interface WeightedEntry {
    int getWeight();

    record Wrapper<T>(T data, int weight) implements WeightedEntry {

        @Override
        public int getWeight() {
            return weight;
        }
    }
}
