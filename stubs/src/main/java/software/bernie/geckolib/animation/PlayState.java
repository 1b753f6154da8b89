// Stand-in of the host (GeckoLib): what a controller's predicate answers.
package software.bernie.geckolib.animation;

public enum PlayState {
    CONTINUE
}
