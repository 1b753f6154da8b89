// Stand-in of the host (Minecraft): text metrics of the GUI font (every glyph 6 px wide).
package net.minecraft.client.gui;

public class Font {
    public final int lineHeight = 9;

    public int width(String text) {
        return text.length() * 6;
    }
}
