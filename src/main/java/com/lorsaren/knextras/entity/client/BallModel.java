/*
 * Tells GeckoLib which files draw an AbstractBallEntity: fixed golf ball geometry and animation
 * files, plus a texture chosen per entity from its colour variant.
 */
package com.lorsaren.knextras.entity.client;

import com.lorsaren.knextras.entity.custom.AbstractBallEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BallModel extends GeoModel<AbstractBallEntity> {
    @Override
    public ResourceLocation getModelResource(AbstractBallEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("lorsaren", "geo/golfball.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(AbstractBallEntity animatable) {
        // Reads GolfballRenderer's table, not BallRenderer's, so editing that table also changes
        // the textures here; a variant with no entry yields null.
        return GolfballRenderer.LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public ResourceLocation getAnimationResource(AbstractBallEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("lorsaren", "animations/golfball.animation.json");
    }
}
