/*
 * Points GeckoLib at fixed geometry, texture and animation files for BigPumpkinEntity, so every
 * entity of that type gets the same three resources whatever its state. BigPumpkinRenderer passes
 * a new instance of this model to GeckoLib's renderer.
 */
package com.lorsaren.knextras.entity.client;

import com.lorsaren.knextras.entity.custom.BigPumpkinEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BigPumpkinModel extends GeoModel<BigPumpkinEntity> {
    @Override
    public ResourceLocation getModelResource(BigPumpkinEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("lorsaren", "geo/thebigpumpkin.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BigPumpkinEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/pumpkin.png");
    }

    @Override
    public ResourceLocation getAnimationResource(BigPumpkinEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("lorsaren", "animations/pumpkin.animation.json");
    }
}
