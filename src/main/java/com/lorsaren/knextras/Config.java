/*
 * Builds the mod's COMMON config spec by chaining every setting onto one shared builder. Each
 * static field adds one typed value, BooleanValue, IntValue or EnumValue, with its default, and
 * the two amounts also get a range. SPEC is built last from that builder, and the rest of the mod
 * reads the settings through these fields.
 */
package com.lorsaren.knextras;

import com.lorsaren.knextras.potion.DurationMode;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The mod's COMMON config: the potion mixing and food infusion settings. Amounts are in
 * millibuckets; a bottle is 250.
 */
public class Config
{
    /**
     * Shared by every field below. Java runs static initialisers top to bottom, so each define
     * call runs before SPEC is built.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue POTION_MIXING_ENABLED = BUILDER
            .comment("Whether filling a potion with potion fluid mixes the effects into it.")
            .define("potionMixingEnabled", true);

    /**
     * The range is 1 to 1000 mB, from a small fraction of a bottle up to four bottles, with a
     * default of one bottle (250).
     */
    public static final ModConfigSpec.IntValue POTION_MIX_AMOUNT = BUILDER
            .comment("Millibuckets of potion fluid one mix takes; smaller fills are refused.")
            .defineInRange("potionMixAmount", 250, 1, 1000);

    /**
     * The default is LONGEST, and only the constants of DurationMode are accepted.
     */
    public static final ModConfigSpec.EnumValue<DurationMode> POTION_MIX_DURATION_MODE = BUILDER
            .comment("How the shared duration of a mixed potion is chosen: LONGEST, SHORTEST or AVERAGE.")
            .defineEnum("potionMixDurationMode", DurationMode.LONGEST);

    public static final ModConfigSpec.BooleanValue POTION_MIX_BLOCK_SHARED_EFFECTS = BUILDER
            .comment("Whether a mix is refused when both potions hold the same effect.")
            .define("potionMixBlockSharedEffects", false);

    public static final ModConfigSpec.BooleanValue POTION_MIX_RENAME = BUILDER
            .comment("Whether a mixed potion is renamed \"Mixed Potion\".")
            .define("potionMixRename", true);

    public static final ModConfigSpec.BooleanValue FOOD_INFUSION_ENABLED = BUILDER
            .comment("Whether filling food with potion fluid infuses the effects into it.")
            .define("foodInfusionEnabled", true);

    /**
     * Uses the same 1 to 1000 range and one-bottle default as the mixing amount, but the two are
     * set separately.
     */
    public static final ModConfigSpec.IntValue FOOD_INFUSION_AMOUNT = BUILDER
            .comment("Millibuckets of potion fluid one infusion takes; smaller fills are refused.")
            .defineInRange("foodInfusionAmount", 250, 1, 1000);

    public static final ModConfigSpec.BooleanValue FOOD_INFUSION_TINT = BUILDER
            .comment("Whether infused food is tinted with the colour of its effects.")
            .define("foodInfusionTint", true);

    /**
     * Must stay the last field, because build() only takes the settings defined before it, so one
     * declared below would not be part of SPEC.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();
}
