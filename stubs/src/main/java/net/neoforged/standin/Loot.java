// Stand-in machinery (no mod file names it): the loot tables the mod's data run builds, rolled when a block breaks.
package net.neoforged.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;

/** Rolls a table in the form the data run writes it: pools, their entries, conditions and functions. */
public final class Loot {
    private static final Map<ResourceLocation, JsonObject> TABLES = new HashMap<>();

    private final BlockState state;
    private final LootParams.Builder params;
    private final RandomSource random;

    private Loot(BlockState state, LootParams.Builder params) {
        this.state = state;
        this.params = params;
        this.random = params.level.getRandom();
    }

    static void keep(Map<ResourceLocation, LootTable> tables) {
        tables.forEach((id, table) -> TABLES.put(id, table.toJson()));
    }

    /** What the block's table (blocks/<id>) gives; nothing without a table. */
    public static List<ItemStack> blockDrops(BlockState state, LootParams.Builder params) {
        List<ItemStack> drops = new ArrayList<>();
        JsonObject table = TABLES.get(DataGen.blockId(state.getBlock()).withPrefix("blocks/"));
        if (table != null) {
            Loot loot = new Loot(state, params);
            // Only each entry's own functions run; functions listed on a pool or on the whole
            // table are not applied, unlike vanilla, which applies them to every item the pool or
            // table yields.
            table.getAsJsonArray("pools").forEach(pool -> loot.roll(pool.getAsJsonObject(), drops));
        }
        return drops;
    }

    /** Each roll picks one of the item entries whose conditions hold (alternatives: the first child that yields). */
    private void roll(JsonObject pool, List<ItemStack> drops) {
        // Only rolls is counted; a pool's bonus_rolls, which vanilla scales by the looter's luck
        // and adds, is ignored here.
        for (int i = holds(pool) ? number(pool.get("rolls")) : 0; i > 0; i--) {
            List<JsonObject> items = new ArrayList<>();
            pool.getAsJsonArray("entries").forEach(e -> items.addAll(expand(e.getAsJsonObject())));
            if (!items.isEmpty()) {
                // One item entry is chosen evenly, ignoring any weight and quality fields, unlike
                // vanilla, which picks entries in proportion to their weight.
                ItemStack stack = create(items.get(random.nextInt(items.size())));
                if (!stack.isEmpty()) {
                    drops.add(stack);
                }
            }
        }
    }

    private List<JsonObject> expand(JsonObject entry) {
        if (!holds(entry)) {
            return List.of();
        }
        if (!entry.get("type").getAsString().equals("minecraft:alternatives")) {
            return List.of(entry);
        }
        for (JsonElement child : entry.getAsJsonArray("children")) {
            List<JsonObject> items = expand(child.getAsJsonObject());
            if (!items.isEmpty()) {
                return items;
            }
        }
        return List.of();
    }

