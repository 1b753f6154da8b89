// Stand-in of the host (Minecraft): the client options the mod reads.
package net.minecraft.client;

public class Options {
    public final KeyMapping keyAttack = new KeyMapping("key.attack", 0, "key.categories.gameplay");
    public boolean hideGui;
}
