/*
 * Draws a GolfBallEntity with GeckoLib through GolfballModel, picking one of sixteen colour
 * textures from the entity's variant and rolling the model about its mid-height. The static
 * texture table here is also the one GolfballModel and BallModel read, so it sets the ball
 * textures for both model classes. On each render call it wraps GeckoLib's drawing in a pushed
 * pose that holds the roll, then pops it.
 */
package com.lorsaren.knextras.entity.client;

import com.google.common.collect.Maps;
import com.lorsaren.knextras.entity.custom.GolfBallEntity;
import com.lorsaren.knextras.entity.variant.AllColoursVariant;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class GolfballRenderer extends GeoEntityRenderer<GolfBallEntity> {
    public GolfballRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new GolfballModel());
        // Shadow radius, in blocks: a tenth of a block for the small ball.
        this.shadowRadius = 0.1f;
    }

    /**
     * EnumMap filled once by Util.make when the class loads; WHITE maps to the plain golfball
     * texture, and get returns null for a variant with no entry.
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
    public ResourceLocation getTextureLocation(GolfBallEntity instance) {
        // This is the same lookup GolfballModel makes, so the renderer and its model agree on the
        // texture for a given variant.
        return LOCATION_BY_VARIANT.get(instance.getVariant());
    }

    @Override
    public void render(GolfBallEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Roll the model around the centre of its bounding box
        double centre = entity.getBbHeight() * 0.5;
        // Poses act on vertices in reverse order: down by centre, then the roll, then back up,
        // which puts the pivot at mid-height. For a bounding box 0.2 tall, centre is 0.1, so the
        // ball turns about a point 0.1 above its base and spins in place.
        poseStack.pushPose();
        poseStack.translate(0.0, centre, 0.0);
        poseStack.mulPose(entity.getRenderRoll(partialTick));
        poseStack.translate(0.0, -centre, 0.0);
        super.render(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        // Popping drops the roll, so later entities drawn with this stack are unaffected.
        poseStack.popPose();
    }
}
