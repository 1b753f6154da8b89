/*
 * Trophy variant whose only own behaviour is creating its matching block entity; all other
 * behaviour comes from TrophyBaseBlock.
 */
package com.lorsaren.knextras.block.custom;

import com.lorsaren.knextras.block.entity.TrophyGoldBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class TrophyGoldBlock extends TrophyBaseBlock {
    public TrophyGoldBlock(BlockBehaviour.Properties properties) {
        super(null, properties);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // The game calls this for each placed block, and it returns a new TrophyGoldBlockEntity
        // every time.
        return new TrophyGoldBlockEntity(pos, state);
    }
}
