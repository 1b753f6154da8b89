// Stand-in of the host (Minecraft): a named block state property with a fixed set of values.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> clazz;

    protected Property(String name, Class<T> clazz) {
        this.name = name;
        this.clazz = clazz;
    }

    public String getName() {
        return name;
    }

    public Class<T> getValueClass() {
        return clazz;
    }

    /** The allowed values, in their natural order. */
    public abstract List<T> getPossibleValues();

    /** The serialized name of a value, e.g. "true", "7" or "north". */
    public abstract String getName(T value);

    /** Serialized name of a value given as an untyped comparable (from a state's value map). */
    @SuppressWarnings("unchecked")
    public String getNameUnchecked(Comparable<?> value) {
        return getName((T) value);
    }

    @Override
    public String toString() {
        return "Property{" + name + "=" + getPossibleValues() + "}";
    }
}
