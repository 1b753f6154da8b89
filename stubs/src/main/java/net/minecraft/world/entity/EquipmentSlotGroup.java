// Stand-in of the host (Minecraft): a group of equipment slots (where an enchantment's effects apply).
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
    MAINHAND,
    HEAD
}
