package com.lorsaren.knextras.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * A credit chip. A stack is worth its chip value times its count, and is used up whole when it is
 * inserted into a card.
 */
public class CreditItem extends Item implements ICreditContainer {

    private final CoinValue value;

    public CreditItem(CoinValue value, Properties properties) {
        super(properties);
        this.value = value;
    }

    @Override
    public boolean containsCoins() {
        return true;
    }

    @Override
    public boolean removedOnUsage() {
        return true;
    }

    @Override
    public int getCoins(ItemStack stack) {
        // 3 FIFTY chips are worth 150.
        return this.value.getValue() * stack.getCount();
    }

    /**
     * Chip values, smallest first. Payouts walk the constants from the last one back, so a new
     * value must keep this order. TakeCreditPacket sends the ordinal, so the order is also part of
     * the wire format.
     */
    public enum CoinValue {
        ONE(1),
        FIVE(5),
        TEN(10),
        FIFTY(50),
        ONE_HUNDRED(100),
        FIVE_HUNDRED(500);

        private final int value;

        CoinValue(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
