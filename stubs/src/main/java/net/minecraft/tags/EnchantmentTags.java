// Stand-in of the host (Minecraft): vanilla enchantment tag keys the mod names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

public final class EnchantmentTags {
    public static final TagKey<Enchantment> DOUBLE_TRADE_PRICE = create("double_trade_price");
    public static final TagKey<Enchantment> ON_RANDOM_LOOT = create("on_random_loot");
    public static final TagKey<Enchantment> TRADEABLE = create("tradeable");
    public static final TagKey<Enchantment> TREASURE = create("treasure");

    private EnchantmentTags() {
    }

    private static TagKey<Enchantment> create(String name) {
        return TagKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name));
    }
}
