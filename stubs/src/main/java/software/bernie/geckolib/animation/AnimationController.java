// Stand-in of the host (GeckoLib): runs the mod's predicate and keeps the animation it sets.
package software.bernie.geckolib.animation;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    private final String name;
    private final AnimationStateHandler<T> stateHandler;
    @Nullable
    private RawAnimation currentRawAnimation;
    private boolean needsAnimationReload;

    /**
     * The animatable and transition tick time are ignored in this stub, while GeckoLib uses the
     * tick time to blend from one animation into the next.
     */
    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> stateHandler) {
        this.name = name;
        this.stateHandler = stateHandler;
    }

    public String getName() {
        return name;
    }

    public AnimationController<T> setAnimation(@Nullable RawAnimation animation) {
        if (animation == null || animation.getAnimationStages().isEmpty()) {
            currentRawAnimation = null;
        } else if (needsAnimationReload || !animation.equals(currentRawAnimation)) {
            currentRawAnimation = animation;
            needsAnimationReload = false;
        }
        return this;
    }

    public void forceAnimationReset() {
        needsAnimationReload = true;
    }

    @Nullable
    public RawAnimation getCurrentRawAnimation() {
        return currentRawAnimation;
    }

    public PlayState process(AnimationState<T> state) {
        return stateHandler.handle(state.withController(this));
    }
}
