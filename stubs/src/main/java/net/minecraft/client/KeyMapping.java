// Stand-in of the host (Minecraft): a key binding that is held and counts its clicks.
package net.minecraft.client;

public class KeyMapping {
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
    }

    public boolean isDown() {
        return isDown;
    }

    public void setDown(boolean down) {
        if (down && !isDown) {
            clickCount++;
        }
        isDown = down;
    }

    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }
}
