/*
 * Points GeckoLib at the golf car geometry and animation files for every CarEntity and picks its
 * texture by the entity's colour variant from CarRenderer's table.
 */
package com.lorsaren.knextras.entity.client;

import com.lorsaren.knextras.entity.custom.CarEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CarModel extends GeoModel<CarEntity> {
    @Override
    public ResourceLocation getModelResource(CarEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("lorsaren", "geo/golfcar.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CarEntity animatable) {
        // A variant missing from that table yields a null texture location.
        return CarRenderer.LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public ResourceLocation getAnimationResource(CarEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("lorsaren", "animations/golfcar.animation.json");
    }
}
