// Stand-in of the host (Minecraft): an explosion destroys part of the dropped stack.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

import java.util.List;

import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * Only writes JSON; Minecraft's version also removes items from the stack when an explosion drops
 * it.
 */
public class ApplyExplosionDecay extends LootItemConditionalFunction {
    ApplyExplosionDecay(List<LootItemCondition> predicates) {
        super(predicates);
    }

    public static LootItemConditionalFunction.Builder<?> explosionDecay() {
        return simpleBuilder(ApplyExplosionDecay::new);
    }

    @Override
    protected JsonObject fields() {
        JsonObject json = new JsonObject();
        json.addProperty("function", "minecraft:explosion_decay");
        return json;
    }
}
