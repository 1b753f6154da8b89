// Stand-in of the host (Minecraft): a screen showing a menu's slots over a background.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.neoforged.standin.MenuOpening;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int titleLabelX;
    protected int titleLabelY;
    protected int inventoryLabelX;
    protected int inventoryLabelY;
    protected final T menu;
    protected final Component playerInventoryTitle;
    @Nullable
    protected Slot hoveredSlot;
    protected int leftPos;
    protected int topPos;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.menu = menu;
        this.playerInventoryTitle = Component.translatable("container.inventory");
        this.titleLabelX = 8;
        this.titleLabelY = 6;
        this.inventoryLabelX = 8;
        this.inventoryLabelY = this.imageHeight - 94;
    }

    @Override
    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderBg(guiGraphics, partialTick, mouseX, mouseY);
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.pose().pushPose();
        guiGraphics.pose().translate((float) leftPos, (float) topPos, 0.0F);
        hoveredSlot = null;
        for (Slot slot : menu.slots) {
            guiGraphics.renderItem(slot.getItem(), slot.x, slot.y);
            if (isHovering(slot, mouseX, mouseY)) {
                hoveredSlot = slot;
            }
        }
        renderLabels(guiGraphics, mouseX, mouseY);
        guiGraphics.pose().popPose();
    }

    private boolean isHovering(Slot slot, double mouseX, double mouseY) {
        return mouseX >= leftPos + slot.x - 1 && mouseX < leftPos + slot.x + 17
            && mouseY >= topPos + slot.y - 1 && mouseY < topPos + slot.y + 17;
    }

    /** A left click on a slot goes to the server's menu (moving the stack across with Shift held). */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (Slot slot : menu.slots) {
            // Only a left click on a slot acts here; Minecraft's screen also handles right and
            // middle clicks, drags and clicks outside the window.
            if (button == 0 && isHovering(slot, mouseX, mouseY)) {
                MenuOpening.click(minecraft.player, menu.containerId, slot.index, hasShiftDown());
                return true;
            }
        }
        return false;
    }

    /** Escape closes the menu on the server, which closes it on the client with its screen. */
    @Override
    public void onClose() {
        MenuOpening.closeOnServer(minecraft.player);
        super.onClose();
    }

    protected abstract void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);

    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        guiGraphics.drawString(font, title, titleLabelX, titleLabelY, 4210752, false);
        guiGraphics.drawString(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 4210752, false);
    }

    protected void renderTooltip(GuiGraphics guiGraphics, int x, int y) {
        // Unlike Minecraft, this does not first check that the player holds no stack on the
        // cursor.
        if (hoveredSlot != null && !hoveredSlot.getItem().isEmpty()) {
            guiGraphics.renderTooltip(font, hoveredSlot.getItem(), x, y);
        }
    }

    @Override
    public final void tick() {
        super.tick();
        // containerTick runs on every tick here; Minecraft's screen first checks that the player
        // is alive and not removed, and otherwise closes the container.
        containerTick();
    }

    protected void containerTick() {}

    public T getMenu() {
        return menu;
    }

    public int getGuiLeft() {
        return leftPos;
    }

    public int getGuiTop() {
        return topPos;
    }

    public int getXSize() {
        return imageWidth;
    }

    public int getYSize() {
        return imageHeight;
    }
}
