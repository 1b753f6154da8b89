// Stand-in of the host (Minecraft): holds when the broken block is the given block with the given property values.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonObject;

import java.util.Optional;
import java.util.TreeMap;

import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.world.level.block.Block;
import net.neoforged.standin.DataGen;

public record LootItemBlockStatePropertyCondition(Block block, Optional<StatePropertiesPredicate> properties)
        implements LootItemCondition {
    public static Builder hasBlockStateProperties(Block block) {
        return new Builder(block);
    }

    /**
     * Only writes JSON, with property values in name order from the TreeMap; Minecraft's version
     * also tests the broken block's state.
     */
    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("condition", "minecraft:block_state_property");
        json.addProperty("block", DataGen.blockId(block).toString());
        properties.ifPresent(p -> {
            JsonObject values = new JsonObject();
            new TreeMap<>(p.properties()).forEach(values::addProperty);
            json.add("properties", values);
        });
        return json;
    }

    public static class Builder implements LootItemCondition.Builder {
        private final Block block;
        private Optional<StatePropertiesPredicate> properties = Optional.empty();

        public Builder(Block block) {
            this.block = block;
        }

        public Builder setProperties(StatePropertiesPredicate.Builder properties) {
            this.properties = properties.build();
            return this;
        }

        @Override
        public LootItemCondition build() {
            return new LootItemBlockStatePropertyCondition(block, properties);
        }
    }
}
