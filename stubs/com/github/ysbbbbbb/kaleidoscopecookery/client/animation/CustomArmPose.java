// Stand-in for KC's CustomArmPose.
package com.github.ysbbbbbb.kaleidoscopecookery.client.animation;

import net.minecraft.client.model.*;
import net.neoforged.fml.common.asm.enumextension.*;
import net.neoforged.neoforge.client.*;

public class CustomArmPose {
    public static final EnumProxy<HumanoidModel.ArmPose> LIFT_POSE = new EnumProxy<>(HumanoidModel.ArmPose.class, true,
            (IArmPoseTransformer) (model, entity, arm) -> {
                model.rightArm.xRot = model.leftArm.xRot = -0.9F;
                model.rightArm.yRot = -0.15F;
                model.leftArm.yRot = 0.15F;
            });
}
