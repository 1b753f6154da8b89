/*
 * Menu for the red trophy block. It reads the block position from the open buffer, then passes
 * that block entity, two data slots and the red block to TrophyBaseMenu.
 */
package com.lorsaren.knextras.screen;

import com.lorsaren.knextras.block.ModBlocks;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.SimpleContainerData;

public class TrophyRedMenu extends TrophyBaseMenu{

    public TrophyRedMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
        super(ModMenuTypes.TROPHY_RED_MENU.get(), id, inv, inv.player.level().getBlockEntity(extraData.readBlockPos()), new SimpleContainerData(2), ModBlocks.TROPHY_BLOCK_RED.get());
    }

}
