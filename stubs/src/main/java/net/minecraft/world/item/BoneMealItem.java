// Stand-in of the host (Minecraft): bone meal, used on a sapling, advances its growth on 45% of uses.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BoneMealItem extends Item {
    public BoneMealItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockState state = level.getBlockState(context.getClickedPos());
        // Only saplings respond here. Minecraft applies bone meal to any growable block and also
        // plants seagrass under water.
        if (!(state.getBlock() instanceof SaplingBlock sapling)) {
            return InteractionResult.PASS;
        }
        if (level instanceof ServerLevel server && level.random.nextFloat() < 0.45F) {
            sapling.advanceTree(server, context.getClickedPos(), state, level.random);
        }
        context.getItemInHand().shrink(1);
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}
