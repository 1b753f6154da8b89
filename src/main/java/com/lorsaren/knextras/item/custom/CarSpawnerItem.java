/*
 * Hands a right click on a block to CarSpawnerRightClickedOnBlockProcedure with the clicked
 * block's integer coordinates, the clicking player and the held stack; the item adds nothing else.
 */
package com.lorsaren.knextras.item.custom;

import com.lorsaren.knextras.entity.custom.cargeneric.CarSpawnerRightClickedOnBlockProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

/**
 * Places a golf cart on the clicked block when the 3x3 above it is clear.
 */
public class CarSpawnerItem extends Item {
    public CarSpawnerItem() {
        super(new Item.Properties());
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        BlockPos pos = context.getClickedPos();
        CarSpawnerRightClickedOnBlockProcedure.execute(context.getLevel(), pos.getX(), pos.getY(), pos.getZ(),
                context.getPlayer(), context.getItemInHand());
        // Returned whatever the procedure did, so the click counts as handled either way.
        return InteractionResult.SUCCESS;
    }
}
