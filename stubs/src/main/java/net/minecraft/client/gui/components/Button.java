// Stand-in of the host (Minecraft): a button that calls its action when pressed.
package net.minecraft.client.gui.components;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class Button extends AbstractWidget {
    public static final CreateNarration DEFAULT_NARRATION = Supplier::get;

    protected final OnPress onPress;

    /**
     * createNarration is dropped here, so the button never builds a narration.
     */
    protected Button(int x, int y, int width, int height, Component message, OnPress onPress, CreateNarration createNarration) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public void onPress() {
        onPress.onPress(this);
    }

    @Override
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Drawn as flat filled rectangles with a left-aligned label here; Minecraft's button blits
        // a sprite and centres its label.
        guiGraphics.fill(getX(), getY(), getX() + width, getY() + height, active ? (isHoveredOrFocused() ? 0xFFA0A0A0 : 0xFF808080) : 0xFF404040);
        guiGraphics.drawString(Minecraft.getInstance().font, getMessage(), getX() + 4, getY() + (height - 8) / 2, active ? 0xFFFFFF : 0xA0A0A0, true);
    }

    @FunctionalInterface
    public interface OnPress {
        void onPress(Button button);
    }

    @FunctionalInterface
    public interface CreateNarration {
        MutableComponent createNarrationMessage(Supplier<MutableComponent> defaultNarration);
    }
}
