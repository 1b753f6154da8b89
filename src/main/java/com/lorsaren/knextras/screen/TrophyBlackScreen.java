/*
 * Screen for the black trophy menu. TrophyBaseScreen supplies all layout and behaviour, and this
 * class only chooses the trophy_black background texture in the lorsaren namespace.
 */
package com.lorsaren.knextras.screen;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class TrophyBlackScreen extends TrophyBaseScreen {

    private final static ResourceLocation MENUTEXTURE = ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/gui/trophy_black.png");

    public TrophyBlackScreen(TrophyBaseMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title, MENUTEXTURE);
    }
}
