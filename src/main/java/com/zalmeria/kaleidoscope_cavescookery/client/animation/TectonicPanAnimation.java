/*
 * Animates a pan item in first-person hand rendering and in the third-person humanoid model. A
 * slam is driven by a per-hand slam age, and a negative age means no slam is running. A running
 * slam takes priority over the first-person charge pose. Both slam paths split time into a 3-tick
 * downswing and then a 5-tick recovery.
 */
package com.zalmeria.kaleidoscope_cavescookery.client.animation;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.zalmeria.kaleidoscope_cavescookery.config.ModConfig;
import com.zalmeria.kaleidoscope_cavescookery.item.PanSlamAnimation;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public final class TectonicPanAnimation {
    private TectonicPanAnimation() {}

    /**
     * Returns true when it has transformed the pose stack itself and false when the caller should
     * render the hand normally. Direction mirrors x offsets and yaw for the left arm.
     */
    public static boolean transformHand(PoseStack pose, LocalPlayer player, HumanoidArm arm, ItemStack stack,
                                        float partialTick, float equipProgress) {
        InteractionHand hand = arm == player.getMainArm() ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
        int direction = arm == HumanoidArm.RIGHT ? 1 : -1;
        float slamAge = PanSlamAnimation.age(player, hand, partialTick);
        if (slamAge >= 0.0F) {
            // At age 1.5, down is 0.5 and recover is 0, giving y -0.6 and pitch -2.5 degrees. At
            // age 5.5, down is 1 and recover is 0.5, giving y -0.735 and pitch 30 degrees.
            float down = Math.min(slamAge / 3.0F, 1.0F);
            float recover = Mth.clamp((slamAge - 3.0F) / 5.0F, 0.0F, 1.0F);
            pose.translate(direction * 0.4F, Mth.lerp(down, -0.25F, -0.95F) + recover * 0.43F, -0.6F);
            pose.mulPose(Axis.XP.rotationDegrees(Mth.lerp(recover, Mth.lerp(down, -65.0F, 60.0F), 0.0F)));
            pose.mulPose(Axis.YP.rotationDegrees(direction * 10.0F * (1.0F - recover)));
            return true;
        }
        // The charge pose applies only to the exact stack being used in this hand.
        if (!player.isUsingItem() || player.getUseItem() != stack || player.getUsedItemHand() != hand) {
            return false;
        }
        // Ticks of use so far, interpolated by partialTick. The full-charge length is kept at
        // least one tick above the configured minimum.
        float used = stack.getUseDuration(player) - (player.getUseItemRemainingTicks() - partialTick + 1.0F);
        int fullTicks = Math.max(ModConfig.tectonicPanMinChargeTicks() + 1, ModConfig.tectonicPanFullChargeTicks());
        float fraction = Mth.clamp(used / fullTicks, 0.0F, 1.0F);
        // Eases the fraction: 0.5 gives (0.25 + 1) / 3 ≈ 0.417, and 1 gives 1.
        float draw = (fraction * fraction + fraction * 2.0F) / 3.0F;
        pose.translate(direction * 0.56F, -0.52F - equipProgress * 0.6F, -0.72F);
        pose.translate(direction * -0.18F, 0.08F, 0.10F);
        pose.mulPose(Axis.XP.rotationDegrees(-13.935F));
        pose.mulPose(Axis.YP.rotationDegrees(direction * 35.3F));
        pose.mulPose(Axis.ZP.rotationDegrees(direction * -9.785F));
        // A slight bob starts once draw passes 0.1. The pan is then pushed back and stretched
        // along z by up to 20 percent.
        if (draw > 0.1F) {
            pose.translate(0.0F, Mth.sin((used - 0.1F) * 1.3F) * (draw - 0.1F) * 0.004F, 0.0F);
        }
        pose.translate(0.0F, 0.0F, draw * 0.04F);
        pose.scale(1.0F, 1.0F, 1.0F + draw * 0.2F);
        pose.mulPose(Axis.YN.rotationDegrees(direction * 45.0F));
        return true;
    }

    /**
     * During the downswing both arms share one pitch. Over recovery each rotation blends back
     * toward what the model had already set, and z rotations go from zero back to their full
     * value.
     */
    public static void applySlam(HumanoidModel<?> model, LivingEntity entity, HumanoidArm arm, float partialTick) {
        InteractionHand hand = arm == entity.getMainArm() ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
        float age = PanSlamAnimation.age(entity, hand, partialTick);
        if (age < 0.0F) {
            return;
        }
        ModelPart held = arm == HumanoidArm.RIGHT ? model.rightArm : model.leftArm;
        ModelPart support = arm == HumanoidArm.RIGHT ? model.leftArm : model.rightArm;
        float down = Math.min(age / 3.0F, 1.0F);
        float recover = Mth.clamp((age - 3.0F) / 5.0F, 0.0F, 1.0F);
        float pitch = Mth.lerp(down, -2.3F, -0.20F);
        held.xRot = Mth.lerp(recover, pitch, held.xRot * 0.5F - 0.31415927F);
        support.xRot = Mth.lerp(recover, pitch, support.xRot);
        float side = arm == HumanoidArm.RIGHT ? 1.0F : -1.0F;
        held.yRot = Mth.lerp(recover, -side * 0.15F, held.yRot);
        support.yRot = Mth.lerp(recover, side * 0.45F, support.yRot);
        held.zRot *= recover;
        support.zRot *= recover;
    }
}
