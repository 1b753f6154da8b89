// Stand-in of the host (Minecraft): the game renderer, holding the first-person item renderer.
package net.minecraft.client.renderer;

public class GameRenderer {
    public final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();
}
