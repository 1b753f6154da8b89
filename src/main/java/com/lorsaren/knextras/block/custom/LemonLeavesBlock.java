/*
 * Adds one boolean LEMONS state, starting false, to the game's leaves block on top of the leaf
 * properties the super class defines.
 */
package com.lorsaren.knextras.block.custom;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Lemon tree leaves. LEMONS marks leaves that carry fruit; the tree feature sets it, and the loot
 * table and block model read it.
 */
public class LemonLeavesBlock extends LeavesBlock {

    public static final MapCodec<LemonLeavesBlock> CODEC = simpleCodec(LemonLeavesBlock::new);

    /**
     * "lemons" is the key this property has in block state files.
     */
    public static final BooleanProperty LEMONS = BooleanProperty.create("lemons");

    public LemonLeavesBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // defaultBlockState() already holds the super class's leaf defaults, so only LEMONS is set
        // on top of it.
        registerDefaultState(defaultBlockState().setValue(LEMONS, false));
    }

    @Override
    public MapCodec<? extends LeavesBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Calling super first keeps the leaves' own properties in the definition; without them the
        // leaf state code would fail on missing properties.
        super.createBlockStateDefinition(builder);
        builder.add(LEMONS);
    }
}
