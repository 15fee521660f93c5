/*
 * Adds two humanoid arm poses through NeoForge enum extension. Each pose carries a transformer
 * that rewrites arm rotations whenever a model uses it. The slam pose hands off to the pan
 * animation, using the current frame's partial tick. The other pose sets fixed rotations.
 */
package com.zalmeria.kaleidoscope_cavescookery.client.animation;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.util.Mth;
import net.neoforged.fml.common.asm.enumextension.EnumProxy;
import net.neoforged.neoforge.client.IArmPoseTransformer;

public final class CustomArmPose {
    private CustomArmPose() {}

    public static final EnumProxy<HumanoidModel.ArmPose> TECTONIC_PAN_SLAM_POSE = new EnumProxy<>(
            HumanoidModel.ArmPose.class,
            true,
            (IArmPoseTransformer) (model, entity, arm) -> TectonicPanAnimation.applySlam(model, entity, arm, Minecraft.getInstance().getTimer().getGameTimeDeltaPartialTick(true))
    );
    public static final EnumProxy<HumanoidModel.ArmPose> ROASTED_GROTTOCERATOPS_POSE = new EnumProxy<>(
            HumanoidModel.ArmPose.class,
            true,
            (IArmPoseTransformer) (model, entity, arm) -> {
                // Both arms rotate half a turn about x and splay out by a mirrored 0.0785 radians,
                // about 4.5 degrees.
                model.rightArm.xRot = -Mth.PI;
                model.rightArm.yRot = 0;
                model.rightArm.zRot = -0.07853982F;
                model.leftArm.xRot = -Mth.PI;
                model.leftArm.yRot = 0;
                model.leftArm.zRot = 0.07853982F;
            }
    );

}
