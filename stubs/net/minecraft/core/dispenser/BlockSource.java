// Stand-in for Minecraft's BlockSource: only what the mod calls (no dispenser block entity in the stand-in).
package net.minecraft.core.dispenser;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
public record BlockSource(ServerLevel level, BlockPos pos, BlockState state) { public Vec3 center() { return pos.getCenter(); } }
