package com.lorsaren.knextras.block.entity;

import com.lorsaren.knextras.item.ModBlockEntities;
import com.lorsaren.knextras.screen.TrophyBronzeMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

public class TrophyBronzeBlockEntity extends TrophyBaseBlockEntity {
    public TrophyBronzeBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.TROPHY_BLOCK_BRONZE.get(), pos, state);
    }

    /**
     * Built like the client's copy, from this block's position, so both sides find this block
     * entity.
     */
    @Override
    protected AbstractContainerMenu createMenu(int containerId, Inventory inventory) {
        return new TrophyBronzeMenu(containerId, inventory, positionData());
    }
}
