// Stand-in of the host (Minecraft): one entry of a loot pool.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolEntryContainer {
    protected final List<LootItemCondition> conditions;

    protected LootPoolEntryContainer(List<LootItemCondition> conditions) {
        this.conditions = List.copyOf(conditions);
    }

    protected abstract JsonObject fields();

    public JsonObject toJson() {
        JsonObject json = fields();
        addAll(json, "conditions", conditions, LootItemCondition::toJson);
        return json;
    }

    public static <E> void addAll(JsonObject json, String key, List<E> list, Function<E, JsonObject> toJson) {
        if (!list.isEmpty()) {
            JsonArray array = new JsonArray();
            list.forEach(e -> array.add(toJson.apply(e)));
            json.add(key, array);
        }
    }

    public abstract static class Builder<T extends Builder<T>> implements ConditionUserBuilder<T> {
        protected final List<LootItemCondition> conditions = new ArrayList<>();

        protected abstract T getThis();

        @Override
        public T when(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return getThis();
        }

        @Override
        public final T unwrap() {
            return getThis();
        }

        /**
         * Only otherwise is offered for combining entries here; Minecraft's entry builder also has
         * append and then, for group and sequence entries.
         */
        public AlternativesEntry.Builder otherwise(Builder<?> other) {
            return new AlternativesEntry.Builder(this).otherwise(other);
        }

        public abstract LootPoolEntryContainer build();
    }
}
