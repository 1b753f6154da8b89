package com.lorsaren.knextras.inventory;

import com.lorsaren.knextras.KnExtras;
import com.lorsaren.knextras.component.ModDataComponents;
import com.lorsaren.knextras.item.CreditCard;
import com.lorsaren.knextras.item.CreditItem;
import com.lorsaren.knextras.item.ICreditContainer;
import com.lorsaren.knextras.item.ModItems;
import com.lorsaren.knextras.network.UpdateCreditcardPacket;
import com.lorsaren.knextras.screen.ModMenuTypes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * The credit card menu. Slot 0 takes the chips or pouch to insert, the player's inventory follows.
 * The balance itself is the player's score (see CreditCard): the server reads and writes it there
 * and sends each new value to the client, which only keeps the last value it was sent.
 */
public class CreditContainer extends AbstractContainerMenu {

    private final Player player;
    // The card that opened the menu. It holds no credits itself; its slot is sent with updates.
    private final ItemStack card;
    private final SimpleContainer coinContainer = new SimpleContainer(1);
    private final List<ICreditChangeListener> listeners = new ArrayList<>();
    // Client side only: the balance from the last UpdateCreditcardPacket.
    private int creditcardAmount;

    /**
     * Client side, built by the menu type. The balance stays 0 until the server sends one.
     */
    public CreditContainer(int id, Inventory playerInventory) {
        this(id, playerInventory, ItemStack.EMPTY);
    }

    public CreditContainer(int id, Inventory playerInventory, ItemStack card) {
        super(ModMenuTypes.CREDIT_CONTAINER.get(), id);
        this.player = playerInventory.player;
        this.card = card;

        // Left of the insert button.
        this.addSlot(new Slot(this.coinContainer, 0, 14, 15));

        // Same layout as the vanilla inventory, shifted to sit under the inventory label at x 14,
        // y 83.
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                this.addSlot(new Slot(playerInventory, column + row * 9 + 9, 14 + column * 18, 95 + row * 18));
            }
        }
        for (int column = 0; column < 9; ++column) {
            this.addSlot(new Slot(playerInventory, column, 14 + column * 18, 153));
        }
    }

    public void listen(ICreditChangeListener listener) {
        this.listeners.add(listener);
    }

    public int getCreditCardAmount() {
        if (this.player.level().isClientSide) {
            return this.creditcardAmount;
        }
        return CreditCard.getCoinValue(this.player);
    }

    /**
     * Moves all coins of the item in slot 0 onto the balance. If that would pass KnExtras.maxValue
     * nothing happens and the item stays in the slot.
     */
    public void insertCoin() {
        ItemStack stack = this.coinContainer.getItem(0);
        if (!(stack.getItem() instanceof ICreditContainer creditContainer) || !creditContainer.containsCoins()) {
            return;
        }
        long newAmount = (long) getCreditCardAmount() + creditContainer.getCoins(stack);
        if (newAmount > KnExtras.maxValue) {
            return;
        }
        CreditCard.setCoinValue(this.player, (int) newAmount);
        if (creditContainer.removedOnUsage()) {
            this.coinContainer.setItem(0, ItemStack.EMPTY);
        } else {
            creditContainer.clear(stack);
        }
        sendUpdate();
    }

    public void takeCoin(CreditItem.CoinValue coin) {
        takeCoin(coin, 1);
    }

    /**
     * Pays out count chips of one value. Refused as a whole if the balance does not cover them.
     */
    public void takeCoin(CreditItem.CoinValue coin, int count) {
        int balance = getCreditCardAmount();
        long cost = (long) coin.getValue() * count;
        if (cost > balance) {
            return;
        }
        CreditCard.setCoinValue(this.player, balance - (int) cost);
        giveChips(coin, count);
        sendUpdate();
    }

    /**
     * Pays the amount out in chips, largest value first: 123 gives 1×100, 2×10 and 3×1.
     */
    public void takeCoins(int amount) {
        int balance = getCreditCardAmount();
        if (amount > balance) {
            return;
        }
        CreditCard.setCoinValue(this.player, balance - amount);
        CreditItem.CoinValue[] coins = CreditItem.CoinValue.values();
        int rest = amount;
        for (int i = coins.length - 1; i >= 0; i--) {
            int count = rest / coins[i].getValue();
            giveChips(coins[i], count);
            rest -= count * coins[i].getValue();
        }
        sendUpdate();
    }

    /**
     * Takes the amount off the balance and gives the player a pouch holding it.
     */
    public void createPouch(int amount) {
        int balance = getCreditCardAmount();
        if (amount > balance) {
            return;
        }
        CreditCard.setCoinValue(this.player, balance - amount);
        ItemStack pouch = new ItemStack(ModItems.CREDIT_STACK.get());
        pouch.set(ModDataComponents.CREDIT_AMOUNT.get(), amount);
        this.player.getInventory().placeItemBackInInventory(pouch);
        sendUpdate();
    }

    /**
     * Client side: keeps the balance the server sent and tells the listeners.
     */
    public void update(UpdateCreditcardPacket msg) {
        this.creditcardAmount = msg.creditcardAmount();
        for (ICreditChangeListener listener : this.listeners) {
            listener.creditsChanged();
        }
    }

    /**
     * Also runs once the client's menu is open, so it starts from the real balance instead of 0.
     */
    @Override
    public void sendAllDataToRemote() {
        super.sendAllDataToRemote();
        sendUpdate();
    }

    private void sendUpdate() {
        if (this.player instanceof ServerPlayer serverPlayer) {
            PacketDistributor.sendToPlayer(serverPlayer, new UpdateCreditcardPacket(getCreditCardAmount(), this.player.getInventory().findSlotMatchingItem(this.card)));
        }
    }

    /**
     * Gives the chips in stacks of at most their stack size; what does not fit is dropped at the
     * player.
     */
    private void giveChips(CreditItem.CoinValue coin, int count) {
        ItemStack chips = new ItemStack(switch (coin) {
            case ONE -> ModItems.CREDIT_ONE.get();
            case FIVE -> ModItems.CREDIT_FIVE.get();
            case TEN -> ModItems.CREDIT_TEN.get();
            case FIFTY -> ModItems.CREDIT_FIFTY.get();
            case ONE_HUNDRED -> ModItems.CREDIT_ONEHUNDRED.get();
            case FIVE_HUNDRED -> ModItems.CREDIT_FIVEHUNDRED.get();
        }, count);
        while (!chips.isEmpty()) {
            this.player.getInventory().placeItemBackInInventory(chips.split(chips.getMaxStackSize()));
        }
    }

    /**
     * Shift-click moves between slot 0 and the player's inventory.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        if (index == 0) {
            if (!this.moveItemStackTo(stack, 1, this.slots.size(), true)) {
                return ItemStack.EMPTY;
            }
        } else if (!this.moveItemStackTo(stack, 0, 1, false)) {
            return ItemStack.EMPTY;
        }
        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return original;
    }

    /**
     * The balance is on the scoreboard, not the card, so the menu stays usable wherever the card
     * goes.
     */
    @Override
    public boolean stillValid(Player player) {
        return true;
    }

    /**
     * Hands whatever is left in slot 0 back to the player. Only the server does it; the client's
     * inventory follows from the server.
     */
    @Override
    public void removed(Player player) {
        super.removed(player);
        if (!player.level().isClientSide) {
            this.clearContainer(player, this.coinContainer);
        }
    }
}
