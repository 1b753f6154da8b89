// Stand-in of the host (Minecraft): a menu with slots and data shared between the two sides.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    @Nullable
    private final MenuType<?> menuType;
    public final int containerId;
    private final List<ContainerData> dataSlots = new ArrayList<>();
    private ItemStack carried = ItemStack.EMPTY;
    private Supplier<AbstractContainerMenu> remote = () -> null;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        if (menuType == null) {
            throw new UnsupportedOperationException("Unable to construct this menu by type");
        }
        return menuType;
    }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    protected void addDataSlots(ContainerData data) {
        dataSlots.add(data);
    }

    public Slot getSlot(int index) {
        return slots.get(index);
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    /** A stack still carried goes back to the server's player. */
    public void removed(Player player) {
        // The stack is always put back in the inventory, unlike the real menu, which drops it
        // instead when the player is dead or has disconnected.
        if (!player.level().isClientSide()) {
            player.getInventory().placeItemBackInInventory(carried);
        }
        carried = ItemStack.EMPTY;
    }

    /** A left click picks up the slot's stack, places the carried one (as much as fits) or swaps them; a shift-click moves it by quickMoveStack. */
    public void clicked(int slotIndex, boolean quickMove, Player player) {
        Slot slot = slots.get(slotIndex);
        ItemStack present = slot.getItem();
        if (quickMove) {
            quickMoveStack(player, slotIndex);
        } else if (carried.isEmpty()) {
            carried = present;
            slot.set(ItemStack.EMPTY);
        } else if (slot.mayPlace(carried)) {
            if (present.isEmpty() || ItemStack.isSameItemSameComponents(present, carried)) {
                int n = Math.min(carried.getCount(), slot.getMaxStackSize(carried) - present.getCount());
                slot.setByPlayer(carried.copyWithCount(present.getCount() + n));
                carried.shrink(n);
            } else if (carried.getCount() <= slot.getMaxStackSize(carried)) {
                slot.setByPlayer(carried);
                carried = present;
            }
        }
    }

    /** Stand-in: the client's menu across the connection, or null once it is gone. */
    public void setRemote(Supplier<AbstractContainerMenu> remote) {
        this.remote = remote;
    }

    /** The client's menu takes copies of the slot contents, the carried stack and the data slot values. */
    public void broadcastChanges() {
        AbstractContainerMenu client = remote.get();
        if (client == null) {
            return;
        }
        for (int i = 0; i < slots.size(); i++) {
            client.slots.get(i).set(slots.get(i).getItem().copy());
        }
        client.carried = carried.copy();
        for (int d = 0; d < dataSlots.size(); d++) {
            for (int i = 0; i < dataSlots.get(d).getCount(); i++) {
                client.dataSlots.get(d).set(i, dataSlots.get(d).get(i));
            }
        }
    }

    public void sendAllDataToRemote() {
        broadcastChanges();
    }

    protected void clearContainer(Player player, Container container) {
        for (int i = 0; i < container.getContainerSize(); i++) {
            ItemStack stack = container.removeItemNoUpdate(i);
            if (!stack.isEmpty()) {
                player.getInventory().placeItemBackInInventory(stack);
            }
        }
    }

    protected static boolean stillValid(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.getBlockState(pos).is(block)
                && player.distanceToSqr(new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5)) <= 64.0, true);
    }

    protected boolean moveItemStackTo(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        boolean moved = false;
        if (stack.isStackable()) {
            for (int i = reverseDirection ? endIndex - 1 : startIndex;
                 !stack.isEmpty() && (reverseDirection ? i >= startIndex : i < endIndex);
                 i += reverseDirection ? -1 : 1) {
                Slot slot = slots.get(i);
                ItemStack present = slot.getItem();
                if (!present.isEmpty() && ItemStack.isSameItemSameComponents(stack, present)) {
                    int max = slot.getMaxStackSize(present);
                    int room = max - present.getCount();
                    if (room > 0) {
                        int n = Math.min(room, stack.getCount());
                        present.grow(n);
                        stack.shrink(n);
                        slot.setChanged();
                        moved = true;
                    }
                }
            }
        }
        // Every empty slot in the range may take part of the stack here, unlike the real menu,
        // whose second pass stops after the first empty slot it fills.
        for (int i = reverseDirection ? endIndex - 1 : startIndex;
             !stack.isEmpty() && (reverseDirection ? i >= startIndex : i < endIndex);
             i += reverseDirection ? -1 : 1) {
            Slot slot = slots.get(i);
            if (!slot.hasItem() && slot.mayPlace(stack)) {
                int n = Math.min(slot.getMaxStackSize(stack), stack.getCount());
                slot.setByPlayer(stack.split(n));
                moved = true;
            }
        }
        return moved;
    }
}
