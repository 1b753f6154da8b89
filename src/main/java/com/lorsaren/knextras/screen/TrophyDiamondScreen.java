/*
 * Screen for the diamond trophy menu. TrophyBaseScreen draws and handles it, and this class passes
 * only the trophy_diamond background texture from the lorsaren namespace.
 */
package com.lorsaren.knextras.screen;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class TrophyDiamondScreen extends TrophyBaseScreen {

    private final static ResourceLocation MENUTEXTURE = ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/gui/trophy_diamond.png");

    public TrophyDiamondScreen(TrophyBaseMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title, MENUTEXTURE);
    }
}
