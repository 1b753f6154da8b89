/*
 * Draws a CarEntity with GeckoLib through CarModel, choosing one of sixteen colour textures by the
 * entity's variant. The variant-to-texture table is built once when the class loads and is read
 * both here and by CarModel, so the two agree on a car's texture. The render override passes
 * straight through to GeckoLib after a unit scale.
 */
package com.lorsaren.knextras.entity.client;

import com.google.common.collect.Maps;
import com.lorsaren.knextras.entity.custom.CarEntity;
import com.lorsaren.knextras.entity.variant.AllColoursVariant;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CarRenderer extends GeoEntityRenderer<CarEntity> {
    public CarRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new CarModel());
        // Radius, in blocks, of the shadow under the car: half a block.
        this.shadowRadius = 0.5f;
    }

    /**
     * EnumMap keyed by colour variant and filled once by Util.make; get returns null for a variant
     * with no entry here.
     */
    public static final Map<AllColoursVariant,ResourceLocation> LOCATION_BY_VARIANT = Util.make(Maps.newEnumMap(AllColoursVariant.class), (map) ->{
        map.put(AllColoursVariant.WHITE, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/golfcar_white.png"));
        map.put(AllColoursVariant.LIGHTGREY, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/golfcar_light_gray.png"));
        map.put(AllColoursVariant.GREY, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/golfcar_gray.png"));
        map.put(AllColoursVariant.BLACK, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/golfcar_black.png"));
        map.put(AllColoursVariant.BROWN, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/golfcar_brown.png"));
        map.put(AllColoursVariant.RED, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/golfcar_red.png"));
        map.put(AllColoursVariant.ORANGE, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/golfcar_orange.png"));
        map.put(AllColoursVariant.YELLOW, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/golfcar_yellow.png"));
        map.put(AllColoursVariant.LIME, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/golfcar_lime.png"));
        map.put(AllColoursVariant.GREEN, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/golfcar_green.png"));
        map.put(AllColoursVariant.CYAN, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/golfcar_cyan.png"));
        map.put(AllColoursVariant.LIGHTBLUE, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/golfcar_light_blue.png"));
        map.put(AllColoursVariant.BLUE, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/golfcar_blue.png"));
        map.put(AllColoursVariant.PURPLE, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/golfcar_purple.png"));
        map.put(AllColoursVariant.MAGENTA, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/golfcar_magenta.png"));
        map.put(AllColoursVariant.PINK, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/golfcar_pink.png"));
    });

    @Override
    public ResourceLocation getTextureLocation(CarEntity instance) {
        // The variant is read on each call, so a variant change on the entity shows the next time
        // it is drawn.
        return LOCATION_BY_VARIANT.get(instance.getVariant());
    }

    @Override
    public void render(CarEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Scaling by 1 on all axes multiplies the pose by identity, so the car draws at its
        // authored size and the stack is left unchanged without a push or pop.
        poseStack.scale(1.0F, 1.0F, 1.0F);
        super.render(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }
}
