/*
 * Points GeckoLib at the golf ball geometry and animation files for every GolfBallEntity and
 * chooses its texture by colour variant from GolfballRenderer's table.
 */
package com.lorsaren.knextras.entity.client;

import com.lorsaren.knextras.entity.custom.GolfBallEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class GolfballModel extends GeoModel<GolfBallEntity> {
    @Override
    public ResourceLocation getModelResource(GolfBallEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("lorsaren", "geo/golfball.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(GolfBallEntity animatable) {
        // BallModel reads this same table, so changing it retextures both kinds of ball.
        return GolfballRenderer.LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public ResourceLocation getAnimationResource(GolfBallEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("lorsaren", "animations/golfball.animation.json");
    }
}
