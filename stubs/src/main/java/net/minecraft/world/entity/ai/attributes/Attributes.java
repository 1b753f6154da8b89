// Stand-in of the host (Minecraft): the vanilla attributes the mod names, registered as holders.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Only nine of Minecraft's attributes exist here; their defaults and ranges match, but others such
 * as armor toughness are absent.
 */
public class Attributes {
    public static final Holder<Attribute> ARMOR = register("generic.armor", 0.0D, 0.0D, 30.0D);
    public static final Holder<Attribute> ATTACK_DAMAGE = register("generic.attack_damage", 2.0D, 0.0D, 2048.0D);
    public static final Holder<Attribute> FOLLOW_RANGE = register("generic.follow_range", 32.0D, 0.0D, 2048.0D);
    public static final Holder<Attribute> JUMP_STRENGTH = register("generic.jump_strength", 0.42D, 0.0D, 32.0D);
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = register("generic.knockback_resistance", 0.0D, 0.0D, 1.0D);
    public static final Holder<Attribute> MAX_HEALTH = register("generic.max_health", 20.0D, 1.0D, 1024.0D);
    public static final Holder<Attribute> MOVEMENT_SPEED = register("generic.movement_speed", 0.7D, 0.0D, 1024.0D);
    public static final Holder<Attribute> SCALE = register("generic.scale", 1.0D, 0.0625D, 16.0D);
    public static final Holder<Attribute> STEP_HEIGHT = register("generic.step_height", 0.6D, 0.0D, 10.0D);

    private static Holder<Attribute> register(String name, double defaultValue, double min, double max) {
        return Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE, ResourceLocation.withDefaultNamespace(name),
                new Attribute(defaultValue, min, max));
    }
}
