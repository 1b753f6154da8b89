/*
 * Renders the mushroom spirit through GeckoLib, pairing it with a MushroomSpiritModel and holding
 * the shared table that maps each colour variant to its texture. The renderer keeps no per-entity
 * state. The model reads the static table whenever it needs a texture, and reading that field
 * makes the class load, which fills the table first.
 */
package com.lorsaren.knextras.entity.client;

import com.google.common.collect.Maps;
import com.lorsaren.knextras.entity.custom.MushroomSpiritEntity;
import com.lorsaren.knextras.entity.variant.AllColoursVariant;

import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MushroomSpiritRenderer extends GeoEntityRenderer<MushroomSpiritEntity> {
    /**
     * Each renderer builds its own model instance. Since this class does not override
     * getTextureLocation, texture lookup goes through that model's getTextureResource.
     */
    public MushroomSpiritRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new MushroomSpiritModel());
    }
    /**
     * Variant-to-texture table, built once when the class loads and read by MushroomSpiritModel.
     * Util.make fills the EnumMap and returns it. Every variant that can be set on the entity
     * needs an entry here, since EnumMap.get returns null for absent keys. Each path must match a
     * texture file under assets/lorsaren.
     */
    public static final Map<AllColoursVariant, ResourceLocation> LOCATION_BY_VARIANT = Util.make(Maps.newEnumMap(AllColoursVariant.class), map -> {
        // There are sixteen entries, one per colour. Most file names follow mushroom_spirit_
        // followed by the lowercase colour with no separator.
        map.put(AllColoursVariant.WHITE, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/mushroom_spirit_white.png"));
        map.put(AllColoursVariant.LIGHTGREY, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/mushroom_spirit_lightgrey.png"));
        map.put(AllColoursVariant.GREY, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/mushroom_spirit_grey.png"));
        map.put(AllColoursVariant.BLACK, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/mushroom_spirit_black.png"));
        map.put(AllColoursVariant.BROWN, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/mushroom_spirit_brown.png"));
        map.put(AllColoursVariant.RED, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/mushroom_spirit_red.png"));
        map.put(AllColoursVariant.ORANGE, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/mushroom_spirit_orange.png"));
        map.put(AllColoursVariant.YELLOW, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/mushroom_spirit_yellow.png"));
        map.put(AllColoursVariant.LIME, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/mushroom_spirit_lime.png"));
        map.put(AllColoursVariant.GREEN, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/mushroom_spirit_green.png"));
        map.put(AllColoursVariant.CYAN, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/mushroom_spirit_cyan.png"));
        // This path spells the colour light_blue with an underscore, unlike lightgrey above, so
        // the texture file name must match that spelling exactly.
        map.put(AllColoursVariant.LIGHTBLUE, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/mushroom_spirit_light_blue.png"));
        map.put(AllColoursVariant.BLUE, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/mushroom_spirit_blue.png"));
        map.put(AllColoursVariant.PURPLE, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/mushroom_spirit_purple.png"));
        map.put(AllColoursVariant.MAGENTA, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/mushroom_spirit_magenta.png"));
        map.put(AllColoursVariant.PINK, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/mushroom_spirit_pink.png"));
    });
}
