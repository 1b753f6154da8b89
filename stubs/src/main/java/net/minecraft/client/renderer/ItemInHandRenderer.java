// Stand-in of the host (Minecraft): draws the items held in first person (records them).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.RenderHandEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.joml.Matrix4f;

public class ItemInHandRenderer {
    public record RenderedItem(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand, Matrix4f pose) {}

    private final List<RenderedItem> rendered = new ArrayList<>();

    public void renderItem(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand,
                           PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        if (!stack.isEmpty()) {
            rendered.add(new RenderedItem(entity, stack, context, leftHand, new Matrix4f(poseStack.last().pose())));
        }
    }

    public void renderHandsWithItems(float partialTick, PoseStack poseStack, MultiBufferSource buffers,
                                     LocalPlayer player, int packedLight) {
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.getItemInHand(hand);
            RenderHandEvent event = new RenderHandEvent(hand, poseStack, buffers, packedLight, partialTick, 0f, stack);
            NeoForge.EVENT_BUS.post(event);
            if (event.isCanceled()) {
                continue;
            }
            boolean right = (hand == InteractionHand.MAIN_HAND) == (player.getMainArm() == HumanoidArm.RIGHT);
            poseStack.pushPose();
            // A single fixed offset per side takes the place of Minecraft's equip, swing and
            // bobbing transforms, and an empty hand records nothing, where Minecraft may draw the
            // bare arm.
            poseStack.translate(right ? 0.56f : -0.56f, -0.52f, -0.72f);
            renderItem(player, stack, right ? ItemDisplayContext.FIRST_PERSON_RIGHT_HAND : ItemDisplayContext.FIRST_PERSON_LEFT_HAND,
                !right, poseStack, buffers, packedLight);
            poseStack.popPose();
        }
    }

    public List<RenderedItem> getRendered() {
        return Collections.unmodifiableList(rendered);
    }
}
