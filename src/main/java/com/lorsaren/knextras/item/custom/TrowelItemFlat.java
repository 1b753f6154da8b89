package com.lorsaren.knextras.item.custom;

import net.minecraft.world.item.Item;

/**
 * The flat trowel. It is a plain tool item with no behaviour of its own.
 */
public class TrowelItemFlat extends Item {
    public TrowelItemFlat() {
        super(new Item.Properties());
    }
}
