/*
 * Draws the pool ball with GeckoLib, choosing a texture by colour variant and rolling the whole
 * model about its mid-height before handing off to the standard entity render. Texture lookups go
 * through the getTextureLocation override, which reads the static table. The constructor shrinks
 * the shadow to suit a small ball. Render wraps the parent call in its own pose push and pop, so
 * the roll is applied only to this entity.
 */
package com.lorsaren.knextras.entity.client;

import com.google.common.collect.Maps;
import com.lorsaren.knextras.entity.custom.PoolBallEntity;
import com.lorsaren.knextras.entity.variant.AllColoursVariant;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class PoolballRenderer extends GeoEntityRenderer<PoolBallEntity> {
    /**
     * There are sixteen colour entries. WHITE maps to the unsuffixed poolball.png, while every
     * other colour adds a suffix. A variant with no entry makes getTextureLocation return null.
     */
    public static final Map<AllColoursVariant, ResourceLocation> LOCATION_BY_VARIANT = Util.make(Maps.newEnumMap(AllColoursVariant.class), map -> {
        map.put(AllColoursVariant.WHITE, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/poolball.png"));
        map.put(AllColoursVariant.LIGHTGREY, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/poolball_lightgrey.png"));
        map.put(AllColoursVariant.GREY, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/poolball_grey.png"));
        map.put(AllColoursVariant.BLACK, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/poolball_black.png"));
        map.put(AllColoursVariant.BROWN, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/poolball_brown.png"));
        map.put(AllColoursVariant.RED, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/poolball_red.png"));
        map.put(AllColoursVariant.ORANGE, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/poolball_orange.png"));
        map.put(AllColoursVariant.YELLOW, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/poolball_yellow.png"));
        map.put(AllColoursVariant.LIME, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/poolball_lime.png"));
        map.put(AllColoursVariant.GREEN, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/poolball_green.png"));
        map.put(AllColoursVariant.CYAN, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/poolball_cyan.png"));
        map.put(AllColoursVariant.LIGHTBLUE, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/poolball_light_blue.png"));
        map.put(AllColoursVariant.BLUE, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/poolball_blue.png"));
        map.put(AllColoursVariant.PURPLE, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/poolball_purple.png"));
        map.put(AllColoursVariant.MAGENTA, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/poolball_magenta.png"));
        map.put(AllColoursVariant.PINK, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/poolball_pink.png"));
    });
    public PoolballRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new PoolballModel());
        // The shadow radius is in blocks, so 0.1 keeps the shadow small under the ball.
        this.shadowRadius = 0.1F;
    }

    @Override
    public ResourceLocation getTextureLocation(PoolBallEntity instance) {
        // Reads this class's table directly rather than going through the model.
        return LOCATION_BY_VARIANT.get(instance.getVariant());
    }

    @Override
    public void render(PoolBallEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Roll the ball around its vertical centre
        double centre = entity.getBbHeight() * 0.5;
        // Pose changes stay between this push and the matching pop, so the roll does not carry
        // into whatever is drawn after this entity.
        poseStack.pushPose();
        // Pose steps apply to vertices in reverse order: shift down by centre, roll, then shift
        // back up, which puts the pivot at mid-height. For a box 0.25 high, centre is 0.125, so
        // the ball's middle stays fixed while the rest turns around it.
        poseStack.translate(0.0, centre, 0.0);
        // The entity supplies the roll for the current partial tick.
        poseStack.mulPose(entity.getRenderRoll(partialTick));
        poseStack.translate(0.0, -centre, 0.0);
        // The parent render runs under the rolled pose, so the whole model turns.
        super.render(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        poseStack.popPose();
    }
}
