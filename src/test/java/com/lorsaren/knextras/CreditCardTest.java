package com.lorsaren.knextras;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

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
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.standin.ModLoading;
import net.neoforged.neoforge.registries.DeferredItem;

import org.junit.jupiter.api.Test;

/** Jobs 4 and 5: the card opens the credit menu; the screen's buttons move credits through the packets. */
class CreditCardTest {
    static final ServerPlayer PLAYER = ModLoading.load(Dist.CLIENT).player();

    /** Empties the inventory but for the card, sets the balance and uses the card; returns the screen. */
    static CreditCardScreen open(int balance) {
        PLAYER.closeContainer();
        PLAYER.getInventory().clearContent();
        PLAYER.getInventory().setItem(0, new ItemStack(ModItems.CREDITCARD.get()));
        CreditCard.setCoinValue(PLAYER, balance);
        PLAYER.getItemInHand(InteractionHand.MAIN_HAND).use(PLAYER.level(), PLAYER, InteractionHand.MAIN_HAND);
        return (CreditCardScreen) Minecraft.getInstance().screen;
    }

    static void slot0(ItemStack stack) {
        PLAYER.containerMenu.getSlot(0).set(stack);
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
        CreditCardScreen screen = open(0);
        assertSame(screen.getMenu(), ModLoading.load(Dist.CLIENT).client().player().containerMenu);
        assertEquals("0", field(screen, 4));
        slot0(new ItemStack(ModItems.CREDIT_FIFTY.get(), 3));
        press(screen, "", 0);
        assertEquals(150, CreditCard.getCoinValue(PLAYER));
        assertEquals(List.of(0, 0), counts(ModItems.CREDIT_FIFTY, ModItems.CREDIT_STACK));
        assertEquals(0, PLAYER.containerMenu.getSlot(0).getItem().getCount());
        assertEquals("150", field(screen, 4));

        press(screen, "1a2b3", 1);
        assertEquals("123", field(screen, 3));
        assertEquals(List.of(1, 0, 2, 0, 3), counts(ModItems.CREDIT_ONEHUNDRED, ModItems.CREDIT_FIFTY,
                ModItems.CREDIT_TEN, ModItems.CREDIT_FIVE, ModItems.CREDIT_ONE));
        assertEquals("27", field(screen, 4));

        press(screen, "20", 2);
        ItemStack pouch = pouch();
        assertEquals(Component.translatable("item.lorsaren.credit_stack", 20), pouch.getHoverName());
        assertEquals("7", field(screen, 4));
        PLAYER.getInventory().items.set(PLAYER.getInventory().items.indexOf(pouch), ItemStack.EMPTY);
        slot0(pouch);
        press(screen, "", 0);
        assertEquals("27", field(screen, 4));

        // Refused on the screen: over 32000 for chips, over the balance for both.
        CreditCard.setCoinValue(PLAYER, 50000);
        press(screen, "40000", 1);
        press(screen, "28", 1);
        press(screen, "28", 2);
        assertEquals(50000, CreditCard.getCoinValue(PLAYER));
        assertEquals("27", field(screen, 4));

        // What is left in slot 0 goes back to the player when the menu closes.
        slot0(new ItemStack(ModItems.CREDIT_TEN.get()));
        PLAYER.closeContainer();
        assertEquals(List.of(3), counts(ModItems.CREDIT_TEN));
    }

    @Test
    void balanceCapPayoutAndPacketRules() {
        CreditCardScreen screen = open(999_999_990);
        slot0(new ItemStack(ModItems.CREDIT_FIFTY.get()));
        screen.getMenu().getSlot(0).set(new ItemStack(ModItems.CREDIT_FIFTY.get())); // as the host syncs it
        screen.tick();
        assertEquals(Component.translatable("text.lorsaren.creditcard_full").withStyle(ChatFormatting.RED),
                ((Button) screen.children().get(0)).getTooltip().getMessage());
        press(screen, "", 0);
        assertEquals(1, PLAYER.containerMenu.getSlot(0).getItem().getCount());
        slot0(new ItemStack(ModItems.CREDIT_ONE.get(), 9));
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
