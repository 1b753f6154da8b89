// Stand-in of the host (Minecraft): the humanoid body model, reduced to the posed parts.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.client.IArmPoseTransformer;

import org.jetbrains.annotations.Nullable;

public class HumanoidModel<T extends LivingEntity> {
    public final ModelPart body = new ModelPart();
    public final ModelPart rightArm = new ModelPart();
    public final ModelPart leftArm = new ModelPart();
    public ArmPose leftArmPose = ArmPose.EMPTY;
    public ArmPose rightArmPose = ArmPose.EMPTY;

    /**
     * Reduced pose: no head, legs, crouching, swimming or attack swing, and no branch for an item
     * being used, all of which Minecraft's model handles.
     */
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        body.yRot = 0.0F;
        rightArm.xRot = Mth.cos(limbSwing * 0.6662F + (float) Math.PI) * 2.0F * limbSwingAmount * 0.5F;
        leftArm.xRot = Mth.cos(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;
        rightArm.yRot = leftArm.yRot = 0.0F;
        rightArm.zRot = leftArm.zRot = 0.0F;
        boolean rightMain = entity.getMainArm() == HumanoidArm.RIGHT;
        boolean offTwoHanded = rightMain ? leftArmPose.isTwoHanded() : rightArmPose.isTwoHanded();
        if (rightMain != offTwoHanded) {
            poseArm(entity, HumanoidArm.LEFT);
            poseArm(entity, HumanoidArm.RIGHT);
        } else {
            poseArm(entity, HumanoidArm.RIGHT);
            poseArm(entity, HumanoidArm.LEFT);
        }
    }

    private void poseArm(T entity, HumanoidArm side) {
        ArmPose pose = side == HumanoidArm.RIGHT ? rightArmPose : leftArmPose;
        ModelPart arm = side == HumanoidArm.RIGHT ? rightArm : leftArm;
        // Not a switch: a value added by enum extension has no slot in a switch's ordinal table.
        if (pose == ArmPose.EMPTY) {
            arm.yRot = 0.0F;
        } else if (pose == ArmPose.ITEM) {
            arm.xRot = arm.xRot * 0.5F - (float) Math.PI / 10F;
            arm.yRot = 0.0F;
        } else {
            pose.applyTransform(this, entity, side);
        }
    }

    /**
     * Only EMPTY and ITEM exist here; Minecraft adds poses such as BLOCK, BOW_AND_ARROW and
     * CROSSBOW_HOLD.
     */
    public enum ArmPose {
        EMPTY(false),
        ITEM(false);

        private final boolean twoHanded;
        @Nullable
        private final IArmPoseTransformer forgeArmPose;

        ArmPose(boolean twoHanded) {
            this(twoHanded, null);
        }

        ArmPose(boolean twoHanded, @Nullable IArmPoseTransformer forgeArmPose) {
            this.twoHanded = twoHanded;
            this.forgeArmPose = forgeArmPose;
        }

        public boolean isTwoHanded() {
            return twoHanded;
        }

        public <T extends LivingEntity> void applyTransform(HumanoidModel<T> model, T entity, HumanoidArm arm) {
            if (forgeArmPose != null) {
                forgeArmPose.applyTransform(model, entity, arm);
            }
        }
    }
}
