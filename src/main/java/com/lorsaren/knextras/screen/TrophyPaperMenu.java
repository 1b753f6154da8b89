/*
 * Menu for the paper trophy block. It reads the block position from the open buffer and passes the
 * block entity found there, two data slots and the paper block to TrophyBaseMenu.
 */
package com.lorsaren.knextras.screen;

import com.lorsaren.knextras.block.ModBlocks;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.SimpleContainerData;

public class TrophyPaperMenu extends TrophyBaseMenu{

    public TrophyPaperMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
        super(ModMenuTypes.TROPHY_PAPER_MENU.get(), id, inv, inv.player.level().getBlockEntity(extraData.readBlockPos()), new SimpleContainerData(2), ModBlocks.TROPHY_BLOCK_PAPER.get());
    }

}
