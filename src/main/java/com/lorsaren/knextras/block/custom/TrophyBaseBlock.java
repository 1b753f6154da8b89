package com.lorsaren.knextras.block.custom;

import com.lorsaren.knextras.block.entity.TrophyBaseBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * Base of the seven trophy blocks. Each subclass only says which block entity it makes; using any
 * of them opens that block entity's menu.
 */
public abstract class TrophyBaseBlock extends Block implements EntityBlock {

    /**
     * Every trophy passes null for the first argument, since each colour is a block of its own;
     * it is not kept.
     */
    public TrophyBaseBlock(@Nullable Object color, BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * The menu opens on the server only. The block position goes with it, because the client's
     * Trophy*Menu reads it to find the same block entity.
     */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (player instanceof ServerPlayer serverPlayer && level.getBlockEntity(pos) instanceof TrophyBaseBlockEntity trophy) {
            serverPlayer.openMenu(trophy, pos);
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
