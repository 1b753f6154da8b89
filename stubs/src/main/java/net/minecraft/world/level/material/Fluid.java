// Stand-in of the host (Minecraft): a fluid type (a source or its flowing form), with its bucket and block.
package net.minecraft.world.level.material;

import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;

public class Fluid {
    private final boolean source;
    private final Supplier<Fluid> sourceFluid;
    private final Supplier<Fluid> flowingFluid;
    private final Supplier<Item> bucket;
    private final Supplier<Block> block;
    private final Supplier<Optional<SoundEvent>> pickupSound;
    private final FluidState defaultState;

    public Fluid(boolean source, Supplier<Fluid> sourceFluid, Supplier<Fluid> flowingFluid, Supplier<Item> bucket,
                 Supplier<Block> block, Supplier<Optional<SoundEvent>> pickupSound) {
        this.source = source;
        this.sourceFluid = sourceFluid;
        this.flowingFluid = flowingFluid;
        this.bucket = bucket;
        this.block = block;
        this.pickupSound = pickupSound;
        this.defaultState = new FluidState(this, source ? 8 : 0, false);
    }

    public final FluidState defaultFluidState() {
        return defaultState;
    }

    public Fluid getSource() {
        return sourceFluid.get();
    }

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

    public Optional<SoundEvent> getPickupSound() {
        return pickupSound.get();
    }

    public BlockState createLegacyBlock(FluidState state) {
        Block liquid = block.get();
        if (!(liquid instanceof LiquidBlock)) {
            return liquid.defaultBlockState();
        }
        int level = state.isSource() ? 0 : state.isFalling() ? 8 : 8 - state.getAmount();
        return liquid.defaultBlockState().setValue(LiquidBlock.LEVEL, level);
    }

    @Override
    public String toString() {
        return "Fluid{" + BuiltInRegistries.FLUID.getKey(this) + "}";
    }
}
