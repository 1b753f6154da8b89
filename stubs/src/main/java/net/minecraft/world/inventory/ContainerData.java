// Stand-in of the host (Minecraft): a few integers a menu keeps in step between the sides.
package net.minecraft.world.inventory;

public interface ContainerData {
    int get(int index);

    void set(int index, int value);

    int getCount();
}
