package com.lorsaren.knextras;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorsaren.knextras.component.ModDataComponents;
import com.lorsaren.knextras.inventory.CreditContainer;
import com.lorsaren.knextras.item.CreditCard;
import com.lorsaren.knextras.item.CreditItem.CoinValue;
import com.lorsaren.knextras.item.ModItems;
import com.lorsaren.knextras.network.InputEventPacket;
import com.lorsaren.knextras.network.TakeCreditPacket;
import com.lorsaren.knextras.screen.CreditCardScreen;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.standin.ModLoading;
import net.neoforged.neoforge.registries.DeferredItem;

import org.junit.jupiter.api.Test;

/** Jobs 4 and 5: the card opens the credit menu; the screen's buttons move credits through the packets. */
class CreditCardTest {
    static final ModLoading.Loaded GAME = ModLoading.load(Dist.CLIENT);
    static final ServerPlayer PLAYER = GAME.player();

    /** Gives the player only the card and the stacks (inventory slots 9 on, menu slots 1 on), sets the balance and uses the card; returns the screen. */
    static CreditCardScreen open(int balance, ItemStack... given) {
        PLAYER.closeContainer();
        PLAYER.getInventory().clearContent();
        PLAYER.getInventory().setItem(0, new ItemStack(ModItems.CREDITCARD.get()));
        for (int i = 0; i < given.length; i++) {
            PLAYER.getInventory().setItem(9 + i, given[i]);
        }
        CreditCard.setCoinValue(PLAYER, balance);
        PLAYER.getItemInHand(InteractionHand.MAIN_HAND).use(PLAYER.level(), PLAYER, InteractionHand.MAIN_HAND);
        return (CreditCardScreen) Minecraft.getInstance().screen;
    }

    /** Clicks the menu slot in the screen with the mouse, with or without Shift. */
    static void click(CreditCardScreen screen, int slot, boolean shift) {
        Slot at = screen.getMenu().getSlot(slot);
        Screen.setShiftDown(shift);
        screen.mouseClicked(screen.getGuiLeft() + at.x + 8, screen.getGuiTop() + at.y + 8, 0);
        Screen.setShiftDown(false);
    }

    /** The menu slot the screen shows the item in. */
    static int shown(CreditCardScreen screen, DeferredItem<?> item) {
        return screen.getMenu().slots.stream().filter(s -> s.getItem().is(item.get())).findFirst().orElseThrow().index;
    }

    static Component insertTooltip(CreditCardScreen screen) {
        GAME.tick(1);
        return ((Button) screen.children().get(0)).getTooltip().getMessage();
    }

    static String field(CreditCardScreen screen, int index) {
        return ((EditBox) screen.children().get(index)).getValue();
    }

    /** Types into the amount field, then presses button 0 (insert), 1 (take) or 2 (pouch). */
    static void press(CreditCardScreen screen, String typed, int button) {
        ((EditBox) screen.children().get(3)).setValue("");
        typed.chars().forEach(c -> screen.charTyped((char) c, 0));
        ((Button) screen.children().get(button)).onPress();
    }

    @SafeVarargs
    static List<Integer> counts(DeferredItem<?>... items) {
        return Stream.of(items).map(i -> PLAYER.getInventory().items.stream().filter(s -> s.is(i.get()))
                .mapToInt(ItemStack::getCount).sum()).toList();
    }

    static ItemStack pouch() {
        return PLAYER.getInventory().items.stream().filter(s -> s.is(ModItems.CREDIT_STACK.get())).findFirst().orElseThrow();
    }

