// Stand-in of the host (Minecraft): the vanilla particle types the mod shows, registered under their ids.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class ParticleTypes {
    public static final SimpleParticleType DRAGON_BREATH = register("dragon_breath");
    public static final SimpleParticleType DRIPPING_LAVA = register("dripping_lava");
    public static final SimpleParticleType ELECTRIC_SPARK = register("electric_spark");
    public static final SimpleParticleType FLAME = register("flame");
    public static final SimpleParticleType GLOW = register("glow");
    public static final SimpleParticleType LARGE_SMOKE = register("large_smoke");
    public static final SimpleParticleType SMOKE = register("smoke");
    public static final SimpleParticleType WAX_ON = register("wax_on");

    private ParticleTypes() {
    }

    private static SimpleParticleType register(String name) {
        return Registry.register(BuiltInRegistries.PARTICLE_TYPE, ResourceLocation.withDefaultNamespace(name), new SimpleParticleType());
    }
}
