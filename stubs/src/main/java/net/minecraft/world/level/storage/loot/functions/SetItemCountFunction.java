// Stand-in of the host (Minecraft): sets the dropped stack's count.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

import java.util.List;

import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

/**
 * Only writes JSON; Minecraft's version also sets the stack's count from the rolled number.
 */
public class SetItemCountFunction extends LootItemConditionalFunction {
    private final NumberProvider value;

    SetItemCountFunction(List<LootItemCondition> predicates, NumberProvider value) {
        super(predicates);
        this.value = value;
    }

    public static LootItemConditionalFunction.Builder<?> setCount(NumberProvider value) {
        return simpleBuilder(conditions -> new SetItemCountFunction(conditions, value));
    }

    @Override
    protected JsonObject fields() {
        JsonObject json = new JsonObject();
        json.addProperty("function", "minecraft:set_count");
        json.add("count", value.toJson());
        json.addProperty("add", false);
        return json;
    }
}
