package com.lorsaren.knextras.item;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * A credit chip. A stack is worth its chip value times its count, and is used up whole when it is
 * inserted into a card.
 */
public class CreditItem extends Item implements ICreditContainer {

    /**
     * Filled as the chip items are constructed, one per CoinValue, so the credit menu can find the
     * item to pay a value out in.
     */
    private static final Map<CoinValue, CreditItem> BY_VALUE = new EnumMap<>(CoinValue.class);

    private final CoinValue value;

    public CreditItem(CoinValue value, Properties properties) {
        super(properties);
        this.value = value;
        BY_VALUE.put(value, this);
    }

    /**
     * The chip item registered for this value, or null before ModItems has created it.
     */
    public static CreditItem byValue(CoinValue value) {
        return BY_VALUE.get(value);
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
