/*
 * Draws any AbstractBallEntity with GeckoLib through BallModel. It picks one of sixteen colour
 * textures from the entity's variant and rolls the whole model about its mid-height before the
 * library draws it. The texture table is built once when the class loads and is shared by every
 * renderer instance. Each frame, render wraps GeckoLib's own drawing in a pushed pose, so the roll
 * affects only this entity.
 */
package com.lorsaren.knextras.entity.client;

import com.google.common.collect.Maps;
import com.lorsaren.knextras.entity.custom.AbstractBallEntity;
import com.lorsaren.knextras.entity.variant.AllColoursVariant;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BallRenderer extends GeoEntityRenderer<AbstractBallEntity> {
    public BallRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new BallModel());
        // Radius, in blocks, of the ground shadow under the ball.
        this.shadowRadius = 0.1f;
    }

    /**
     * EnumMap from colour variant to texture path, filled once by Util.make when the class loads;
     * get returns null for a variant with no entry here.
     */
    public static final Map<AllColoursVariant,ResourceLocation> LOCATION_BY_VARIANT = Util.make(Maps.newEnumMap(AllColoursVariant.class), (map) ->{
        map.put(AllColoursVariant.WHITE, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/golfball.png"));
        map.put(AllColoursVariant.LIGHTGREY, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/golfball_lightgrey.png"));
        map.put(AllColoursVariant.GREY, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/golfball_grey.png"));
        map.put(AllColoursVariant.BLACK, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/golfball_black.png"));
        map.put(AllColoursVariant.BROWN, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/golfball_brown.png"));
        map.put(AllColoursVariant.RED, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/golfball_red.png"));
        map.put(AllColoursVariant.ORANGE, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/golfball_orange.png"));
        map.put(AllColoursVariant.YELLOW, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/golfball_yellow.png"));
        map.put(AllColoursVariant.LIME, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/golfball_lime.png"));
        map.put(AllColoursVariant.GREEN, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/golfball_green.png"));
        map.put(AllColoursVariant.CYAN, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/golfball_cyan.png"));
        map.put(AllColoursVariant.LIGHTBLUE, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/golfball_light_blue.png"));
        map.put(AllColoursVariant.BLUE, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/golfball_blue.png"));
        map.put(AllColoursVariant.PURPLE, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/golfball_purple.png"));
        map.put(AllColoursVariant.MAGENTA, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/golfball_magenta.png"));
        map.put(AllColoursVariant.PINK, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/golfball_pink.png"));

    });

    @Override
    public ResourceLocation getTextureLocation(AbstractBallEntity instance) {
        // The texture follows the variant the entity reports, which is read again on each call.
        return LOCATION_BY_VARIANT.get(instance.getVariant());
    }

    @Override
    public void render(AbstractBallEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Roll the model around the centre of its bounding box
        double centre = entity.getBbHeight() * 0.5;
        // Pose operations apply to vertices in reverse order: the model is moved down by centre,
        // rolled, then moved back up, which puts the pivot at mid-height. With a bounding box 0.25
        // tall, centre is 0.125, so the ball spins in place instead of swinging around its base.
        poseStack.pushPose();
        poseStack.translate(0.0, centre, 0.0);
        poseStack.mulPose(entity.getRenderRoll(partialTick));
        poseStack.translate(0.0, -centre, 0.0);
        super.render(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        // Popping restores the caller's pose, so the roll does not carry over to later entities
        // drawn with the same stack.
        poseStack.popPose();
    }
}
