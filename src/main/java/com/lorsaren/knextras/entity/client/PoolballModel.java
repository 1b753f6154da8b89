/*
 * Points GeckoLib at the resources for the pool ball. It reuses the golfball geometry and
 * animation files, and picks a texture from GolfballRenderer's variant table using the entity's
 * current variant.
 */
package com.lorsaren.knextras.entity.client;

import com.lorsaren.knextras.entity.custom.PoolBallEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class PoolballModel extends GeoModel<PoolBallEntity> {
    @Override
    public ResourceLocation getModelResource(PoolBallEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("lorsaren","geo/golfball.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(PoolBallEntity animatable) {
        // This reads GolfballRenderer's table, not the one PoolballRenderer.getTextureLocation
        // reads.
        return GolfballRenderer.LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public ResourceLocation getAnimationResource(PoolBallEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("lorsaren","animations/golfball.animation.json");
    }
}
