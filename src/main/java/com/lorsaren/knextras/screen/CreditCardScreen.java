/*
 * Client screen for the credit container menu. It shows the card balance, moves coins from the
 * item in the menu's first slot onto the card, and takes a typed amount back out as coins or as a
 * pouch. The buttons only send InputEventPacket requests to the server, and the screen never
 * changes a balance itself. The balance comes from menu.getCreditCardAmount(): render reads it
 * every frame, and creditsChanged pushes it in because the constructor registers the screen as the
 * menu's listener. The apply tooltip is rebuilt each tick, and the take and pouch tooltips are
 * rebuilt each frame from the typed sum.
 */
package com.lorsaren.knextras.screen;

import com.lorsaren.knextras.KnExtras;
import com.lorsaren.knextras.inventory.CreditContainer;
import com.lorsaren.knextras.inventory.ICreditChangeListener;
import com.lorsaren.knextras.item.ICreditContainer;
import com.lorsaren.knextras.network.InputEventPacket;

import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

import org.jetbrains.annotations.NotNull;

public class CreditCardScreen extends AbstractContainerScreen<CreditContainer> implements ICreditChangeListener {
    /**
     * One 256x256 sheet holds the background at its top-left corner and the three button sprites
     * at u 182, 200 and 218, each with a hover frame 18 pixels lower.
     */
    private static final ResourceLocation BACKGROUND = ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/gui/creditcard.png");

    /**
     * Kept in a field because containerTick replaces its tooltip every tick.
     */
    private LegacyImageButton button;
    /**
     * Holds the amount the player types; getSum parses it for both action buttons and their
     * tooltips.
     */
    private EditBox sumField;
    private EditBox creditcardSum;

    public CreditCardScreen(CreditContainer container, Inventory playerInventory, Component title) {
        super(container, playerInventory, title);
        this.imageHeight = 177;
        this.imageWidth = 182;
        // With imageHeight 177 this places the inventory label at y 83.
        this.inventoryLabelY = this.imageHeight - 94;
        this.inventoryLabelX = 14;

        // Registering here, before init runs, means balance updates reach creditsChanged for the
        // whole life of the screen.
        this.menu.listen(this);
    }

    @Override
    protected void init() {
        super.init();

        // Positions are relative to the GUI corner, so the button moves with the screen; the
        // sprite is at u 182, v 0 and the hover frame at v 18.
        this.button = new LegacyImageButton(this.getGuiLeft() + 32, this.getGuiTop() + 14, 18, 18, 182, 0, 18, BACKGROUND, 256, 256, this::creditcardApplyPressed, Component.empty());
        this.addRenderableWidget(this.button);
        // Only an item implementing ICreditContainer contributes coins; an empty slot or any other
        // item leaves amount at 0.
        ItemStack stack = this.menu.slots.get(0).container.getItem(0);
        int amount = 0;
        if (stack.getItem() instanceof ICreditContainer creditContainer) {
            amount = creditContainer.getCoins(stack);
        }
        Component text = Component.translatable("text.lorsaren.transfer", amount);
        // If the balance plus the slot's coins would pass KnExtras.maxValue, the tooltip shows a
        // red card-full message instead of the transfer amount.
        if (this.menu.getCreditCardAmount() + amount > KnExtras.maxValue) {
            text = Component.translatable("text.lorsaren.creditcard_full").withStyle(ChatFormatting.RED);
        }

        this.button.setTooltip(Tooltip.create(text));

        this.addRenderableWidget(new TakeButton(this.getGuiLeft() + 142, this.getGuiTop() + 41, 18, 18, 200, 0, 18, BACKGROUND, 256, 256, this::creditcardSumCoinsPressed, Component.empty()));

        this.addRenderableWidget(new PouchButton(this.getGuiLeft() + 161, this.getGuiTop() + 41, 18, 18, 218, 0, 18, BACKGROUND, 256, 256, this::creditcardCreateCoinPouch, Component.empty()));

        this.sumField = new NumberOnlyTextFieldWidget(this.font, this.leftPos + 53, this.topPos + 45, 84, 9, Component.translatable("text.lorsaren.take_credit_sum"));
        // Thirteen digits fit well inside a long, so an all-digit value of this length always
        // parses in getSum.
        this.sumField.setMaxLength(13);
        this.sumField.setValue("");
        this.sumField.setBordered(false);
        this.setInitialFocus(this.sumField);
        // addWidget gives the field input but does not draw it; render draws it explicitly after
        // the background.
        this.addWidget(this.sumField);

        this.creditcardSum = new NoEditTextFieldWidget(this.font, this.leftPos + 53, this.topPos + 28, 55, 10, Component.translatable("text.lorsaren.creditcard_sum"));
        this.creditcardSum.setMaxLength(10);
        this.creditcardSum.setBordered(false);
        this.creditcardSum.setEditable(false);
        // Uses the same colour that updateColor gives in-range input, so the two fields match.
        this.creditcardSum.setTextColorUneditable(14737632);
        this.creditcardSum.setValue(String.valueOf(this.menu.getCreditCardAmount()));
        this.addWidget(this.creditcardSum);
    }

