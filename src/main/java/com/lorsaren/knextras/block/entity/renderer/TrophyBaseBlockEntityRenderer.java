package com.lorsaren.knextras.block.entity.renderer;

import com.lorsaren.knextras.block.entity.TrophyBaseBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Draws the item a trophy holds, at half size, centred above the block. An empty trophy draws
 * nothing extra.
 */
public class TrophyBaseBlockEntityRenderer implements BlockEntityRenderer<TrophyBaseBlockEntity> {
    private final ItemRenderer itemRenderer;

    public TrophyBaseBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        this.itemRenderer = context.getItemRenderer();
    }

    @Override
    public void render(TrophyBaseBlockEntity trophy, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        ItemStack stack = trophy.getItem(0);
        if (stack.isEmpty()) {
            return;
        }
        // Push and pop keep the move and scale to this item.
        poseStack.pushPose();
        poseStack.translate(0.5f, 1.25f, 0.5f);
        poseStack.scale(0.5f, 0.5f, 0.5f);
        this.itemRenderer.renderStatic(stack, ItemDisplayContext.FIXED, packedLight, OverlayTexture.NO_OVERLAY, poseStack, bufferSource, trophy.getLevel(), 0);
        poseStack.popPose();
    }
}
