// Stand-in of the host (Minecraft): a loot function that may carry conditions.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootItemConditionalFunction implements LootItemFunction {
    protected final List<LootItemCondition> predicates;

    protected LootItemConditionalFunction(List<LootItemCondition> predicates) {
        this.predicates = List.copyOf(predicates);
    }

    protected abstract JsonObject fields();

    /**
     * Writes JSON itself and never runs on a stack; Minecraft's version encodes through a codec
     * and applies its conditions when the loot is rolled.
     */
    @Override
    public JsonObject toJson() {
        JsonObject json = fields();
        LootPoolEntryContainer.addAll(json, "conditions", predicates, LootItemCondition::toJson);
        return json;
    }

    protected static Builder<?> simpleBuilder(Function<List<LootItemCondition>, LootItemFunction> constructor) {
        return new DummyBuilder(constructor);
    }

    public abstract static class Builder<T extends Builder<T>> implements LootItemFunction.Builder, ConditionUserBuilder<T> {
        protected final List<LootItemCondition> conditions = new ArrayList<>();

        @Override
        public T when(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return getThis();
        }

        @Override
        public final T unwrap() {
            return getThis();
        }

        protected abstract T getThis();
    }

    static final class DummyBuilder extends Builder<DummyBuilder> {
        private final Function<List<LootItemCondition>, LootItemFunction> constructor;

        DummyBuilder(Function<List<LootItemCondition>, LootItemFunction> constructor) {
            this.constructor = constructor;
        }

        @Override
        protected DummyBuilder getThis() {
            return this;
        }

        @Override
        public LootItemFunction build() {
            return constructor.apply(conditions);
        }
    }
}