    @Override
    public void resize(@Nonnull Minecraft minecraft, int xSize, int ySize) {
        // super.resize runs init again and rebuilds both fields, so their text is saved first and
        // restored afterwards.
        String creditcardAmount = this.creditcardSum.getValue();
        String sumAmount = this.sumField.getValue();
        super.resize(minecraft, xSize, ySize);
        this.creditcardSum.setValue(creditcardAmount);
        this.sumField.setValue(sumAmount);
    }

    /**
     * Repeats the tooltip logic from init each tick, so the tooltip follows changes to the slot
     * item and to the balance.
     */
    protected void containerTick() {
        ItemStack stack = this.menu.slots.get(0).container.getItem(0);
        int amount = 0;
        if (stack.getItem() instanceof ICreditContainer creditContainer) {
            amount = creditContainer.getCoins(stack);
        }
        Component text = Component.translatable("text.lorsaren.transfer", amount);
        if (this.menu.getCreditCardAmount() + amount > KnExtras.maxValue) {
            text = Component.translatable("text.lorsaren.creditcard_full").withStyle(ChatFormatting.RED);
        }

        this.button.setTooltip(Tooltip.create(text));
    }

    private void creditcardApplyPressed(Button pressed) {
       // Only the action id is sent; the packet carries no amount.
       PacketDistributor.sendToServer(new InputEventPacket(InputEventPacket.INSERT_CREDIT));
    }

    private void creditcardSumCoinsPressed(Button pressed) {
        CreditCardScreen.this.getSum().ifPresent(value -> {
            // Sends only when the value is at most 32000 and not above the balance; for example,
            // 500 typed against a balance of 300 sends nothing. An empty field parses to 0 and is
            // sent.
            if (value <= 32000 && value <= this.menu.getCreditCardAmount()) {
                PacketDistributor.sendToServer(new InputEventPacket(InputEventPacket.TAKE_CREDITS, value.toString()));
            }
        });
    }

    private void creditcardCreateCoinPouch(Button pressed) {
        CreditCardScreen.this.getSum().ifPresent(value -> {
            // Unlike taking coins, the pouch request has no 32000 cap; only the balance limits it.
            if (value <= this.menu.getCreditCardAmount()) {
                PacketDistributor.sendToServer(new InputEventPacket(InputEventPacket.CREATE_CREDITSTACK, value.toString()));
            }
        });
    }

    /**
     * An empty field counts as 0; text that Long.parseLong rejects yields empty, and the buttons
     * and their tooltips then do nothing.
     */
    private Optional<Long> getSum() {
        try {
            String val = this.sumField.getValue();
            long value = val.isEmpty() ? 0 : Long.parseLong(val);
            return Optional.of(value);
        } catch (NumberFormatException ignore) {
            return Optional.empty();
        }
    }

    @Override
    protected void renderBg(@Nonnull GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
        // Draws only the imageWidth by imageHeight region (182x177) from the top-left of the
        // sheet.
        graphics.blit(BACKGROUND, this.getGuiLeft(), this.getGuiTop(), 0.0F, 0.0F, this.getXSize(), this.getYSize(), 256, 256);
    }

    @Override
    public void render(@Nonnull GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        super.render(graphics, mouseX, mouseY, partialTicks);

        // Rewritten every frame, so the display tracks the menu even between creditsChanged calls.
        this.creditcardSum.setValue(String.valueOf(this.menu.getCreditCardAmount()));
        // Drawn after super.render so the fields sit above the background, and before
        // renderTooltip so tooltips cover them.
        this.creditcardSum.render(graphics, mouseX, mouseY, partialTicks);
        this.sumField.render(graphics, mouseX, mouseY, partialTicks);

        this.renderTooltip(graphics, mouseX, mouseY);

    }

    /**
     * Image button drawn from a sprite sheet. The message is passed only to Button, because
     * renderWidget just blits the sprite.
     */
    public static class LegacyImageButton extends Button {
        private final ResourceLocation texture;
        private final int uTex;
        private final int vTex;
        private final int vHoverDiff;
        private final int texWidth;
        private final int texHeight;

