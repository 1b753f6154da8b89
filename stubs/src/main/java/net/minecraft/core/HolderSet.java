// Stand-in of the host (Minecraft): a set of holders, either listed directly or named by a tag.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import net.minecraft.tags.TagKey;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    List<Holder<T>> contents();

    default Holder<T> get(int index) {
        return contents().get(index);
    }

    default Optional<TagKey<T>> unwrapKey() {
        return Optional.empty();
    }

    @Override
    default Iterator<Holder<T>> iterator() {
        return contents().iterator();
    }

    @SafeVarargs
    static <T> Direct<T> direct(Holder<T>... holders) {
        return new Direct<>(List.of(holders));
    }

    record Direct<T>(List<Holder<T>> contents) implements HolderSet<T> {
    }

    final class Named<T> implements HolderSet<T> {
        private final TagKey<T> key;
        private final List<Holder<T>> contents = new ArrayList<>();

        public Named(TagKey<T> key) {
            this.key = key;
        }

        /**
         * Gives the list that add fills, which is empty before any add; Minecraft throws for a tag
         * whose contents were never bound.
         */
        @Override
        public List<Holder<T>> contents() {
            return contents;
        }

        public void add(Holder<T> holder) {
            if (!contents.contains(holder)) {
                contents.add(holder);
            }
        }

        @Override
        public Optional<TagKey<T>> unwrapKey() {
            return Optional.of(key);
        }

        @Override
        public String toString() {
            return "NamedSet(" + key + ")" + contents;
        }
    }
}
