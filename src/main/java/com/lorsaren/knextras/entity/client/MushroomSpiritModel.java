/*
 * Tells GeckoLib where the mushroom spirit's geometry, texture and animation files live. Geometry
 * and animation are fixed paths in the lorsaren namespace, while the texture is chosen per entity
 * from MushroomSpiritRenderer's variant table.
 */
package com.lorsaren.knextras.entity.client;

import com.lorsaren.knextras.entity.custom.MushroomSpiritEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MushroomSpiritModel extends GeoModel<MushroomSpiritEntity> {
    @Override
    public ResourceLocation getModelResource(MushroomSpiritEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("lorsaren","geo/mushroom_spirit.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(MushroomSpiritEntity animatable) {
        // Looked up from the entity's current variant on each call.
        return MushroomSpiritRenderer.LOCATION_BY_VARIANT.get(animatable.getVariant());
    }

    @Override
    public ResourceLocation getAnimationResource(MushroomSpiritEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("lorsaren","animations/mushroom_spirit.animation.json");
    }
}
