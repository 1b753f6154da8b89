// Stand-in of the host (NeoForge FML): names an enum value that enum extension adds, with the

package net.neoforged.fml.common.asm.enumextension;

import java.util.List;

public class EnumProxy<E extends Enum<E>> {
    private final Class<E> enumClass;
    private final List<Object> parameters;

    public EnumProxy(Class<E> enumClass, Object... parameters) {
        this.enumClass = enumClass;
        this.parameters = List.of(parameters);
    }

    public Class<E> getEnumClass() {
        return enumClass;
    }

    public Object getArgument(int index) {
        return parameters.get(index);
    }

    public E getValue() {
        throw new IllegalStateException("Enum extension of " + enumClass.getName() + " has not been applied");
    }
}
