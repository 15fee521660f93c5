// Stand-in for Minecraft's PathNavigation: no pathfinding; it records where the mob was sent.
package net.minecraft.world.entity.ai.navigation;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
public class PathNavigation {
    @Nullable private BlockPos target;
    public boolean moveTo(double x, double y, double z, double speed) {
        target = BlockPos.containing(x, y, z);
        return true;
    }
    public void stop() { target = null; }
    @Nullable public BlockPos getTargetPos() { return target; }
}
