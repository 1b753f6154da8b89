package com.lorsaren.knextras.entity.client;

import com.lorsaren.knextras.entity.custom.BigPumpkinEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BigPumpkinRenderer extends GeoEntityRenderer<BigPumpkinEntity> {
    public BigPumpkinRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new BigPumpkinModel());
        // Shadow radius of 5 blocks, sized for the model drawn at six times scale in render.
        this.shadowRadius = 5.0f;
    }

    @Override
    public ResourceLocation getTextureLocation(BigPumpkinEntity instance) {
        return ResourceLocation.fromNamespaceAndPath("lorsaren", "textures/entity/pumpkin.png");
    }

    @Override
    public void render(BigPumpkinEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Scales by 6 on every axis before super.render, so a part 1 block wide in the model draws
        // 6 blocks wide; the caller's pose stack is left as it was.
        poseStack.pushPose();
        poseStack.scale(6.0F, 6.0F, 6.0F);
        super.render(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        poseStack.popPose();
    }
}
