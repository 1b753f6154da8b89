// Stand-in of the host (Minecraft): a named block state property with a fixed set of values.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

/**
 * Equality is by identity here, whereas Minecraft compares name and value type, so same-named
 * copies stay distinct keys.
 */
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

    public abstract List<T> getPossibleValues();

    public abstract String getName(T value);

    @SuppressWarnings("unchecked")
    public String getNameUnchecked(Comparable<?> value) {
        return getName((T) value);
    }

    @Override
    public String toString() {
        return "Property{" + name + "=" + getPossibleValues() + "}";
    }
}
