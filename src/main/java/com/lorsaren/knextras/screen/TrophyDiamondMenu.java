/*
 * Menu for the diamond trophy block. It resolves the block entity at the position read from the
 * open buffer and hands it, with two data slots and the diamond block, to TrophyBaseMenu.
 */
package com.lorsaren.knextras.screen;

import com.lorsaren.knextras.block.ModBlocks;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.SimpleContainerData;

public class TrophyDiamondMenu extends TrophyBaseMenu{

    public TrophyDiamondMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
        super(ModMenuTypes.TROPHY_DIAMOND_MENU.get(), id, inv, inv.player.level().getBlockEntity(extraData.readBlockPos()), new SimpleContainerData(2), ModBlocks.TROPHY_BLOCK_DIAMOND.get());
    }

}
