// Stand-in of the host (Minecraft): the vanilla fluids, registered with their tags.
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.item.Items;

public final class Fluids {
    public static final Fluid EMPTY = register("empty", new Fluid(false, () -> Fluids.EMPTY, () -> Fluids.EMPTY,
            () -> Items.AIR));
    public static final Fluid FLOWING_WATER = register("flowing_water", new Fluid(false, () -> Fluids.WATER,
            () -> Fluids.FLOWING_WATER, () -> Items.WATER_BUCKET));
    public static final Fluid WATER = register("water", new Fluid(true, () -> Fluids.WATER,
            () -> Fluids.FLOWING_WATER, () -> Items.WATER_BUCKET));
    public static final Fluid FLOWING_LAVA = register("flowing_lava", new Fluid(false, () -> Fluids.LAVA,
            () -> Fluids.FLOWING_LAVA, () -> Items.LAVA_BUCKET));
    public static final Fluid LAVA = register("lava", new Fluid(true, () -> Fluids.LAVA,
            () -> Fluids.FLOWING_LAVA, () -> Items.LAVA_BUCKET));

    static {
        // Tag membership is fixed here when the class loads, whereas in Minecraft fluid tags come
        // from data pack tag files and are bound on reload.
        BuiltInRegistries.FLUID.addToTag(FluidTags.WATER, WATER);
        BuiltInRegistries.FLUID.addToTag(FluidTags.WATER, FLOWING_WATER);
        BuiltInRegistries.FLUID.addToTag(FluidTags.LAVA, LAVA);
        BuiltInRegistries.FLUID.addToTag(FluidTags.LAVA, FLOWING_LAVA);
    }

    private Fluids() {
    }

    private static Fluid register(String name, Fluid fluid) {
        return Registry.register(BuiltInRegistries.FLUID, ResourceLocation.withDefaultNamespace(name), fluid);
    }
}
