// Stand-in of the host (Minecraft): a pool entry that yields one kind of stack, with functions.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * Entries here carry no weight or quality, which Minecraft's singleton entries have (default
 * weight 1, quality 0).
 */
public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    protected final List<LootItemFunction> functions;

    protected LootPoolSingletonContainer(List<LootItemCondition> conditions, List<LootItemFunction> functions) {
        super(conditions);
        this.functions = List.copyOf(functions);
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = super.toJson();
        addAll(json, "functions", functions, LootItemFunction::toJson);
        return json;
    }

    public abstract static class Builder<T extends Builder<T>> extends LootPoolEntryContainer.Builder<T> implements FunctionUserBuilder<T> {
        protected final List<LootItemFunction> functions = new ArrayList<>();

        @Override
        public T apply(LootItemFunction.Builder function) {
            functions.add(function.build());
            return getThis();
        }
    }
}
