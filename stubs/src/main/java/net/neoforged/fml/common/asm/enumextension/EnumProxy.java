// Stand-in of the host (NeoForge FML): names an enum value that a mod's enum extension file adds.
package net.neoforged.fml.common.asm.enumextension;

import java.util.List;

import net.neoforged.standin.EnumExtensions;

public class EnumProxy<E extends Enum<E>> {
    private final Class<E> enumClass;
    private final List<Object> parameters;
    private E value;

    public EnumProxy(Class<E> enumClass, Object... parameters) {
        this.enumClass = enumClass;
        this.parameters = List.of(parameters);
    }

    public Class<E> getEnumClass() {
        return enumClass;
    }

    public E getValue() {
        if (value == null) {
            value = EnumExtensions.create(this, parameters);
        }
        return value;
    }
}
