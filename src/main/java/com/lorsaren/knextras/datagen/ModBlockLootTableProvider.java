/*
 * Builds the block loot tables during data generation. generate() gives each block a table, mostly
 * plain self-drops, with vanilla helpers for slabs, doors, potted plants and container-like
 * trophies, and a custom table for lemon leaves. getKnownBlocks() lists every block in the mod's
 * register, which the vanilla base class checks against the tables added.
 */
package com.lorsaren.knextras.datagen;

import static com.lorsaren.knextras.block.ModBlocks.*;

import com.lorsaren.knextras.block.BrickFamily;
import com.lorsaren.knextras.block.ModBlocks;
import com.lorsaren.knextras.block.custom.LemonLeavesBlock;
import com.lorsaren.knextras.item.ModItems;

import java.util.Set;

import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.neoforged.neoforge.registries.DeferredBlock;

public class ModBlockLootTableProvider extends BlockLootSubProvider {
    protected ModBlockLootTableProvider(HolderLookup.Provider registries) {
        // An empty set leaves no item exempt from explosion decay, and enabling all feature flags
        // keeps every block in scope.
        super(Set.of(), FeatureFlags.REGISTRY.allFlags(), registries);
    }

    @Override
    protected void generate() {

        dropSelf(EVAN_SPONGE.get());

        // Drop-self for the brick families in bulk: the four base blocks plus the
        // decorative ones (pressure plate, button, and — slabs being double blocks — the custom
        // half-slab item drop).
        for (BrickFamily family : ModBlocks.BRICK_FAMILIES.values()) {
            dropSelf(family.bricks().get());
            dropSelf(family.stair().get());
            dropSelf(family.wall().get());
            dropSelf(family.trapdoor().get());
            dropSelf(family.pressurePlate().get());
            dropSelf(family.button().get());
            // The slab table drops two items when the slab is doubled and one otherwise.
            add(family.slab().get(), block -> createSlabItemTable(family.slab().get()));
        }
        for (DeferredBlock<DoorBlock> door : ModBlocks.KEVIN_DOORS.values()) {
            // The door table drops only from the lower half, so a broken door yields a single
            // item.
            add(door.get(), block -> createDoorTable(door.get()));
        }

        // The shulker-box style table keeps the block entity's data, such as its name and
        // contents, on the dropped item.
        add(TROPHY_BLOCK_GOLD.get(), block -> createShulkerBoxDrop(TROPHY_BLOCK_GOLD.get()));
        add(TROPHY_BLOCK_DIAMOND.get(), block -> createShulkerBoxDrop(TROPHY_BLOCK_DIAMOND.get()));
        add(TROPHY_BLOCK_SILVER.get(), block -> createShulkerBoxDrop(TROPHY_BLOCK_SILVER.get()));
        add(TROPHY_BLOCK_BRONZE.get(), block -> createShulkerBoxDrop(TROPHY_BLOCK_BRONZE.get()));
        add(TROPHY_BLOCK_PAPER.get(), block -> createShulkerBoxDrop(TROPHY_BLOCK_PAPER.get()));
        add(TROPHY_BLOCK_RED.get(), block -> createShulkerBoxDrop(TROPHY_BLOCK_RED.get()));
        add(TROPHY_BLOCK_BLACK.get(), block -> createShulkerBoxDrop(TROPHY_BLOCK_BLACK.get()));

        lemonTree();
        ALPHANUMERIC_SIGNS.values().forEach(sign -> dropSelf(sign.get()));

    }


    private void lemonTree(){

        LEMON_LOGS.forEach(log -> dropSelf(log.get()));
        dropSelf(LEMON_PLANKS.get());
        dropSelf(LEMON_STAIRS.get());
        dropSelf(LEMON_FENCE.get());
        dropSelf(LEMON_FENCE_GATE.get());
        dropSelf(LEMON_TRAPDOOR.get());
        dropSelf(LEMON_BUTTON.get());
        dropSelf(LEMON_PRESSURE_PLATE.get());
        add(LEMON_SLAB.get(), block -> createSlabItemTable(LEMON_SLAB.get()));
        add(LEMON_DOOR.get(), block -> createDoorTable(LEMON_DOOR.get()));
        dropSelf(LEMON_SAPLING.get());
        // The potted sapling drops both the pot and the sapling.
        dropPottedContents(POTTED_LEMON_SAPLING.get());
        add(LEMON_LEAVES.get(), this::createLemonLeavesDrops);
    }

    /**
     * Keeps the vanilla leaf drops (sapling at the normal chances, sticks, self-drop with shears
     * or silk touch) and adds a pool that fires only while LEMONS is true, with no tool condition.
     * It gives 1–2 lemons plus a uniform Fortune bonus of 0 to the level; Fortune II adds 0–2, so
     * 1–4 lemons, before explosion decay.
     */
    private LootTable.Builder createLemonLeavesDrops(Block leaves) {
        HolderLookup.RegistryLookup<Enchantment> enchantments = this.registries.lookupOrThrow(Registries.ENCHANTMENT);
        return this.createLeavesDrops(leaves, LEMON_SAPLING.get(), NORMAL_LEAVES_SAPLING_CHANCES).withPool(
                LootPool.lootPool()
                        .setRolls(ConstantValue.exactly(1.0F))
                        .when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(leaves).setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(LemonLeavesBlock.LEMONS, true)))
                        .add(
                                this.applyExplosionDecay(leaves, LootItem.lootTableItem(ModItems.LEMON.get())
                                        .apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0F, 2.0F)))
                                        .apply(ApplyBonusCount.addUniformBonusCount(enchantments.getOrThrow(Enchantments.FORTUNE), 1))
                        )
                )
        );
    }

    /**
     * Silk touch drops the block itself; otherwise it drops between minDrops and maxDrops of the
     * item, raised by the ore Fortune formula and cut by explosion decay.
     */
    protected LootTable.Builder createMultipleOreDrops(Block pBlock, Item item, float minDrops, float maxDrops) {
        HolderLookup.RegistryLookup<Enchantment> enchantments = this.registries.lookupOrThrow(Registries.ENCHANTMENT);
        return this.createSilkTouchDispatchTable(
                pBlock, this.applyExplosionDecay(pBlock, LootItem.lootTableItem(item).apply(SetItemCountFunction.setCount(UniformGenerator.between(minDrops, maxDrops))).apply(ApplyBonusCount.addOreBonusCount(enchantments.getOrThrow(Enchantments.FORTUNE))))
        );
    }


    @Override
    protected Iterable<Block> getKnownBlocks() {
        // The method reference makes an Iterable that streams the register's entries afresh each
        // time it is iterated.
        return BLOCKS.getEntries().stream().map(Holder::value)::iterator;
    }
}
