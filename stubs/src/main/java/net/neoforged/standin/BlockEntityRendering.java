// Stand-in machinery (no mod file names it): draws a frame of the client level's block entities, as the host's level renderer does.
package net.neoforged.standin;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class BlockEntityRendering {
    private BlockEntityRendering() {
    }

    /** Each block entity with a registered renderer is drawn at its position, lit by the level's block and sky light there. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void renderFrame(ModLoading.Client client) {
        Level level = client.level();
        BlockEntityRendererProvider.Context context = new BlockEntityRendererProvider.Context(Minecraft.getInstance().getItemRenderer());
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        for (BlockPos pos : level.getNonAirPositions()) {
            BlockEntity blockEntity = level.getBlockEntity(pos);
            BlockEntityRendererProvider provider = blockEntity == null ? null
                    : client.renderers().getBlockEntityRenderers().get(blockEntity.getType());
            if (provider != null) {
                PoseStack pose = new PoseStack();
                pose.translate(pos.getX(), pos.getY(), pos.getZ());
                int light = (level.canSeeSky(pos.above()) ? 15 : 0) << 20 | level.getBlockLight(pos) << 4;
                provider.create(context).render(blockEntity, 0.0F, pose, buffers, light, OverlayTexture.NO_OVERLAY);
            }
        }
        buffers.endBatch();
    }
}