    @Test
    void playerBanksChipsAndPouchesThroughTheScreen() {
        CreditCardScreen screen = open(0, new ItemStack(ModItems.CREDIT_FIFTY.get(), 3));
        assertSame(screen.getMenu(), GAME.client().player().containerMenu);
        assertEquals("0", field(screen, 4));
        // The chips are picked up from the inventory and put into the card's slot, where the screen sees them.
        click(screen, 1, false);
        click(screen, 0, false);
        assertEquals(Component.translatable("text.lorsaren.transfer", 150), insertTooltip(screen));
        press(screen, "", 0);
        assertEquals(150, CreditCard.getCoinValue(PLAYER));
        assertEquals(List.of(0, 0), counts(ModItems.CREDIT_FIFTY, ModItems.CREDIT_STACK));
        assertEquals("150", field(screen, 4));
        GAME.tick(1);
        assertTrue(screen.getMenu().getSlot(0).getItem().isEmpty());

        press(screen, "1a2b3", 1);
        assertEquals("123", field(screen, 3));
        assertEquals(List.of(1, 0, 2, 0, 3), counts(ModItems.CREDIT_ONEHUNDRED, ModItems.CREDIT_FIFTY,
                ModItems.CREDIT_TEN, ModItems.CREDIT_FIVE, ModItems.CREDIT_ONE));
        assertEquals("27", field(screen, 4));

        // The pouch made, seen in the inventory after a tick, goes into the card's slot by a shift-click.
        press(screen, "20", 2);
        assertEquals(Component.translatable("item.lorsaren.credit_stack", 20), pouch().getHoverName());
        assertEquals("7", field(screen, 4));
        GAME.tick(1);
        click(screen, shown(screen, ModItems.CREDIT_STACK), true);
        assertEquals(Component.translatable("text.lorsaren.transfer", 20), insertTooltip(screen));
        press(screen, "", 0);
        assertEquals("27", field(screen, 4));

        // Refused on the screen: over 32000 for chips, over the balance for both.
        CreditCard.setCoinValue(PLAYER, 50000);
        press(screen, "40000", 1);
        press(screen, "28", 1);
        press(screen, "28", 2);
        assertEquals(50000, CreditCard.getCoinValue(PLAYER));
        assertEquals("27", field(screen, 4));

        // What is left in the card's slot goes back to the player when the screen is closed with Escape,
        // which closes the menu on both sides.
        click(screen, shown(screen, ModItems.CREDIT_TEN), true);
        screen.onClose();
        assertEquals(List.of(2), counts(ModItems.CREDIT_TEN));
        assertNull(Minecraft.getInstance().screen);
        assertNull(GAME.client().player().containerMenu);
        assertNull(PLAYER.containerMenu);
    }

    @Test
    void balanceCapPayoutAndPacketRules() {
        CreditCardScreen screen = open(999_999_990, new ItemStack(ModItems.CREDIT_FIFTY.get()), new ItemStack(ModItems.CREDIT_ONE.get(), 9));
        click(screen, 1, false);
        click(screen, 0, false);
        assertEquals(Component.translatable("text.lorsaren.creditcard_full").withStyle(ChatFormatting.RED), insertTooltip(screen));
        press(screen, "", 0);
        assertEquals(1, PLAYER.containerMenu.getSlot(0).getItem().getCount());
        // Clicking the ones onto the fifty swaps them; the fifty goes back where the ones were.
        click(screen, 2, false);
        click(screen, 0, false);
        click(screen, 2, false);
        press(screen, "", 0);
        assertEquals("999999999", field(screen, 4));

        // One chip by "tc", several by TakeCreditPacket (in stacks of 64); bad values change nothing.
        CreditCard.setCoinValue(PLAYER, 600);
        PacketDistributor.sendToServer(new InputEventPacket("tc", "FIVE_HUNDRED"), new TakeCreditPacket(CoinValue.ONE, 70),
                new InputEventPacket("tc", "five"), new InputEventPacket("tcs", "-5"), new InputEventPacket("cp", "x"),
                new InputEventPacket("zz", "5"), new TakeCreditPacket(CoinValue.TEN, -1),
                new TakeCreditPacket(CoinValue.TEN, 4), new InputEventPacket("cp", "31"), new InputEventPacket("tcs", "31"),
                new InputEventPacket("cp", "0"));
        assertEquals("30", field(screen, 4));
        assertEquals(List.of(1, 70, 0, 1), counts(ModItems.CREDIT_FIVEHUNDRED, ModItems.CREDIT_ONE, ModItems.CREDIT_TEN, ModItems.CREDIT_STACK));
        assertEquals(64, PLAYER.getInventory().items.stream().mapToInt(ItemStack::getCount).max().orElseThrow());
        // The pouch made for 0 holds 0; one without the component too.
        assertEquals(0, pouch().get(ModDataComponents.CREDIT_AMOUNT.get()));
        assertEquals(Component.translatable("item.lorsaren.credit_stack", 0), new ItemStack(ModItems.CREDIT_STACK.get()).getHoverName());
    }
}
