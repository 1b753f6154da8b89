/*
 * Groups one BrickColor with the deferred handles of its clay and brick items and of its full
 * bricks block and the slab, stair, wall, trapdoor, pressure plate and button built from it.
 */
package com.lorsaren.knextras.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * Holds only deferred handles, so each block or item is reached through get() once registration
 * has run.
 */
public record BrickFamily(
        BrickColor color,
        DeferredItem<Item> clay,
        DeferredItem<Item> brick,
        DeferredBlock<Block> bricks,
        DeferredBlock<SlabBlock> slab,
        DeferredBlock<StairBlock> stair,
        DeferredBlock<WallBlock> wall,
        DeferredBlock<TrapDoorBlock> trapdoor,
        DeferredBlock<PressurePlateBlock> pressurePlate,
        DeferredBlock<ButtonBlock> button
) {}
