/*
 * Wraps a GeckoLib armor renderer around an ArmorModel built from the given model and texture
 * names.
 */
package com.lorsaren.knextras.client.renderer;

import com.lorsaren.knextras.item.custom.ModArmorItem;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class ArmorRenderer extends GeoArmorRenderer<ModArmorItem> {
    public ArmorRenderer(String modelName, String textureName) {
        super(new ArmorModel(modelName, textureName));
    }
}
