// Stand-in of the host (Minecraft): the block loot tables a mod makes, with the game's common table shapes.
package net.minecraft.data.loot;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.neoforged.standin.DataGen;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
    protected static final float[] NORMAL_LEAVES_SAPLING_CHANCES = {0.05F, 0.0625F, 0.083333336F, 0.1F};
    private static final LootItemCondition.Builder HAS_SILK_TOUCH = json("{'condition':'minecraft:match_tool','predicate':"
            + "{'predicates':{'minecraft:enchantments':[{'enchantments':'minecraft:silk_touch','levels':{'min':1}}]}}}");
    private static final LootItemCondition.Builder SURVIVES_EXPLOSION = json("{'condition':'minecraft:survives_explosion'}");
    private static final LootItemCondition.Builder HAS_SHEARS =
            json("{'condition':'minecraft:match_tool','predicate':{'items':'minecraft:shears'}}");
    protected final Set<Item> explosionResistant;
    protected final HolderLookup.Provider registries;
    protected final Map<ResourceLocation, LootTable.Builder> map = new LinkedHashMap<>();

    /**
     * The enabled feature set is ignored here; the game keeps it so that generate can skip blocks
     * whose features are disabled.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures, HolderLookup.Provider registries) {
        this.explosionResistant = explosionResistant;
        this.registries = registries;
    }

    protected abstract void generate();

    protected abstract Iterable<Block> getKnownBlocks();

    @Override
    public void generate(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        map.clear();
        generate();
        Set<ResourceLocation> seen = new HashSet<>();
        // Every known block must get a table here; the game skips blocks outside the enabled
        // features and blocks whose loot table is the empty one.
        for (Block block : getKnownBlocks()) {
            ResourceLocation id = tableId(block);
            if (seen.add(id)) {
                LootTable.Builder table = map.remove(id);
                if (table == null) {
                    throw new IllegalStateException(String.format("Missing loottable '%s' for '%s'", id, DataGen.blockId(block)));
                }
                output.accept(id, table);
            }
        }
        if (!map.isEmpty()) {
            throw new IllegalStateException("Created block loot tables for non-blocks: " + map.keySet());
        }
    }

    protected static ResourceLocation tableId(Block block) {
        return DataGen.blockId(block).withPrefix("blocks/");
    }

    protected void add(Block block, LootTable.Builder table) {
        map.put(tableId(block), table);
    }

    protected void add(Block block, Function<Block, LootTable.Builder> factory) {
        add(block, factory.apply(block));
    }

    protected void dropSelf(Block block) {
        add(block, createSingleItemTable(block));
    }

    protected void dropPottedContents(Block flowerPot) {
        add(flowerPot, block -> createSingleItemTable(Blocks.FLOWER_POT).withPool(singlePool(((FlowerPotBlock) block).getPotted())));
    }

    protected <T extends FunctionUserBuilder<T>> T applyExplosionDecay(ItemLike item, FunctionUserBuilder<T> builder) {
        return explosionResistant.contains(item.asItem()) ? builder.unwrap() : builder.apply(ApplyExplosionDecay.explosionDecay());
    }

    protected <T extends ConditionUserBuilder<T>> T applyExplosionCondition(ItemLike item, ConditionUserBuilder<T> builder) {
        return explosionResistant.contains(item.asItem()) ? builder.unwrap() : builder.when(SURVIVES_EXPLOSION);
    }

    private LootPool.Builder singlePool(ItemLike item) {
        return applyExplosionCondition(item, LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F)).add(LootItem.lootTableItem(item)));
    }

    public LootTable.Builder createSingleItemTable(ItemLike item) {
        return LootTable.lootTable().withPool(singlePool(item));
    }

    protected LootTable.Builder createSlabItemTable(Block slab) {
        return LootTable.lootTable().withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F))
                .add(applyExplosionDecay(slab, LootItem.lootTableItem(slab)
                        .apply(SetItemCountFunction.setCount(ConstantValue.exactly(2.0F)).when(stateIs(slab, "type", "double"))))));
    }

    protected LootTable.Builder createDoorTable(Block door) {
        return LootTable.lootTable().withPool(applyExplosionCondition(door, LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F))
                .add(LootItem.lootTableItem(door).when(stateIs(door, "half", "lower")))));
    }

    protected LootTable.Builder createShulkerBoxDrop(Block block) {
        LootItemFunction.Builder copy = () -> new LootItemConditionalFunction(List.of()) {
            @Override
            protected JsonObject fields() {
                return JsonParser.parseString("{'function':'minecraft:copy_components','source':'block_entity','include':"
                        + "['minecraft:custom_name','minecraft:container','minecraft:lock','minecraft:container_loot']}")
                        .getAsJsonObject();
            }
        };
        return LootTable.lootTable().withPool(applyExplosionCondition(block, LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F))
                .add(LootItem.lootTableItem(block).apply(copy))));
    }

    protected LootTable.Builder createSilkTouchDispatchTable(Block block, LootPoolEntryContainer.Builder<?> otherwise) {
        return createSelfDropDispatchTable(block, HAS_SILK_TOUCH, otherwise);
    }

    protected static LootTable.Builder createSelfDropDispatchTable(Block block, LootItemCondition.Builder condition,
                                                                   LootPoolEntryContainer.Builder<?> otherwise) {
        return LootTable.lootTable().withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F))
                .add(LootItem.lootTableItem(block).when(condition).otherwise(otherwise)));
    }

    /**
     * Only the sapling pool is built; the game's leaves table also has a second pool dropping one
     * or two sticks unless the tool has silk touch or is shears.
     */
    protected LootTable.Builder createLeavesDrops(Block leaves, Block sapling, float... chances) {
        LootItemCondition.Builder chance = json("{'condition':'minecraft:table_bonus','enchantment':'minecraft:fortune','chances':"
                + Arrays.toString(chances) + "}");
        return createSelfDropDispatchTable(leaves, HAS_SILK_TOUCH.or(HAS_SHEARS),
                applyExplosionCondition(leaves, LootItem.lootTableItem(sapling)).when(chance));
    }

    private static LootItemCondition.Builder stateIs(Block block, String property, String value) {
        return json("{'condition':'minecraft:block_state_property','block':'" + DataGen.blockId(block)
                + "','properties':{'" + property + "':'" + value + "'}}");
    }

    private static LootItemCondition.Builder json(String json) {
        return () -> () -> JsonParser.parseString(json).getAsJsonObject();
    }
}
