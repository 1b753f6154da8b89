// Stand-in machinery (no mod file names it): data generation helpers shared by the providers (registry ids, block states by name).
package net.neoforged.standin;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public final class DataGen {
    private DataGen() {
    }

    public static ResourceLocation blockId(Block block) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        if (id == null) {
            throw new IllegalStateException("Block is not registered: " + block);
        }
        return id;
    }

    public static ResourceLocation itemId(ItemLike itemLike) {
        Item item = itemLike.asItem();
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
        if (id == null) {
            throw new IllegalStateException("Item is not registered: " + itemLike);
        }
        return id;
    }

    public static Map<String, String> describe(BlockState state) {
        Map<String, String> values = new LinkedHashMap<>();
        for (Property<?> property : state.getProperties()) {
            values.put(property.getName(), property.getNameUnchecked(state.getValue(property)));
        }
        return values;
    }
}
