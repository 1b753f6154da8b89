// Stand-in of the host (Minecraft): a fluid type (a source or its flowing form), with its bucket.
package net.minecraft.world.level.material;

import java.util.function.Supplier;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/**
 * Resolves its source, flowing form and bucket through suppliers on each call.
 */
public class Fluid {
    private final boolean source;
    private final Supplier<Fluid> sourceFluid;
    private final Supplier<Fluid> flowingFluid;
    private final Supplier<Item> bucket;
    private final FluidState defaultState;

    public Fluid(boolean source, Supplier<Fluid> sourceFluid, Supplier<Fluid> flowingFluid, Supplier<Item> bucket) {
        this.source = source;
        this.sourceFluid = sourceFluid;
        this.flowingFluid = flowingFluid;
        this.bucket = bucket;
        this.defaultState = new FluidState(this, source ? 8 : 0, false);
    }

    public final FluidState defaultFluidState() {
        return defaultState;
    }

    public Fluid getSource() {
        return sourceFluid.get();
    }

    /**
     * Makes a new state on each call, so compare states with equals; the host shares one state per
     * combination of values.
     */
    public FluidState getSource(boolean falling) {
        return new FluidState(getSource(), 8, falling);
    }

    public Fluid getFlowing() {
        return flowingFluid.get();
    }

    public FluidState getFlowing(int amount, boolean falling) {
        return new FluidState(getFlowing(), amount, falling);
    }

    public boolean isSource(FluidState state) {
        return source;
    }

    public boolean is(TagKey<Fluid> tag) {
        return BuiltInRegistries.FLUID.wrapAsHolder(this).is(tag);
    }

    public Item getBucket() {
        return bucket.get();
    }

    @Override
    public String toString() {
        return "Fluid{" + BuiltInRegistries.FLUID.getKey(this) + "}";
    }
}
