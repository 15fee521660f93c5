package com.zalmeria.kaleidoscope_cavescookery.block.food;

import com.github.ysbbbbbb.kaleidoscopecookery.block.food.FoodBiteBlock;
import com.github.ysbbbbbb.kaleidoscopecookery.init.registry.FoodBiteAnimateTicks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/**
 * A {@link FoodBiteBlock} whose {@code setAABB} returns this block typed as
 * {@code ModFoodBiteBlock}, so it can be chained during registration.
 */
public class ModFoodBiteBlock extends FoodBiteBlock {

    public ModFoodBiteBlock(FoodProperties foodProperties, int maxBites,
                            @Nullable FoodBiteAnimateTicks.AnimateTick animateTick) {
        super(foodProperties, maxBites, animateTick);
    }

    @Override
    public ModFoodBiteBlock setAABB(VoxelShape aabb) {
        super.setAABB(aabb);
        // Returning this narrows the type to ModFoodBiteBlock, so a registration chain can keep
        // calling subclass methods.
        return this;
    }

    /**
     * Maps the remaining bites proportionally onto the comparator range 0..15,
     * rounded, regardless of the maximum bite count.
     */
    @Override
    public int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos) {
        int remainingBites = getMaxBites() - state.getValue(getBites());
        // With 3 max bites and 1 eaten, 2 remaining give round(30 / 3) = 10; an untouched block
        // gives 15 and a fully eaten one gives 0.
        return Math.round((remainingBites * 15.0F) / getMaxBites());
    }
}
