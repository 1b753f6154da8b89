package com.lorsaren.knextras.screen;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class TrophySilverScreen extends TrophyBaseScreen
{


    /**
     * The namespace and path resolve to assets/lorsaren/textures/gui/trophy_silver.png, so the
     * file must sit there.
     */
    private static final ResourceLocation MENUTEXTURE = ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/gui/trophy_silver.png");

    public TrophySilverScreen(TrophyBaseMenu pMenu, Inventory pPlayerInventory, Component pTitle)
    {
        super(pMenu, pPlayerInventory, pTitle, MENUTEXTURE);
    }
}
