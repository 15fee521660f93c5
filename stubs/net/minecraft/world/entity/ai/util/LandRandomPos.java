// Stand-in for Minecraft's LandRandomPos: a random spot on the mob's level away from a position (no terrain checks).
package net.minecraft.world.entity.ai.util;
import javax.annotation.Nullable;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;
public class LandRandomPos {
    @Nullable public static Vec3 getPosAway(PathfinderMob mob, int radius, int verticalRange, Vec3 start) {
        Vec3 away = mob.position().subtract(start);
        double angle = away.x * away.x + away.z * away.z < 1.0E-6 ? mob.getRandom().nextDouble() * Math.PI * 2.0 : Math.atan2(away.z, away.x);
        double distance = radius * (0.5 + mob.getRandom().nextDouble() * 0.5);
        return new Vec3(mob.getX() + Math.cos(angle) * distance, mob.getY(), mob.getZ() + Math.sin(angle) * distance);
    }
}
