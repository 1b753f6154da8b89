package com.lorsaren.knextras.item;

import net.minecraft.world.item.ItemStack;

/**
 * Because clear does nothing and getCoins returns 0 by default, an implementor only has to supply
 * the two flags.
 */
public interface ICreditContainer {
    /** Returns true if the container contains credits. */
    boolean containsCoins();

    /** Loses all the coins. */
    default void clear(ItemStack stack) {

    }

    /** Returns true if the container should be consumed on use. */
    boolean removedOnUsage();

    /**
     * Returns the amount of coins in the container.
     */
    default int getCoins(ItemStack stack) {
        return 0;
    }

}
