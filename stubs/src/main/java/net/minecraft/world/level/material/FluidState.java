// Stand-in of the host (Minecraft): the fluid in a block: its type, amount (1-8) and whether it falls.
package net.minecraft.world.level.material;

import java.util.Objects;
import net.minecraft.tags.TagKey;

/**
 * Compares by type, amount and falling flag, unlike the host's shared states, which compare by
 * identity.
 */
public final class FluidState {
    private final Fluid type;
    private final int amount;
    private final boolean falling;

    FluidState(Fluid type, int amount, boolean falling) {
        this.type = type;
        this.amount = amount;
        this.falling = falling;
    }

    public boolean isSource() {
        return type.isSource(this);
    }

    public boolean isEmpty() {
        return type == Fluids.EMPTY;
    }

    public boolean is(TagKey<Fluid> tag) {
        return type.is(tag);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FluidState f && f.type == type && f.amount == amount && f.falling == falling;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, amount, falling);
    }

    @Override
    public String toString() {
        return type + "[amount=" + amount + (falling ? ",falling" : "") + "]";
    }
}
