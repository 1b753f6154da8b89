package com.lorsaren.knextras.item;

import com.lorsaren.knextras.component.ModDataComponents;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * A pouch holding any amount of credits in its CREDIT_AMOUNT component. A stack without the
 * component holds 0. Inserting it into a card uses it up.
 */
public class CoinPouchItem extends Item implements ICreditContainer {

    public CoinPouchItem(Properties properties) {
        super(properties);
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
        return stack.getOrDefault(ModDataComponents.CREDIT_AMOUNT.get(), 0);
    }

    /**
     * Named by its amount, e.g. "20 Ⓚredits". The language entry is a format string with one
     * argument.
     */
    @Override
    public Component getName(ItemStack stack) {
        return Component.translatable("item.lorsaren.credit_stack", getCoins(stack));
    }
}