    @SuppressWarnings("unchecked")
    private ItemStack create(JsonObject entry) {
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(entry.get("name").getAsString())));
        for (JsonElement element : list(entry, "functions")) {
            JsonObject f = element.getAsJsonObject();
            if (!holds(f)) {
                continue;
            }
            switch (f.get("function").getAsString()) {
                case "minecraft:set_count" -> stack.setCount((f.get("add").getAsBoolean() ? stack.getCount() : 0) + number(f.get("count")));
                case "minecraft:apply_bonus" -> {
                    int level = enchantmentLevel(f.get("enchantment").getAsString());
                    if (level > 0 && f.get("formula").getAsString().equals("minecraft:uniform_bonus_count")) {
                        stack.grow(random.nextInt(f.getAsJsonObject("parameters").get("bonusMultiplier").getAsInt() * level + 1));
                    } else if (level > 0) {
                        stack.setCount(stack.getCount() * (Math.max(random.nextInt(level + 2) - 1, 0) + 1));
                    }
                }
                case "minecraft:explosion_decay" -> {
                    int kept = 0;
                    for (int i = 0; i < stack.getCount(); i++) {
                        kept += survivesExplosion() ? 1 : 0;
                    }
                    stack.setCount(kept);
                }
                case "minecraft:copy_components" -> {
                    DataComponentMap components = params.blockEntity == null ? DataComponentMap.EMPTY : params.blockEntity.collectComponents();
                    for (DataComponentType<?> type : components.keySet()) {
                        if (list(f, "include").contains(new JsonPrimitive(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString()))) {
                            stack.set((DataComponentType<Object>) type, components.get(type));
                        }
                    }
                }
                default -> throw new IllegalStateException("Unknown loot function " + f);
            }
        }
        return stack;
    }

    private boolean holds(JsonObject owner) {
        for (JsonElement condition : list(owner, "conditions")) {
            if (!test(condition.getAsJsonObject())) {
                return false;
            }
        }
        return true;
    }

    private boolean test(JsonObject condition) {
        return switch (condition.get("condition").getAsString()) {
            case "minecraft:any_of" -> {
                boolean any = false;
                for (JsonElement term : condition.getAsJsonArray("terms")) {
                    any |= test(term.getAsJsonObject());
                }
                yield any;
            }
            case "minecraft:survives_explosion" -> survivesExplosion();
            case "minecraft:match_tool" -> {
                JsonObject predicate = condition.getAsJsonObject("predicate");
                boolean matches = !predicate.has("items")
                        || BuiltInRegistries.ITEM.getKey(params.tool.getItem()).toString().equals(predicate.get("items").getAsString());
                if (predicate.has("predicates")) {
                    for (JsonElement e : predicate.getAsJsonObject("predicates").getAsJsonArray("minecraft:enchantments")) {
                        JsonObject enchantment = e.getAsJsonObject();
                        matches &= enchantmentLevel(enchantment.get("enchantments").getAsString())
                                >= enchantment.getAsJsonObject("levels").get("min").getAsInt();
                    }
                }
                yield matches;
            }
            case "minecraft:table_bonus" -> {
                JsonArray chances = condition.getAsJsonArray("chances");
                int level = Math.min(enchantmentLevel(condition.get("enchantment").getAsString()), chances.size() - 1);
                yield random.nextFloat() < chances.get(level).getAsFloat();
            }
            case "minecraft:block_state_property" -> {
                Map<String, String> values = DataGen.describe(state);
                boolean matches = DataGen.blockId(state.getBlock()).toString().equals(condition.get("block").getAsString());
                if (condition.has("properties")) {
                    for (Map.Entry<String, JsonElement> property : condition.getAsJsonObject("properties").entrySet()) {
                        matches &= property.getValue().getAsString().equals(values.get(property.getKey()));
                    }
                }
                yield matches;
            }
            default -> throw new IllegalStateException("Unknown loot condition " + condition);
        };
    }

    /** Without an explosion always; in one of radius r, with chance 1/r. */
    private boolean survivesExplosion() {
        return params.explosionRadius <= 0 || random.nextFloat() <= 1.0F / params.explosionRadius;
    }

    private int enchantmentLevel(String id) {
        for (Object2IntMap.Entry<Holder<Enchantment>> e : params.tool.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).entrySet()) {
            if (e.getKey().getRegisteredName().equals(id)) {
                return e.getIntValue();
            }
        }
        return 0;
    }

    /** A constant, or a whole number drawn evenly between min and max. */
    private int number(JsonElement number) {
        if (number.isJsonPrimitive()) {
            return (int) Math.floor(number.getAsFloat());
        }
        int min = number(number.getAsJsonObject().get("min"));
        return min + random.nextInt(number(number.getAsJsonObject().get("max")) - min + 1);
    }

    private static JsonArray list(JsonObject owner, String key) {
        return owner.has(key) ? owner.getAsJsonArray(key) : new JsonArray();
    }
}
