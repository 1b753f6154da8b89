// Stand-in of the host (Minecraft): a bucket holding a fluid (or none).
package net.minecraft.world.item;

import net.minecraft.world.level.material.Fluid;

public class BucketItem extends Item {
    public BucketItem(Fluid content, Properties properties) {
        super(properties);
    }
}
