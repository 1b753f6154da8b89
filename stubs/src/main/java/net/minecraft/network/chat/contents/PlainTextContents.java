// Stand-in of the host (Minecraft): literal text contents.
package net.minecraft.network.chat.contents;

import net.minecraft.network.chat.ComponentContents;

public record PlainTextContents(String text) implements ComponentContents {
    public static final PlainTextContents EMPTY = new PlainTextContents("");

    public static PlainTextContents create(String text) {
        return text.isEmpty() ? EMPTY : new PlainTextContents(text);
    }
}
