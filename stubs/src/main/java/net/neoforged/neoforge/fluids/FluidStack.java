// Stand-in of the host (NeoForge): an amount of a fluid with data components.
package net.neoforged.neoforge.fluids;

import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public final class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(null, 0);

    @Nullable
    private final Fluid fluid;
    private final int amount;
    private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

    /**
     * A null fluid is accepted and just reads as empty; NeoForge's constructor takes the fluid's
     * registry holder, so null fails there.
     */
    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public int getAmount() {
        return isEmpty() ? 0 : amount;
    }

    public boolean isEmpty() {
        return this == EMPTY || fluid == null || fluid == Fluids.EMPTY || amount <= 0;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        return (T) components.get(type);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<? super T> type, @Nullable T value) {
        if (this == EMPTY) {
            throw new IllegalStateException("Can't modify the empty stack");
        }
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }
}
