/*
 * Poses a soul variant of the Atlatitan model from the entity's age alone. Each frame it resets to
 * the default pose and computes a blend weight that eases from 0 to 1 over the first 15 ticks,
 * then eases back to 0 over the next 8. It applies fixed position and rotation offsets to the body
 * parts through the inherited progress helpers, scaled by that weight. From tick 23 on, the weight
 * is 0 and the model keeps its default pose.
 */
package com.zalmeria.kaleidoscope_cavescookery.client.model;

import com.github.alexmodguy.alexscaves.client.model.AtlatitanModel;
import com.zalmeria.kaleidoscope_cavescookery.entity.AtlatitanSoulEntity;

import net.minecraft.util.Mth;

/**
 * 基于原版Atlatitan模型
 *
 */
public final class AtlatitanSoulModel extends AtlatitanModel {
    /**
     * Tick at which the retract weight peaks at 1.
     */
    private static final float IMPACT_TICK = 15.0F;
    /**
     * Ticks after the peak over which the weight falls back to 0, so the pose is gone by tick 23.
     */
    private static final float RECOVERY_TICKS = 8.0F;

    public void animateSpirit(AtlatitanSoulEntity soul, float partialTicks) {
        // Starting from the default pose gives the offsets below a known base every frame.
        resetToDefaultPose();
        float tick = soul.tickCount + partialTicks;
        float retract;
        // Example: tick 7.5 gives t 0.5 and weight 0.5. Tick 19 gives (19-15)/8 = 0.5, so the
        // weight is also 0.5. Tick 23 or later gives 0.
        if (tick <= IMPACT_TICK) {
            retract = smoothStep(Mth.clamp(tick / IMPACT_TICK, 0.0F, 1.0F));
        } else {
            retract = smoothStep(Mth.clamp((tick - IMPACT_TICK) / RECOVERY_TICKS, 0.0F, 1.0F));
            retract = 1.0F - retract;
        }
        // At zero weight the default pose is final. This also happens at tick 0 and after
        // recovery.
        if (retract <= 0.0F) {
            return;
        }

        progressPositionPrev(this.body, retract, 0.0F, -25.0F, -23.0F, 1.0F);
        progressPositionPrev(this.chest, retract, 0.0F, 2.0F, 4.0F, 1.0F);
        progressPositionPrev(this.head, retract, 0.0F, 5.0F, -5.0F, 1.0F);
        progressPositionPrev(this.left_Leg, retract, 0.0F, 0.0F, -5.0F, 1.0F);
        progressPositionPrev(this.right_Leg, retract, 0.0F, 0.0F, -5.0F, 1.0F);
        progressPositionPrev(this.left_Arm, retract, 0.0F, 10.0F, -5.0F, 1.0F);
        progressPositionPrev(this.right_Arm, retract, 0.0F, 10.0F, -5.0F, 1.0F);

        progressRotationPrev(this.body, retract, (float) Math.toRadians(-40.0), 0.0F, 0.0F, 1.0F);
        progressRotationPrev(this.neck, retract, (float) Math.toRadians(50.0), 0.0F, 0.0F, 1.0F);
        progressRotationPrev(this.neck2, retract, (float) Math.toRadians(10.0), 0.0F, 0.0F, 1.0F);
        progressRotationPrev(this.tail, retract, (float) Math.toRadians(20.0), 0.0F, 0.0F, 1.0F);
        progressRotationPrev(this.tail3, retract, (float) Math.toRadians(20.0), 0.0F, 0.0F, 1.0F);
        progressRotationPrev(this.head, retract, (float) Math.toRadians(30.0), 0.0F, 0.0F, 1.0F);
        progressRotationPrev(this.chest, retract, (float) Math.toRadians(-20.0), 0.0F, 0.0F, 1.0F);
        progressRotationPrev(this.left_Leg, retract, (float) Math.toRadians(40.0), 0.0F, 0.0F, 1.0F);
        progressRotationPrev(this.right_Leg, retract, (float) Math.toRadians(40.0), 0.0F, 0.0F, 1.0F);
        progressRotationPrev(this.left_Arm, retract, (float) Math.toRadians(-20.0), (float) Math.toRadians(-20.0), (float) Math.toRadians(-20.0), 1.0F);
        progressRotationPrev(this.right_Arm, retract, (float) Math.toRadians(-20.0), (float) Math.toRadians(20.0), (float) Math.toRadians(20.0), 1.0F);
        progressRotationPrev(this.left_Hand, retract, (float) Math.toRadians(50.0), 0.0F, 0.0F, 1.0F);
        progressRotationPrev(this.right_Hand, retract, (float) Math.toRadians(50.0), 0.0F, 0.0F, 1.0F);
    }

    // 平滑插值曲线 3t² - 2t³
    private static float smoothStep(float t) {
        // Maps 0 to 0, 0.5 to 0.5 and 1 to 1, with zero slope at both ends, so the pose eases in
        // and out.
        return t * t * (3.0F - 2.0F * t);
    }
}
