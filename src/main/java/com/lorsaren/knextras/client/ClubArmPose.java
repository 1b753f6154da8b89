package com.lorsaren.knextras.client;

import com.lorsaren.knextras.KnExtras;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.fml.common.asm.enumextension.EnumProxy;
import net.neoforged.neoforge.client.IArmPoseTransformer;

import org.jetbrains.annotations.Nullable;

/**
 * Poses the arms (and torso) of an entity holding a golf club, following the shared
 * {@link ClubSwingAnimation}.
 *
 * <p>This is done with NeoForge's {@link IArmPoseTransformer}, which rotates the model parts
 * ({@code rightArm}/{@code leftArm}/{@code body}) directly. The pose value is resolved lazily on
 * first use via {@link #get()}, which returns {@code null} (vanilla fallback) if it can't be resolved
 * rather than crashing.
 */
public final class ClubArmPose {
    /**
     * Static holder only; never instantiated.
     */
    private ClubArmPose() {}

    /**
     * Enum-extension proxy for the golf club arm pose; both arms hold the club.
     */
    public static final EnumProxy<HumanoidModel.ArmPose> GOLF_CLUB_POSE = new EnumProxy<>(
            HumanoidModel.ArmPose.class, true, (IArmPoseTransformer) ClubArmPose::applyTransform);

    /** Resolved pose, or null if unresolved/failed — callers fall back to vanilla. */
    private static HumanoidModel.ArmPose resolved;
    private static boolean resolveFailed;

    @Nullable
    public static HumanoidModel.ArmPose get() {
        // Resolution is attempted once. After a failure, resolveFailed stops retries, so the error
        // is logged once and every later call returns null.
        if (resolved == null && !resolveFailed) {
            try {
                resolved = GOLF_CLUB_POSE.getValue();
            } catch (Throwable t) {
                // Throwable is caught, not just Exception, so errors while resolving the enum
                // value also fall back to vanilla.
                resolveFailed = true;
                KnExtras.LOGGER.error("Golf club arm pose is unavailable - falling back to the vanilla item pose", t);
            }
        }
        return resolved;
    }

    // Tuning values (model-space radians).
    private static final float ADDRESS_X = -0.35f; // arm pitch at address
    private static final float SWEEP_Z = 2.0f;     // arm roll toward the swing side
    private static final float LIFT_X = -1.9f;     // extra pitch as the club is lifted
    private static final float SWEEP_Y = 0.35f;    // arm yaw toward the swing side
    private static final float BODY_Y = 0.55f;     // torso twist toward the swing side
    private static final float GRIP_Y = 0.2f;      // yaw spread between the two hands on the grip
    private static final float GRIP_Z = 0.3f;      // roll spread between the two hands on the grip
    private static final float LEAD_ARM_X = 0.18f; // off-hand pitch offset from the main hand

    private static void applyTransform(HumanoidModel<?> model, LivingEntity entity, HumanoidArm arm) {
        // itemX below reads mainArm.xRot before anything in this method writes it, so it keeps the
        // model's existing arm swing.
        ModelPart mainArm = arm == HumanoidArm.RIGHT ? model.rightArm : model.leftArm;
        ModelPart offArm = arm == HumanoidArm.RIGHT ? model.leftArm : model.rightArm;
        // Vanilla ITEM pose for the holding arm: x * 0.5 - π/10.
        float itemX = mainArm.xRot * 0.5f - (float) Math.PI / 10f;

        // The transformer gets no partial tick, so it is read from the global timer. A null pose
        // means no swing is active for this entity.
        ClubSwingAnimation.Pose pose = ClubSwingAnimation.sample(entity, partialTick());
        if (pose == null) {
            // Plain hold: just the regular one-handed carry.
            mainArm.xRot = itemX;
            mainArm.yRot = 0f;
            return;
        }

        // Flipping the sign mirrors every sideways term for a model whose main arm is the left
        // one.
        float handSign = arm == HumanoidArm.RIGHT ? 1f : -1f; // mirror for left-handed models
        float side = pose.side() * handSign;
        float lift = pose.lift();
        float strength = pose.strength();  // blend vanilla ↔ the swing pose

        // tilt splits the motion between sideways sweep (1 - tilt) and lift (tilt).
        float tilt = Mth.clamp(0.3f, 0f, 1f);
        // With tilt at 0.3, the sweep gets 0.7 and the lift 0.3. For side 1 on a right arm: armZ =
        // 2.0 × -1 × 0.7 = -1.4. With lift 1: armX = -0.35 - 0.57 = -0.92.
        float armX = ADDRESS_X + LIFT_X * lift * tilt;
        float armZ = SWEEP_Z * -side * (1f - tilt);
        float clubY = SWEEP_Y * -side * (1f - tilt);
        float bodyY = BODY_Y * -side;
        // The hands close together as the club rises: gripY halves at full lift, and gripZ reaches
        // 0.
        float gripY = GRIP_Y * (1f - 0.5f * lift) * handSign;
        float gripZ = GRIP_Z * (1f - lift) * handSign;

        // Blend toward the swing pose from the current pose.
        model.body.yRot = Mth.lerp(strength, model.body.yRot, bodyY);
        // Main hand.
        mainArm.xRot = Mth.lerp(strength, itemX, armX);
        // model.body.yRot was set just above, so adding it turns both arms with the twisted torso.
        // The main hand blends from yaw 0, not its current yaw.
        mainArm.yRot = Mth.lerp(strength, 0f, clubY - gripY) + model.body.yRot;
        mainArm.zRot = Mth.lerp(strength, mainArm.zRot, armZ - gripZ);
        // Off hand, mirrored about the grip and slightly further forward.
        offArm.xRot = Mth.lerp(strength, offArm.xRot, armX + LEAD_ARM_X);
        offArm.yRot = Mth.lerp(strength, offArm.yRot, clubY + gripY) + model.body.yRot;
        offArm.zRot = Mth.lerp(strength, offArm.zRot, armZ + gripZ);
    }

    private static float partialTick() {
        return Minecraft.getInstance().getTimer().getGameTimeDeltaPartialTick(false);
    }
}
