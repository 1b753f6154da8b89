package com.lorsaren.knextras.client;

import com.lorsaren.knextras.item.custom.GolfClubItem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderHandEvent;

/**
 * Renders the golf club in first person and moves it along the shared swing animation
 * ({@link ClubSwingAnimation#sample}).
 *
 * <p>The club is placed with one offset plus a fixed chain of rotations driven by the animation
 * pose: a sideways sweep (roll and yaw), a lift (pitch), a hand drop at address and a short punch
 * forward on impact.
 */
@EventBusSubscriber(modid = "lorsaren", value = Dist.CLIENT)
public class ClubFirstPersonHandler {
    private static final float SWEEP_ROLL = 80.0f;  // degrees of roll at full sideways sweep
    private static final float SWEEP_YAW = 45.0f;   // base yaw and yaw at full sideways sweep (degrees)
    private static final float LIFT_PITCH = -75.0f; // degrees of pitch at full lift

    private static final float BACK_X = 0.14f;       // sideways hand offset with the sweep (blocks)
    private static final float BACK_Y = 0.10f;       // upward hand offset with the lift
    private static final float BACK_Z = 0.14f;       // depth hand offset with the lift
    private static final float DROP_Y = 0.14f;       // hand drop while the club is down

    private static final float IMPACT_PUNCH = -0.10f; // push toward the ball on impact (-Z)

    @SubscribeEvent
    public static void onRenderHand(RenderHandEvent event) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        // The off-hand is left entirely to vanilla rendering.
        if (player == null || event.getHand() != InteractionHand.MAIN_HAND) {
            return;
        }
        ItemStack stack = event.getItemStack();
        if (!(stack.getItem() instanceof GolfClubItem)) {
            return;
        }

        ClubSwingAnimation.Pose pose = ClubSwingAnimation.sample(player, event.getPartialTick());
        // With no pose, every term is 0 and the club is drawn at its resting hold, still through
        // this handler.
        float strength = pose == null ? 0f : pose.strength();
        // side and lift are scaled by strength so they fade in with the blend. The impact pulse is
        // not scaled.
        float side = pose == null ? 0f : pose.side() * strength;
        float lift = pose == null ? 0f : pose.lift() * strength;
        float punch = pose == null ? 0f : pose.impactPulse();
        // With strength 1 and lift 0, the hand drops the full 0.14. At lift 1 the drop is 0.
        float dip = strength * Math.max(0f, 1f - lift); // hand drops while the club is down, rises with the lift
        // Cancelled only after the club check, so other items render as usual.
        event.setCanceled(true);

        boolean rightHand = player.getMainArm() == HumanoidArm.RIGHT;
        // handSign mirrors the sideways offset and every yaw and roll for a left main arm.
        int handSign = rightHand ? 1 : -1;
        // tilt splits the motion between lift (tilt) and sideways sweep (flat).
        float tilt = Mth.clamp(0.3f, 0f, 1f);
        // With tilt at 0.3, flat is 0.7: the sweep uses 70% of its range and the lift pitch 30%.
        float flat = 1f - tilt;
        float sweep = -side;

        PoseStack poseStack = event.getPoseStack();
        // Push and pop keep these transforms out of the rest of hand rendering. Equip progress
        // lowers the club by up to 0.6 while it is raised after switching.
        poseStack.pushPose();

        // Base hand position plus the sweep, lift, drop and impact offsets.
        poseStack.translate(handSign * 0.56f + handSign * BACK_X * sweep * flat, -0.52f + event.getEquipProgress() * -0.6f + BACK_Y * lift - DROP_Y * dip, -0.72f + BACK_Z * lift + IMPACT_PUNCH * punch);

        // Order matters. At rest (sweep = 0, lift 0) roll and pitch are 0, so the final -45° yaw
        // cancels this +45°.
        poseStack.mulPose(Axis.YP.rotationDegrees(handSign * SWEEP_YAW));
        poseStack.mulPose(Axis.ZP.rotationDegrees(handSign * sweep * SWEEP_ROLL * flat));
        poseStack.mulPose(Axis.XP.rotationDegrees(lift * LIFT_PITCH * tilt));
        poseStack.mulPose(Axis.YP.rotationDegrees(handSign * (sweep * SWEEP_YAW * flat - SWEEP_YAW)));

        // The flag passed as !rightHand selects left-handed rendering.
        mc.gameRenderer.itemInHandRenderer.renderItem(
            player,
            stack,
            rightHand ? ItemDisplayContext.FIRST_PERSON_RIGHT_HAND : ItemDisplayContext.FIRST_PERSON_LEFT_HAND,
            !rightHand,
            poseStack,
            event.getMultiBufferSource(),
            event.getPackedLight()
        );
        poseStack.popPose();
    }
}
