// Stand-in of the host (Minecraft): the single "present" value of flag-like data.
package net.minecraft.util;

public enum Unit {
    INSTANCE
}
