package com.lorsaren.knextras.screen;

import javax.annotation.Nonnull;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Screen for every trophy menu. Only the background texture differs between the colours; the
 * slots and labels use the default 176×166 layout.
 */
public class TrophyBaseScreen extends AbstractContainerScreen<TrophyBaseMenu> {
    private final ResourceLocation texture;

    public TrophyBaseScreen(TrophyBaseMenu menu, Inventory playerInventory, Component title, ResourceLocation texture) {
        super(menu, playerInventory, title);
        this.texture = texture;
    }

    @Override
    protected void renderBg(@Nonnull GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
        graphics.blit(this.texture, this.getGuiLeft(), this.getGuiTop(), 0.0F, 0.0F, this.getXSize(), this.getYSize(), 256, 256);
    }

    @Override
    public void render(@Nonnull GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // The super class draws the background, the slots and their items.
        super.render(graphics, mouseX, mouseY, partialTicks);
        this.renderTooltip(graphics, mouseX, mouseY);
    }
}
