// Stand-in of the host (Minecraft): a pool entry that drops an item.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.standin.DataGen;

/**
 * Serializes as a minecraft:item entry named by the item's id; its builder passes the conditions
 * and functions it collected to each new entry.
 */
public class LootItem extends LootPoolSingletonContainer {
    private final Item item;

    LootItem(Item item, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
        super(conditions, functions);
        this.item = item;
    }

    public static LootPoolSingletonContainer.Builder<?> lootTableItem(ItemLike item) {
        return new ItemBuilder(item.asItem());
    }

    @Override
    protected JsonObject fields() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:item");
        json.addProperty("name", DataGen.itemId(item).toString());
        return json;
    }

    static final class ItemBuilder extends LootPoolSingletonContainer.Builder<ItemBuilder> {
        private final Item item;

        ItemBuilder(Item item) {
            this.item = item;
        }

        @Override
        protected ItemBuilder getThis() {
            return this;
        }

        @Override
        public LootPoolEntryContainer build() {
            return new LootItem(item, conditions, functions);
        }
    }
}
