// Stand-in of the host (Minecraft): the first child entry whose conditions hold.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class AlternativesEntry extends LootPoolEntryContainer {
    private final List<LootPoolEntryContainer> children;

    AlternativesEntry(List<LootPoolEntryContainer> children, List<LootItemCondition> conditions) {
        super(conditions);
        this.children = List.copyOf(children);
    }

    @Override
    protected JsonObject fields() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:alternatives");
        addAll(json, "children", children, LootPoolEntryContainer::toJson);
        return json;
    }

    public static class Builder extends LootPoolEntryContainer.Builder<Builder> {
        private final List<LootPoolEntryContainer> children = new ArrayList<>();

        /**
         * Starts from exactly one child, whereas Minecraft's builder takes any number of children
         * at once.
         */
        public Builder(LootPoolEntryContainer.Builder<?> first) {
            children.add(first.build());
        }

        @Override
        protected Builder getThis() {
            return this;
        }

        @Override
        public Builder otherwise(LootPoolEntryContainer.Builder<?> other) {
            children.add(other.build());
            return this;
        }

        @Override
        public LootPoolEntryContainer build() {
            return new AlternativesEntry(children, conditions);
        }
    }
}
