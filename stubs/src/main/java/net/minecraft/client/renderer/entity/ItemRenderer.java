// Stand-in of the host (Minecraft): draws item stacks in the world (records them).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;
import org.joml.Matrix4f;

public class ItemRenderer {
    public record RenderedStack(ItemStack stack, ItemDisplayContext context, int packedLight, int packedOverlay, Matrix4f pose) {}

    private final List<RenderedStack> rendered = new ArrayList<>();

    public void renderStatic(ItemStack stack, ItemDisplayContext displayContext, int combinedLight, int combinedOverlay,
                             PoseStack poseStack, MultiBufferSource bufferSource, @Nullable Level level, int seed) {
        // Records the stack with a copy of the pose and does not draw; buffers, level and seed go
        // unused.
        if (!stack.isEmpty()) {
            rendered.add(new RenderedStack(stack, displayContext, combinedLight, combinedOverlay, new Matrix4f(poseStack.last().pose())));
        }
    }

    public List<RenderedStack> getRendered() {
        return Collections.unmodifiableList(rendered);
    }
}
