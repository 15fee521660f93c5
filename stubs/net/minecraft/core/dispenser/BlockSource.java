// Stand-in for Minecraft's BlockSource: only what the mod calls (no dispenser block entity in the stand-in).
package net.minecraft.core.dispenser;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
public record BlockSource(ServerLevel level, BlockPos pos, BlockState state) { }
