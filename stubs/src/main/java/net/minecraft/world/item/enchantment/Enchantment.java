// Stand-in of the host (Minecraft): an enchantment data-pack entry (its name and definition).
package net.minecraft.world.item.enchantment;

import java.util.List;

import net.minecraft.core.HolderSet;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.Item;

/**
 * Holds only a description and a definition, with no exclusive set or effects, unlike Minecraft's
 * enchantment; the definition here also lacks a primary-items set.
 */
public record Enchantment(Component description, EnchantmentDefinition definition) {
    public static EnchantmentDefinition definition(HolderSet<Item> supportedItems, int weight, int maxLevel,
                                                   Cost minCost, Cost maxCost, int anvilCost,
                                                   EquipmentSlotGroup... slots) {
        return new EnchantmentDefinition(supportedItems, weight, maxLevel, minCost, maxCost, anvilCost,
                List.of(slots));
    }

    public static Cost dynamicCost(int base, int perLevelAboveFirst) {
        return new Cost(base, perLevelAboveFirst);
    }

    public static Builder enchantment(EnchantmentDefinition definition) {
        return new Builder(definition);
    }

    public record EnchantmentDefinition(HolderSet<Item> supportedItems, int weight, int maxLevel, Cost minCost,
                                        Cost maxCost, int anvilCost, List<EquipmentSlotGroup> slots) {
    }

    public record Cost(int base, int perLevelAboveFirst) {
    }

    public static class Builder {
        private final EnchantmentDefinition definition;

        public Builder(EnchantmentDefinition definition) {
            this.definition = definition;
        }

        public Enchantment build(ResourceLocation id) {
            return new Enchantment(Component.translatable(id.toLanguageKey("enchantment")),
                    definition);
        }
    }
}
