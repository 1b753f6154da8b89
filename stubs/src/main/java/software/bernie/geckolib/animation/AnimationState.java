// Stand-in of the host (GeckoLib): what a controller's predicate sees on one animation pass.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationState<T extends GeoAnimatable> {
    private final T animatable;
    private final float limbSwingAmount;
    private final boolean isMoving;
    private AnimationController<T> controller;

    /**
     * Limb swing and partial tick are dropped in this stub, unlike GeckoLib, which exposes both
     * through getters.
     */
    public AnimationState(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean isMoving) {
        this.animatable = animatable;
        this.limbSwingAmount = limbSwingAmount;
        this.isMoving = isMoving;
    }

    public float getLimbSwingAmount() {
        return limbSwingAmount;
    }

    public boolean isMoving() {
        return isMoving;
    }

    public AnimationController<T> getController() {
        return controller;
    }

    public AnimationState<T> withController(AnimationController<T> controller) {
        this.controller = controller;
        return this;
    }

}
