// Stand-in for Minecraft's HumanoidModel: only what the mod calls (head and arms, arm poses and the arm posing of
// setupAnim).
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.fml.common.asm.enumextension.EnumProxy;
import net.neoforged.neoforge.client.IArmPoseTransformer;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart head, rightArm, leftArm;
    public ArmPose leftArmPose = ArmPose.EMPTY, rightArmPose = ArmPose.EMPTY;

    public HumanoidModel(ModelPart root) {
        head = root.getChild("head");
        rightArm = root.getChild("right_arm");
        leftArm = root.getChild("left_arm");
    }

    /**
     * Only the head turn and the walking arm swing are set here, and arm yaw and roll are cleared.
     * The game's setupAnim also poses the body, legs, crouching and the attack swing.
     */
    public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        head.yRot = netHeadYaw * (Mth.PI / 180.0F);
        head.xRot = headPitch * (Mth.PI / 180.0F);
        rightArm.xRot = Mth.cos(limbSwing * 0.6662F + Mth.PI) * limbSwingAmount;
        leftArm.xRot = Mth.cos(limbSwing * 0.6662F) * limbSwingAmount;
        rightArm.yRot = rightArm.zRot = leftArm.yRot = leftArm.zRot = 0.0F;
        boolean rightHanded = entity.getMainArm() == HumanoidArm.RIGHT;
        HumanoidArm first = rightHanded != (rightHanded ? leftArmPose : rightArmPose).isTwoHanded() ? HumanoidArm.LEFT : HumanoidArm.RIGHT;
        poseArm(entity, first);
        poseArm(entity, first.getOpposite());
    }

    private void poseArm(T entity, HumanoidArm arm) {
        boolean right = arm == HumanoidArm.RIGHT;
        ArmPose pose = right ? rightArmPose : leftArmPose;
        if (pose == ArmPose.BOW_AND_ARROW) {
            rightArm.yRot = -0.1F + head.yRot - (right ? 0.0F : 0.4F);
            leftArm.yRot = 0.1F + head.yRot + (right ? 0.4F : 0.0F);
            rightArm.xRot = leftArm.xRot = -(Mth.PI / 2.0F) + head.xRot;
        } else if (pose != ArmPose.EMPTY) {
            pose.applyTransform(this, entity, arm);
        }
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        // Draws only the head and arms, while the game also draws the hat, body and legs.
        for (ModelPart part : List.of(head, rightArm, leftArm)) part.render(poseStack, buffer, packedLight, packedOverlay, color);
    }

    public enum ArmPose {
        /**
         * The game defines more vanilla poses, such as item, block, crossbow and spear; this stub
         * has only these two.
         */
        EMPTY(false), BOW_AND_ARROW(true),
        // Stand-in: the constants NeoForge adds at load time from the mods' enumextensions.json (same names); their
        // parameters come from the EnumProxy the json entry names (see standin.EnumExtensions).
        KALEIDOSCOPE_CAVESCOOKERY_TECTONIC_PAN_SLAM_POSE, KALEIDOSCOPE_CAVESCOOKERY_ROASTED_GROTTOCERATOPS_POSE, KALEIDOSCOPE_COOKERY_LIFT_POSE;

        private Boolean twoHanded;
        private IArmPoseTransformer forgeArmPose;

        ArmPose(boolean twoHanded) { this.twoHanded = twoHanded; }

        ArmPose() { }

        private void bind() {
            if (twoHanded != null) return;
            EnumProxy<?> proxy = standin.EnumExtensions.proxyFor(ArmPose.class, name());
            forgeArmPose = proxy.getParameter(1, IArmPoseTransformer.class);
            twoHanded = proxy.getParameter(0, Boolean.class);
        }

        public boolean isTwoHanded() {
            bind();
            return twoHanded;
        }

        public <T extends LivingEntity> void applyTransform(HumanoidModel<T> model, T entity, HumanoidArm arm) {
            bind();
            if (forgeArmPose != null) forgeArmPose.applyTransform(model, entity, arm);
        }
    }
}
