/*
 * Defines the mod's armor materials and registers each one in the built-in armor material registry
 * as soon as the class is initialized, keeping the returned holders as constants. Every material
 * passes through register, which turns a name and a per-slot protection map into an ArmorMaterial
 * with one texture layer and a diamond repair ingredient. MATERIAL_TO_EFFECT_MAP then pairs some
 * of those holders with the status effects their armor grants, for lookup by material holder.
 */
package com.lorsaren.knextras.item;

import com.google.common.collect.ImmutableMap;
import com.lorsaren.knextras.sound.ModSounds;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.Util;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Registers each armor material in the built-in registry under the "lorsaren" namespace when
 * this class is first loaded. Slots left out of a material's map get no protection entry.
 */
public class ModArmorMaterials
{

    /**
     * The only material with values for all five slots, and its helmet at 15 outranks its
     * chestplate at 9. Like every material here it uses enchantability 16, toughness 2.0,
     * knockback resistance 0.1, diamond as repair item and a custom equip sound.
     */
    public static final Holder<ArmorMaterial> DEFAULT_ARMOR = register("default",
            Util.make(new EnumMap<>(ArmorItem.Type.class), protection -> {
                protection.put(ArmorItem.Type.BOOTS, 5);
                protection.put(ArmorItem.Type.LEGGINGS, 7);
                protection.put(ArmorItem.Type.CHESTPLATE, 9);
                protection.put(ArmorItem.Type.HELMET, 15);
                protection.put(ArmorItem.Type.BODY, 11);
            }), 16, 2.0F, 0.1F, () -> Items.DIAMOND, ModSounds.EQUIP_PRIPP);

    /**
     * Helmet-only material giving 1 protection, while the other single-slot materials below give
     * 5.
     */
    public static final Holder<ArmorMaterial> MINER_ARMOR_MATERIAL = register("miner",
            Util.make(new EnumMap<>(ArmorItem.Type.class), protection -> protection.put(ArmorItem.Type.HELMET, 1)), 16, 2.0F, 0.1F, () -> Items.DIAMOND, ModSounds.EQUIP_PRIPP);

    /**
     * Same values as the balloon, captain hat and crown materials but with a different equip
     * sound, and it has no entry in the effect map.
     */
    public static final Holder<ArmorMaterial> FLOPPYJOOB_MATERIAL = register("floppyjoob",
            Util.make(new EnumMap<>(ArmorItem.Type.class), protection -> protection.put(ArmorItem.Type.HELMET, 5)), 16, 2.0F, 0.1F, () -> Items.DIAMOND, ModSounds.EQUIP_PURR);

    public static final Holder<ArmorMaterial> BALLOON_ARMOR_MATERIAL = register("balloon",
            Util.make(new EnumMap<>(ArmorItem.Type.class), protection -> protection.put(ArmorItem.Type.HELMET, 5)), 16, 2.0F, 0.1F, () -> Items.DIAMOND, ModSounds.EQUIP_PRIPP);

    public static final Holder<ArmorMaterial> CAPTAINHAT_ARMOR_MATERIAL = register("captainhat",
            Util.make(new EnumMap<>(ArmorItem.Type.class), protection -> protection.put(ArmorItem.Type.HELMET, 5)), 16, 2.0F, 0.1F, () -> Items.DIAMOND, ModSounds.EQUIP_PRIPP);

    public static final Holder<ArmorMaterial> CROWN_ARMOR_MATERIAL = register("crown",
            Util.make(new EnumMap<>(ArmorItem.Type.class), protection -> protection.put(ArmorItem.Type.HELMET, 5)), 16, 2.0F, 0.1F, () -> Items.DIAMOND, ModSounds.EQUIP_PRIPP);

    /**
     * Protection only on boots and helmet.
     */
    public static final Holder<ArmorMaterial> BUNNY_ARMOR_MATERIAL = register("bunny",
            Util.make(new EnumMap<>(ArmorItem.Type.class), protection -> {
                protection.put(ArmorItem.Type.BOOTS, 5);
                protection.put(ArmorItem.Type.HELMET, 5);
            }), 16, 2.0F, 0.1F, () -> Items.DIAMOND, ModSounds.EQUIP_PRIPP);

    /**
     * Built after the holders it uses as keys, because static fields initialize in source order
     * and an earlier position would hand the builder null keys, which ImmutableMap rejects. Each
     * effect lasts 500 ticks, 25 seconds at 20 ticks per second, with ambient and visible both
     * false. The amplifier is zero based, so the balloon's 2 means level III. DEFAULT_ARMOR and
     * FLOPPYJOOB_MATERIAL have no entry, so a lookup for them returns null.
     */
    public static final Map<Holder<ArmorMaterial>, List<MobEffectInstance>> MATERIAL_TO_EFFECT_MAP =
            new ImmutableMap.Builder<Holder<ArmorMaterial>, List<MobEffectInstance>>()
                    .put(MINER_ARMOR_MATERIAL, List.of(new MobEffectInstance(MobEffects.DIG_SPEED, 500, 0, false, false)))
                    .put(BALLOON_ARMOR_MATERIAL, List.of(new MobEffectInstance(MobEffects.SLOW_FALLING, 500, 2, false, false)))
                    .put(BUNNY_ARMOR_MATERIAL, List.of(new MobEffectInstance(MobEffects.JUMP, 500, 2, false, false)))
                    .put(CAPTAINHAT_ARMOR_MATERIAL, List.of(new MobEffectInstance(MobEffects.CONDUIT_POWER, 500, 1, false, false)))
                    .put(CROWN_ARMOR_MATERIAL, List.of(new MobEffectInstance(MobEffects.HERO_OF_THE_VILLAGE, 500, 3, false, false)))
                    .build();

    /**
     * The name becomes both the registry key and the location of the single texture layer. For
     * example, "miner" gives lorsaren:miner.
     */
    private static Holder<ArmorMaterial> register(
            String name,
            EnumMap<ArmorItem.Type, Integer> typeProtection,
            int enchantability,
            float toughness,
            float knockbackResistance,
            Supplier<Item> ingredientItem,
            Holder<SoundEvent> equipSound) {
        ResourceLocation location = ResourceLocation.fromNamespaceAndPath("lorsaren", name);
        // Wrapped in a supplier so the repair item is only resolved when the material asks for its
        // ingredient.
        Supplier<Ingredient> ingredient = () -> Ingredient.of(ingredientItem.get());
        List<ArmorMaterial.Layer> layers = List.of(
                new ArmorMaterial.Layer(location)
        );
        EnumMap<ArmorItem.Type, Integer> typeMap = new EnumMap<>(ArmorItem.Type.class);

        for (ArmorItem.Type type : ArmorItem.Type.values()) {
            typeMap.put(type, typeProtection.get(type));
        }

        // registerForHolder adds the material directly to the vanilla registry, not through a
        // deferred register, and returns the holder that the constants above keep.
        return Registry.registerForHolder(BuiltInRegistries.ARMOR_MATERIAL, location, new ArmorMaterial(typeProtection, enchantability, equipSound, ingredient,
                layers, toughness, knockbackResistance));
    }
}
