// Stand-in of the host (Minecraft): what a text component says, before its siblings.
package net.minecraft.network.chat;

public interface ComponentContents {
    String text();
}
