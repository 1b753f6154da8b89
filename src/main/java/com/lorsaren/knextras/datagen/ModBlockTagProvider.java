/*
 * Adds the mod's blocks to vanilla block tags so that the game treats them like their vanilla
 * counterparts. Brick walls join WALLS, and each piece of the lemon wood set joins its matching
 * wood tag. Every block registered in ModBlocks.BLOCKS goes into all four mineable tags.
 */
package com.lorsaren.knextras.datagen;

import com.lorsaren.knextras.block.ModBlocks;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

/**
 * Block tags for the "lorsaren" namespace.
 */
public class ModBlockTagProvider extends BlockTagsProvider {
    public ModBlockTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "lorsaren", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // Only the walls of each brick family are tagged here; the other brick shapes get no shape
        // tag.
        ModBlocks.BRICK_FAMILIES.values()
                .forEach(family -> tag(BlockTags.WALLS).add(family.wall().get()));
        // Each entry of LEMON_LOGS goes into both LOGS and LOGS_THAT_BURN.
        ModBlocks.LEMON_LOGS.forEach(log -> {
            tag(BlockTags.LOGS).add(log.get());
            tag(BlockTags.LOGS_THAT_BURN).add(log.get());
        });
        tag(BlockTags.PLANKS).add(ModBlocks.LEMON_PLANKS.get());
        tag(BlockTags.LEAVES).add(ModBlocks.LEMON_LEAVES.get());
        tag(BlockTags.SAPLINGS).add(ModBlocks.LEMON_SAPLING.get());
        tag(BlockTags.FLOWER_POTS).add(ModBlocks.POTTED_LEMON_SAPLING.get());
        tag(BlockTags.WOODEN_STAIRS).add(ModBlocks.LEMON_STAIRS.get());
        tag(BlockTags.WOODEN_SLABS).add(ModBlocks.LEMON_SLAB.get());
        tag(BlockTags.WOODEN_FENCES).add(ModBlocks.LEMON_FENCE.get());
        tag(BlockTags.FENCE_GATES).add(ModBlocks.LEMON_FENCE_GATE.get());
        tag(BlockTags.WOODEN_DOORS).add(ModBlocks.LEMON_DOOR.get());
        tag(BlockTags.WOODEN_TRAPDOORS).add(ModBlocks.LEMON_TRAPDOOR.get());
        tag(BlockTags.WOODEN_BUTTONS).add(ModBlocks.LEMON_BUTTON.get());
        tag(BlockTags.WOODEN_PRESSURE_PLATES).add(ModBlocks.LEMON_PRESSURE_PLATE.get());

        // These four loops cover every registered block, lemon and brick blocks included. As a
        // result, pickaxe, axe, hoe and shovel are each a correct tool for every mod block.
        ModBlocks.BLOCKS.getEntries().forEach(block -> tag(BlockTags.MINEABLE_WITH_PICKAXE).add(block.get()));
        ModBlocks.BLOCKS.getEntries().forEach(block -> tag(BlockTags.MINEABLE_WITH_AXE).add(block.get()));
        ModBlocks.BLOCKS.getEntries().forEach(block -> tag(BlockTags.MINEABLE_WITH_HOE).add(block.get()));
        ModBlocks.BLOCKS.getEntries().forEach(block -> tag(BlockTags.MINEABLE_WITH_SHOVEL).add(block.get()));
    }
}
