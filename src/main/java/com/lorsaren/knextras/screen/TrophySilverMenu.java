/*
 * Client-side menu for the silver trophy, built from the open packet and passing the block entity,
 * data slots and silver trophy block to the shared base menu.
 */
package com.lorsaren.knextras.screen;

import com.lorsaren.knextras.block.ModBlocks;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.SimpleContainerData;

public class TrophySilverMenu extends TrophyBaseMenu
{
    // Reads the block position sent with the menu-open packet
    public TrophySilverMenu(int containerId, Inventory inv, FriendlyByteBuf extraData)
    {
        // SimpleContainerData(2) supplies two int data slots that start at zero.
        super(
                ModMenuTypes.TROPHY_SILVER_MENU.get(),
                containerId,
                inv,
                inv.player.level().getBlockEntity(extraData.readBlockPos()),
                new SimpleContainerData(2),
                ModBlocks.TROPHY_BLOCK_SILVER.get()
        );
    }
}
