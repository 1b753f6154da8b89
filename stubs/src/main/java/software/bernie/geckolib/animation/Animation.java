// Stand-in of the host (GeckoLib): animation settings; the mod uses its loop types.
package software.bernie.geckolib.animation;

public final class Animation {
    private Animation() {}

    public enum LoopType {
        PLAY_ONCE,
        LOOP
    }
}