        public LegacyImageButton(int x, int y, int width, int height, int uTex, int vTex, int vHoverDiff, ResourceLocation texture, int texWidth, int texHeight, OnPress onPress, Component message) {
            super(x, y, width, height, message, onPress, DEFAULT_NARRATION);
            this.texture = texture;
            this.uTex = uTex;
            this.vTex = vTex;
            this.vHoverDiff = vHoverDiff;
            this.texWidth = texWidth;
            this.texHeight = texHeight;
        }

        @Override
        public void renderWidget(@NotNull GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
            // With vTex 0 and vHoverDiff 18, a hovered or focused button samples v 18.
            int v = vTex + (isHoveredOrFocused() ? vHoverDiff : 0);
            graphics.blit(texture, getX(), getY(), uTex, v, width, height, texWidth, texHeight);
        }
    }

    /**
     * Rebuilds its tooltip from getSum every frame; when the text does not parse, the previous
     * tooltip stays.
     */
    private class PouchButton extends LegacyImageButton {
        public PouchButton(int x, int y, int width, int height, int uTex, int vTex, int vHoverDiff, ResourceLocation texture, int texWidth, int texHeight, OnPress onPress, Component message) {
            super(x, y, width, height, uTex, vTex, vHoverDiff, texture, texWidth, texHeight, onPress, message);
        }

        public void renderWidget(@NotNull GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
            super.renderWidget(graphics, mouseX, mouseY, partialTick);
            CreditCardScreen.this.getSum().ifPresent(value -> this.setTooltip(Tooltip.create(Component.translatable("text.lorsaren.credit_stack", value))));
        }
    }

    /**
     * Shows the over-limit message above 32000, the same cap that creditcardSumCoinsPressed
     * enforces before sending.
     */
    private class TakeButton extends LegacyImageButton {
        public TakeButton(int x, int y, int width, int height, int uTex, int vTex, int vHoverDiff, ResourceLocation texture, int texWidth, int texHeight, OnPress onPress, Component message) {
            super(x, y, width, height, uTex, vTex, vHoverDiff, texture, texWidth, texHeight, onPress, message);
        }

        public void renderWidget(@NotNull GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
            super.renderWidget(graphics, mouseX, mouseY, partialTick);
            CreditCardScreen.this.getSum().ifPresent(value -> {
                if (value > 32000) {
                    this.setTooltip(Tooltip.create(Component.translatable("text.lorsaren.takecreditsmax", value)));
                } else {
                    this.setTooltip(Tooltip.create(Component.translatable("text.lorsaren.takecredits", value)));
                }
            });
        }
    }

    @Override
    public void creditsChanged() {
        this.creditcardSum.setValue(String.valueOf(this.menu.getCreditCardAmount()));
    }

    /**
     * Read-only field that always reports itself unfocused, so it never behaves as the active
     * input.
     */
    public static class NoEditTextFieldWidget extends EditBox {
        public NoEditTextFieldWidget(Font font, int x, int y, int width, int height, Component message) {
            super(font, x, y, width, height, message);
        }

        public NoEditTextFieldWidget(Font font, int x, int y, int width, int height, @Nullable EditBox previous, Component message) {
            super(font, x, y, width, height, previous, message);
        }

        @Override
        public boolean isFocused() {
            return false;
        }
    }

    /**
     * Inner rather than static because updateColor compares against the enclosing screen's menu
     * balance.
     */
    private class NumberOnlyTextFieldWidget extends EditBox {
        public NumberOnlyTextFieldWidget(Font font, int x, int y, int width, int height, Component message) {
            super(font, x, y, width, height, message);
        }

        public NumberOnlyTextFieldWidget(Font font, int x, int y, int width, int height, @Nullable EditBox previous, Component message) {
            super(font, x, y, width, height, previous, message);
        }

        @Override
        public void insertText(@Nonnull String input) {
            try {
                //noinspection ResultOfMethodCallIgnored
                Integer.parseInt(input);
                super.insertText(input);
                // Recolours after every accepted insertion so the colour always reflects the
                // current text.
                this.updateColor();
            } catch (NumberFormatException ignore) {
            }
        }

        @Override
        public void deleteChars(int num) {
            // Deletions can bring the value back under the balance, so they recolour as well.
            super.deleteChars(num);
            this.updateColor();
        }

        @Override
        public void deleteWords(int num) {
            super.deleteWords(num);
            this.updateColor();
        }

        private void updateColor() {
            try {
                // Text above the balance gets the warning colour; for example, 500 against a
                // balance of 300. Empty or unparseable text falls back to the normal colour.
                if (Long.parseLong(this.getValue()) > CreditCardScreen.this.menu.getCreditCardAmount()) {
                    this.setTextColor(16733525);
                } else {
                    this.setTextColor(14737632);
                }
            } catch (NumberFormatException ignore) {
                this.setTextColor(14737632);
            }

        }
    }
}
