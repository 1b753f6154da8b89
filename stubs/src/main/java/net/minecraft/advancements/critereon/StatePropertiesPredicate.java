// Stand-in of the host (Minecraft): required values of block state properties, by property name.
package net.minecraft.advancements.critereon;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public record StatePropertiesPredicate(Map<String, String> properties) {
    /**
     * A required property that the state does not have is skipped here, so the state still
     * matches; Minecraft's predicate fails on an unknown property name and can also test value
     * ranges.
     */
    public boolean matches(BlockState state) {
        for (Property<?> property : state.getProperties()) {
            String wanted = properties.get(property.getName());
            if (wanted != null && !wanted.equals(property.getNameUnchecked(state.getValue(property)))) {
                return false;
            }
        }
        return true;
    }

    public static class Builder {
        private final Map<String, String> properties = new LinkedHashMap<>();

        public static Builder properties() {
            return new Builder();
        }

        public Builder hasProperty(Property<?> property, String value) {
            properties.put(property.getName(), value);
            return this;
        }

        public Builder hasProperty(Property<Integer> property, int value) {
            return hasProperty(property, Integer.toString(value));
        }

        public Builder hasProperty(Property<Boolean> property, boolean value) {
            return hasProperty(property, Boolean.toString(value));
        }

        public <T extends Comparable<T> & StringRepresentable> Builder hasProperty(Property<T> property, T value) {
            return hasProperty(property, value.getSerializedName());
        }

        public Optional<StatePropertiesPredicate> build() {
            return Optional.of(new StatePropertiesPredicate(Map.copyOf(properties)));
        }
    }
}
