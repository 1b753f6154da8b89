// Stand-in of the host (GeckoLib): names the model, texture and animation files of an animatable.
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationState;

public abstract class GeoModel<T extends GeoAnimatable> {
    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    public void handleAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
        animatable.getAnimatableInstanceCache().<T>getManagerForId(instanceId).processControllers(animationState);
    }
}
