package com.lorsaren.knextras.enchantment;

import com.lorsaren.knextras.item.ModItems;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

/**
 * The mod's custom enchantments.
 *
 * <p>{@link #MINERS_MIGHT} maps its level to a haste amplifier through a fixed lookup table.</p>
 *
 * <p>The enchantment definition is registered via {@link #bootstrap(BootstrapContext)}; this class
 * exposes the typed key plus level-querying helpers so gameplay code never has to do raw component
 * lookups.</p>
 */
public final class ModEnchantments {

    /**
     * Grants progressively stronger haste while the item is equipped. Applies to
     * {@link ModItems#MINERBEARD}.
     */
    public static final ResourceKey<Enchantment> MINERS_MIGHT = key("miners_might");

    /**
     * Haste amplifier per enchantment level, indexed by level (index 0 is used when the
     * enchantment is absent).
     */
    private static final int[] HASTE_AMPLIFIER = {2, 4, 6, 8, 15, 25, 50};

    /** The highest {@link #MINERS_MIGHT} level, i.e. the last index of the amplifier table. */
    public static final int MAX_LEVEL = HASTE_AMPLIFIER.length - 1;

    private ModEnchantments() {
    }

    /**
     * Keys live in the "lorsaren" namespace, the same one KNEntityTypes registers entity types
     * under.
     */
    private static ResourceKey<Enchantment> key(String name) {
        return ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.fromNamespaceAndPath("lorsaren", name));
    }

    /**
     * Datapack-time registration. Each enchantment is declared with a typed builder
     * ({@link Enchantment#enchantment(Enchantment.EnchantmentDefinition)}) and registered under its key.
     */
    public static void bootstrap(BootstrapContext<Enchantment> context) {
        // getOrThrow below fails the whole bootstrap if the item key is absent from this lookup.
        HolderGetter<Item> items = context.lookup(Registries.ITEM);

        // With MAX_LEVEL at 6, level 6 costs range from 15 + 9 * 5 = 60 up to 65 + 45 = 110.
        context.register(MINERS_MIGHT, Enchantment.enchantment(Enchantment.definition(
                // The item this enchantment can be applied to.
                HolderSet.direct(items.getOrThrow(ModItems.MINERBEARD.getKey())),
                1, // weight
                MAX_LEVEL, // highest obtainable level
                Enchantment.dynamicCost(15, 9), // minimal cost: 15 + 9 * (level - 1)
                Enchantment.dynamicCost(65, 9), // maximal cost: 65 + 9 * (level - 1)
                4, // anvil cost
                EquipmentSlotGroup.HEAD)) // slots the effects apply in
                .build(MINERS_MIGHT.location()));
    }

    /**
     * The {@link #MINERS_MIGHT} level carried by {@code stack}, or {@code 0} when the item is empty
     * or the enchantment is not present.
     */
    public static int level(ItemStack stack) {
        // Empty stacks report level 0 before any component is read.
        if (stack.isEmpty()) {
            return 0;
        }
        ItemEnchantments enchantments = stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
        // The first entry whose holder is MINERS_MIGHT decides the level; other enchantments are
        // skipped.
        for (Object2IntMap.Entry<Holder<Enchantment>> entry
                : enchantments.entrySet()) {
            if (entry.getKey().is(MINERS_MIGHT)) {
                return entry.getIntValue();
            }
        }
        return 0;
    }

    /**
     * The haste amplifier for {@code minersMightLevel} levels of {@link #MINERS_MIGHT}; the level is
     * clamped to {@code 0..MAX_LEVEL}.
     */
    public static int amplifierForLevel(int minersMightLevel) {
        // Clamping keeps every input inside the table: 9 gives 50, -1 gives 2, and level 0, an
        // unenchanted stack included, also gives 2.
        return HASTE_AMPLIFIER[Mth.clamp(minersMightLevel, 0, MAX_LEVEL)];
    }

    /** The haste amplifier {@code stack} grants via {@link #MINERS_MIGHT}. */
    public static int hasteAmplifier(ItemStack stack) {
        // Any stack, even an empty one, yields a table value here.
        return amplifierForLevel(level(stack));
    }
}
