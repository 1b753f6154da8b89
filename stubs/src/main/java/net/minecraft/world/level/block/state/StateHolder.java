// Stand-in of the host (Minecraft): one combination of property values of an owner (block or fluid).
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * setValue and cycle find the target state through the table that StateDefinition shares with each
 * state. A holder made outside StateDefinition has no table.
 */
public abstract class StateHolder<O, S> {
    protected final O owner;
    private final Map<Property<?>, Comparable<?>> values;

    Map<Map<Property<?>, Comparable<?>>, S> table;

    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public <T extends Comparable<T>> T getValue(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property.getName() + " as it does not exist in " + owner);
        }
        return property.getValueClass().cast(value);
    }

    public <T extends Comparable<T>, V extends T> S setValue(Property<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property.getName() + " as it does not exist in " + owner);
        }
        if (!property.getPossibleValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property.getName() + " to " + value + " on " + owner
                    + ", it is not an allowed value");
        }
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return table.get(changed);
    }

    public <T extends Comparable<T>> S cycle(Property<T> property) {
        java.util.List<T> all = property.getPossibleValues();
        T next = all.get((all.indexOf(getValue(property)) + 1) % all.size());
        return setValue(property, next);
    }

    public Collection<Property<?>> getProperties() {
        return values.keySet();
    }

    public Map<Property<?>, Comparable<?>> getValues() {
        return values;
    }

    @Override
    public String toString() {
        if (values.isEmpty()) {
            return String.valueOf(owner);
        }
        return owner + values.entrySet().stream()
                .map(e -> e.getKey().getName() + "=" + e.getKey().getNameUnchecked(e.getValue()))
                .collect(Collectors.joining(",", "[", "]"));
    }
}
