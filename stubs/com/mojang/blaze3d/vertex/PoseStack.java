// Stand-in for Minecraft's PoseStack: only what the mod calls (JOML matrices, as in the game).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> poseStack = new ArrayDeque<>();

    public PoseStack() { poseStack.add(new Pose(new Matrix4f(), new Matrix3f())); }

    public void translate(double x, double y, double z) { last().pose.translate((float) x, (float) y, (float) z); }

    /**
     * Unlike the game's PoseStack, a uniform zero scale zeroes the normal matrix here, and no
     * trusted-normals flag is kept.
     */
    public void scale(float x, float y, float z) {
        last().pose.scale(x, y, z);
        if (Math.abs(x) == Math.abs(y) && Math.abs(y) == Math.abs(z)) last().normal.scale(Math.signum(x), Math.signum(y), Math.signum(z));
        else last().normal.scale(1.0F / x, 1.0F / y, 1.0F / z);
    }

    public void mulPose(Quaternionf quaternion) {
        last().pose.rotate(quaternion);
        last().normal.rotate(quaternion);
    }

    public void pushPose() { poseStack.add(new Pose(new Matrix4f(last().pose), new Matrix3f(last().normal))); }
    public void popPose() { poseStack.removeLast(); }
    public Pose last() { return poseStack.getLast(); }

    public record Pose(Matrix4f pose, Matrix3f normal) { }
}
