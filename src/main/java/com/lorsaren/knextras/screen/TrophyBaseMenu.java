package com.lorsaren.knextras.screen;

import com.lorsaren.knextras.block.entity.TrophyBaseBlockEntity;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * The trophy's one slot (index 0) above the player's inventory. The block entity must be a
 * trophy; both sides pass the one found at the opened position.
 */
public class TrophyBaseMenu extends AbstractContainerMenu {
    private final TrophyBaseBlockEntity blockEntity;
    private final Level level;
    private final Block block;

    public TrophyBaseMenu(MenuType<?> menuType, int containerId, Inventory inv, BlockEntity entity, ContainerData data, Block block) {
        super(menuType, containerId);
        this.blockEntity = (TrophyBaseBlockEntity) entity;
        this.level = inv.player.level();
        this.block = block;

        // Centred in the 176-wide background.
        this.addSlot(new Slot(this.blockEntity, 0, 80, 35));
        addPlayerInventory(inv);
        addPlayerHotbar(inv);

        // Synced to the client's copy like any menu data; the trophy sets none of the values.
        this.addDataSlots(data);
    }

    private void addPlayerInventory(Inventory playerInventory) {
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                this.addSlot(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }
    }

    private void addPlayerHotbar(Inventory playerInventory) {
        for (int column = 0; column < 9; ++column) {
            this.addSlot(new Slot(playerInventory, column, 8 + column * 18, 142));
        }
    }

    /**
     * Shift-click moves between the trophy's slot and the player's inventory.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        if (index == 0) {
            if (!this.moveItemStackTo(stack, 1, this.slots.size(), true)) {
                return ItemStack.EMPTY;
            }
        } else if (!this.moveItemStackTo(stack, 0, 1, false)) {
            return ItemStack.EMPTY;
        }
        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return original;
    }

    /**
     * Valid while the menu's own trophy block still stands at the block entity's position and the
     * player is within reach of it. Breaking the trophy closes the menu.
     */
    @Override
    public boolean stillValid(Player player) {
        return stillValid(ContainerLevelAccess.create(this.level, this.blockEntity.getBlockPos()), player, this.block);
    }
}
