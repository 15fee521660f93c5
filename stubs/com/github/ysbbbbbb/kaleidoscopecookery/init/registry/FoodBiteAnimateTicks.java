// Stand-in for KC's FoodBiteAnimateTicks.
package com.github.ysbbbbbb.kaleidoscopecookery.init.registry;

import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class FoodBiteAnimateTicks {
    public interface AnimateTick {
        void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random);
    }
}
