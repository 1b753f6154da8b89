package com.lorsaren.knextras.item.custom;

import net.minecraft.world.item.Item;

/**
 * The trowel. It is a plain tool item with no behaviour of its own.
 */
public class TrowelItem extends Item {
    public TrowelItem() {
        super(new Item.Properties());
    }
}
