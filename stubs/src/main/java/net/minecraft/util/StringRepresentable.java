// Stand-in of the host (Minecraft): a value with a lowercase name used in states, ids and data.
package net.minecraft.util;

public interface StringRepresentable {
    String getSerializedName();
}
