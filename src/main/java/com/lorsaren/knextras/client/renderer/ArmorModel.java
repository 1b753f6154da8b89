/*
 * Supplies GeckoLib with the geometry, texture and animation locations for one armor model, built
 * once from two names so every piece rendered with it shares the same resources.
 */
package com.lorsaren.knextras.client.renderer;

import com.lorsaren.knextras.item.custom.ModArmorItem;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ArmorModel extends GeoModel<ModArmorItem> {
   private final ResourceLocation modelResource;
    private final ResourceLocation textureResource;

    /**
     * For example, ("suit", "suit_red") gives lorsaren:geo/suit.geo.json and
     * lorsaren:textures/models/armor/suit_red.png; both are fixed here, so the getters below
     * return the same locations whatever item they are given.
     */
    public ArmorModel(String modelName, String textureName) {
        this.modelResource = ResourceLocation.fromNamespaceAndPath("lorsaren", String.format("geo/%s.geo.json", modelName));
        this.textureResource = ResourceLocation.fromNamespaceAndPath("lorsaren", String.format("textures/models/armor/%s.png", textureName));
    }

    @Override
    public ResourceLocation getModelResource(ModArmorItem animatable) {
        return modelResource;
    }

    @Override
    public ResourceLocation getTextureResource(ModArmorItem animatable) {
        return textureResource;
    }

    @Override
    public ResourceLocation getAnimationResource(ModArmorItem animatable) {
        return ResourceLocation.fromNamespaceAndPath("lorsaren", "animations/armor_animation.json");
    }
}
