// Stand-in of the host (Minecraft): an enchantment's level raises the dropped count.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * Only the uniform and ore-drop formulas can be built here; Minecraft's ApplyBonusCount also has
 * the binomial formula and a uniform builder whose multiplier defaults to 1.
 */
public class ApplyBonusCount extends LootItemConditionalFunction {
    private final Holder<Enchantment> enchantment;
    private final String formula;
    private final Integer bonusMultiplier;

    ApplyBonusCount(List<LootItemCondition> predicates, Holder<Enchantment> enchantment, String formula, Integer bonusMultiplier) {
        super(predicates);
        this.enchantment = enchantment;
        this.formula = formula;
        this.bonusMultiplier = bonusMultiplier;
    }

    public static LootItemConditionalFunction.Builder<?> addUniformBonusCount(Holder<Enchantment> enchantment, int bonusMultiplier) {
        return simpleBuilder(c -> new ApplyBonusCount(c, enchantment, "minecraft:uniform_bonus_count", bonusMultiplier));
    }

    public static LootItemConditionalFunction.Builder<?> addOreBonusCount(Holder<Enchantment> enchantment) {
        return simpleBuilder(c -> new ApplyBonusCount(c, enchantment, "minecraft:ore_drops", null));
    }

    @Override
    protected JsonObject fields() {
        JsonObject json = new JsonObject();
        json.addProperty("function", "minecraft:apply_bonus");
        json.addProperty("enchantment", enchantment.getRegisteredName());
        json.addProperty("formula", formula);
        if (bonusMultiplier != null) {
            JsonObject parameters = new JsonObject();
            parameters.addProperty("bonusMultiplier", bonusMultiplier);
            json.add("parameters", parameters);
        }
        return json;
    }
}
