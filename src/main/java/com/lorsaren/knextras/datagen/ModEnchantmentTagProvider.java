/*
 * Adds the single enchantment MINERS_MIGHT to four vanilla enchantment tags, which decide how the
 * game offers it.
 */
package com.lorsaren.knextras.datagen;

import com.lorsaren.knextras.enchantment.ModEnchantments;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.EnchantmentTagsProvider;
import net.minecraft.tags.EnchantmentTags;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/**
 * Tags the {@link ModEnchantments enchantments} we ship as treasure, tradeable,
 * double trade price and random loot.
 */
public class ModEnchantmentTagProvider extends EnchantmentTagsProvider {
    /**
     * Enchantment tags for the "lorsaren" namespace.
     */
    public ModEnchantmentTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
                                     ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "lorsaren", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // In vanilla, a treasure enchantment is not offered at the enchanting table, and
        // DOUBLE_TRADE_PRICE doubles its price when a villager sells it.
        tag(EnchantmentTags.TREASURE).add(ModEnchantments.MINERS_MIGHT);
        tag(EnchantmentTags.TRADEABLE).add(ModEnchantments.MINERS_MIGHT);
        tag(EnchantmentTags.DOUBLE_TRADE_PRICE).add(ModEnchantments.MINERS_MIGHT);
        tag(EnchantmentTags.ON_RANDOM_LOOT).add(ModEnchantments.MINERS_MIGHT);
    }
}
