/*
 * Draws an EasterEggEntity with GeckoLib through EasterEggModel, shrunk, with one of sixteen
 * textures chosen by the entity's colour variant. The texture table is a static EnumMap built once
 * when the class loads and read by both this renderer and EasterEggModel. On each render call it
 * pushes a pose, scales it, lets GeckoLib draw, then pops the pose again.
 */
package com.lorsaren.knextras.entity.client;

import com.google.common.collect.Maps;
import com.lorsaren.knextras.entity.custom.EasterEggEntity;
import com.lorsaren.knextras.entity.variant.AllColoursVariant;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class EasterEggRenderer extends GeoEntityRenderer<EasterEggEntity> {
    /**
     * Texture files are numbered rather than named by colour, from 1 for WHITE through 16 for
     * PINK, following the order of these lines; get returns null for a variant with no entry.
     */
    public static final Map<AllColoursVariant,ResourceLocation>
            LOCATION_BY_VARIANT = Util.make(Maps.newEnumMap(AllColoursVariant.class), (map) ->{
        map.put(AllColoursVariant.WHITE, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/easteregg1.png"));
        map.put(AllColoursVariant.LIGHTGREY, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/easteregg2.png"));
        map.put(AllColoursVariant.GREY, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/easteregg3.png"));
        map.put(AllColoursVariant.BLACK, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/easteregg4.png"));
        map.put(AllColoursVariant.BROWN, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/easteregg5.png"));
        map.put(AllColoursVariant.RED, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/easteregg6.png"));
        map.put(AllColoursVariant.ORANGE, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/easteregg7.png"));
        map.put(AllColoursVariant.YELLOW, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/easteregg8.png"));
        map.put(AllColoursVariant.LIME, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/easteregg9.png"));
        map.put(AllColoursVariant.GREEN, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/easteregg10.png"));
        map.put(AllColoursVariant.CYAN, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/easteregg11.png"));
        map.put(AllColoursVariant.LIGHTBLUE, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/easteregg12.png"));
        map.put(AllColoursVariant.BLUE, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/easteregg13.png"));
        map.put(AllColoursVariant.PURPLE, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/easteregg14.png"));
        map.put(AllColoursVariant.MAGENTA, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/easteregg15.png"));
        map.put(AllColoursVariant.PINK, ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/easteregg16.png"));
    });

    public EasterEggRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new EasterEggModel());

        // Radius, in blocks, of the shadow under the egg.
        shadowRadius = 0.25f;
    }

    @Override
    public ResourceLocation getTextureLocation(EasterEggEntity instance) {
        // The texture follows the variant the entity reports on each call.
        return LOCATION_BY_VARIANT.get(instance.getVariant());
    }

    @Override
    public void render(EasterEggEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Scaling by 0.75 on each axis before super.render draws the model at three quarters of
        // its authored size. For example, a 1-block-tall egg renders 0.75 blocks tall. The caller's
        // pose stack is left as it was.
        poseStack.pushPose();
        poseStack.scale(0.75F, 0.75F, 0.75F);
        // GeckoLib draws the model under the scaled pose, so every vertex position it emits is
        // multiplied by 0.75 toward the pose origin at the entity's position.
        super.render(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        // Without this pop, the 0.75 scale would stay on the shared stack and shrink whatever is
        // drawn after the egg.
        poseStack.popPose();
    }
}
