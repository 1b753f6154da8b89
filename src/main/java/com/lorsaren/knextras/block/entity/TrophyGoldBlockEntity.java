package com.lorsaren.knextras.block.entity;

import com.lorsaren.knextras.item.ModBlockEntities;
import com.lorsaren.knextras.screen.TrophyGoldMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

public class TrophyGoldBlockEntity extends TrophyBaseBlockEntity {
    public TrophyGoldBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.TROPHY_BLOCK_GOLD.get(), pos, state);
    }

    /**
     * Built like the client's copy, from this block's position, so both sides find this block
     * entity.
     */
    @Override
    protected AbstractContainerMenu createMenu(int containerId, Inventory inventory) {
        return new TrophyGoldMenu(containerId, inventory, positionData());
    }
}
