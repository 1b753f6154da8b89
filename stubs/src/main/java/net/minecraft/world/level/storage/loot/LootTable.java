// Stand-in of the host (Minecraft): a loot table (its parameter set and pools).
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

/**
 * A table here holds only a parameter set and pools; Minecraft's table builder also takes
 * table-level functions and a random sequence.
 */
public record LootTable(LootContextParamSet paramSet, List<LootPool> pools) {
    public static Builder lootTable() {
        return new Builder();
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (paramSet != null) {
            json.addProperty("type", paramSet.name());
        }
        JsonArray array = new JsonArray();
        pools.forEach(p -> array.add(p.toJson()));
        json.add("pools", array);
        return json;
    }

    public static class Builder {
        private final List<LootPool> pools = new ArrayList<>();
        private LootContextParamSet paramSet;

        public Builder withPool(LootPool.Builder pool) {
            pools.add(pool.build());
            return this;
        }

        public Builder setParamSet(LootContextParamSet paramSet) {
            this.paramSet = paramSet;
            return this;
        }

        public LootTable build() {
            return new LootTable(paramSet, List.copyOf(pools));
        }
    }
}
