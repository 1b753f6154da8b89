// Stand-in of the host (Minecraft): a condition in a loot table.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public interface LootItemCondition {
    JsonObject toJson();

    @FunctionalInterface
    interface Builder {
        LootItemCondition build();

        /**
         * Builds a JSON-only any_of condition, where Minecraft returns an AnyOfCondition builder.
         */
        default Builder or(Builder other) {
            return () -> () -> {
                JsonObject json = new JsonObject();
                json.addProperty("condition", "minecraft:any_of");
                JsonArray terms = new JsonArray();
                terms.add(build().toJson());
                terms.add(other.build().toJson());
                json.add("terms", terms);
                return json;
            };
        }
    }
}
