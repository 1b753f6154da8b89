/*
 * Points GeckoLib at the Easter egg geometry and animation files for every EasterEggEntity and
 * picks its texture by colour variant from EasterEggRenderer's table, so the model and the
 * renderer share one mapping.
 */
package com.lorsaren.knextras.entity.client;

import com.lorsaren.knextras.entity.custom.EasterEggEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class EasterEggModel extends GeoModel<EasterEggEntity> {
    @Override
    public ResourceLocation getModelResource(EasterEggEntity animatable) {
        return  ResourceLocation.fromNamespaceAndPath("lorsaren", "geo/easteregg.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(EasterEggEntity animatable) {
        // Returns null for a variant not listed in that table.
        return EasterEggRenderer.LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public ResourceLocation getAnimationResource(EasterEggEntity animatable) {
        return  ResourceLocation.fromNamespaceAndPath("lorsaren", "animations/easteregg.animation.json");
    }
}
