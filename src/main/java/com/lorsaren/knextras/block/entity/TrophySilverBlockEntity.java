package com.lorsaren.knextras.block.entity;

import com.lorsaren.knextras.item.ModBlockEntities;
import com.lorsaren.knextras.screen.TrophySilverMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

public class TrophySilverBlockEntity extends TrophyBaseBlockEntity {
    public TrophySilverBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.TROPHY_BLOCK_SILVER.get(), pos, state);
    }

    /**
     * Built like the client's copy, from this block's position, so both sides find this block
     * entity.
     */
    @Override
    protected AbstractContainerMenu createMenu(int containerId, Inventory inventory) {
        return new TrophySilverMenu(containerId, inventory, positionData());
    }
}
